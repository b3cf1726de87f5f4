/*
 * Holds a list of id strings; unset, the list is null rather than empty.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import java.util.List;

public class ExamTopic100Bean {
    private List<String> ids;

    public List<String> getIds() {
        return ids;
    }
}
