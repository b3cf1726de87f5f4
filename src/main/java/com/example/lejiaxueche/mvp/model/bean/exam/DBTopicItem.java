/*
 * Stores one progress row in the local LitePal database. Extending LitePalSupport lets an instance
 * save, update and delete itself, with its fields mapped to columns. Each row keeps a total size,
 * a done index and a separate local done index, alongside rank_type, subject and examVersion
 * values.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import org.litepal.crud.LitePalSupport;

public class DBTopicItem extends LitePalSupport {
    private long id;
    private int totalsize;
    private int doneindex;
    private int rank_type;
    private int subject;
    private String examVersion;
    /**
     * The explicit 0 matches Java's default, so a new row reads 0 here until setLocalDoneIndex is
     * called. Accessor names such as getLocalDoneIndex differ in case from the field names that
     * LitePal maps to columns.
     */
    private int localdoneindex = 0;

    public int getLocalDoneIndex() {
        return localdoneindex;
    }

    public void setLocalDoneIndex(int localdoneindex) {
        this.localdoneindex = localdoneindex;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getTotalSize() {
        return totalsize;
    }

    public void setTotalSize(int totalsize) {
        this.totalsize = totalsize;
    }

    public int getDoneIndex() {
        return doneindex;
    }

    public void setDoneIndex(int doneindex) {
        this.doneindex = doneindex;
    }

    public int getRank_type() {
        return rank_type;
    }

    public void setRank_type(int rank_type) {
        this.rank_type = rank_type;
    }

    public int getSubject() {
        return subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public String getExamVersion() {
        return examVersion;
    }

    public void setExamVersion(String examVersion) {
        this.examVersion = examVersion;
    }
}
