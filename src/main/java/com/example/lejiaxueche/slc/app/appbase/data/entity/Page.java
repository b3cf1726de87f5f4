/*
 * Has only getters and no constructor, so every field keeps its Java default (null list, zero
 * counts, false) unless filled when the reply is read.
 */
package com.example.lejiaxueche.slc.app.appbase.data.entity;

import java.util.List;

/**
 * One page of a paged list as the server sends it.
 */
public class Page<T> {
    private List<T> rows;
    private int total;
    private int size;
    private int current;
    private int pages;
    /**
     * Sent as a field of its own rather than derived from current and pages.
     */
    private boolean lastPage;

    public List<T> getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }

    public int getSize() {
        return size;
    }

    public int getCurrent() {
        return current;
    }

    public int getPages() {
        return pages;
    }

    public boolean isLastPage() {
        return lastPage;
    }
}
