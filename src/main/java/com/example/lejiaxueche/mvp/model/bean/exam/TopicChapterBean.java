/*
 * One chapter from TrainByChapterModel, Serializable for passing between screens; count reads 0
 * when absent.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import java.io.Serializable;

public class TopicChapterBean implements Serializable {
    private String chapterId;
    private String chapterName;
    private int count;

    public String getChapterId() {
        return chapterId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public int getCount() {
        return count;
    }
}
