/*
 * A LitePal entity whose fields become table columns, so renaming a field changes its column and
 * any query that names it.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import org.litepal.crud.LitePalSupport;

import java.util.List;

/**
 * A special-training group, cached with LitePal by rankType and subject.
 */
public class SpecialItemBean extends LitePalSupport {
    /**
     * rankType and subject have no getters, so Java code reads them back only through LitePal
     * queries.
     */
    private int rankType;
    private int subject;
    private String pointName;
    private String topicName;
    private int count;
    private List<String> ids;

    public String getPointName() {
        return pointName;
    }

    public String getTopicName() {
        return topicName;
    }

    public int getCount() {
        return count;
    }

    public List<String> getIds() {
        return ids;
    }
}
