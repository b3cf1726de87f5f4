package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * ids is a comma-separated list of exercise ids.
 */
public class TopicChapterErrorBean {
    private int errCount;
    private String ids;
    private String chapterName;

    public int getErrCount() {
        return errCount;
    }

    public String getIds() {
        return ids;
    }

    public String getChapterName() {
        return chapterName;
    }
}
