package com.example.lejiaxueche.mvp.model.bean.exam;

import java.io.Serializable;

public class TopicChapterBean implements Serializable {
    private String chapterId;

    public String getChapterId() {
        return chapterId;
    }
}
