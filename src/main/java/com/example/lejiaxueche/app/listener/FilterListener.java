package com.example.lejiaxueche.app.listener;

import java.util.List;

/**
 * Hands a list's filtered entries back to the screen that shows them.
 */
public interface FilterListener {
    void getFilterData(List<String> data);
}
