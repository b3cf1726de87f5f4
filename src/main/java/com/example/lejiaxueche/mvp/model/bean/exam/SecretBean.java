/*
 * A tips post returned by SubjectTwoModel.getSecret, Serializable so it can be passed on, with a
 * single cover picture string, a list of further picture strings and three int counters.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import java.io.Serializable;
import java.util.List;

public class SecretBean implements Serializable {
    private String postId;
    private String title;
    private String postPictureUrl;
    /**
     * This list is null when the response omits it, so callers check it before iterating.
     */
    private List<String> pictureUrlList;
    private int viewNum;
    private int likeNum;
    private int replyNum;

    public String getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public String getPostPictureUrl() {
        return postPictureUrl;
    }

    public List<String> getPictureUrlList() {
        return pictureUrlList;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public int getReplyNum() {
        return replyNum;
    }
}
