/*
 * A video post's full detail: topic, author, text, pictures, video address, and view and like
 * counts. likeId is the only field with a setter, so a caller can replace it in place while every
 * other field keeps its parsed value.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import java.util.List;

public class VideoDetailBean {
    private String topicId;
    private String topicName;
    private String title;
    private String userName;
    private String avatarUrl;
    private String createTimeStr;
    private String postContent;
    private String postPictureUrl;
    private List<String> pictureUrlList;
    private String videoUrl;
    private String otherDesc;
    private int viewNum;
    private String likeId;
    private int likeNum;

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getTitle() {
        return title;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getPostPictureUrl() {
        return postPictureUrl;
    }

    public List<String> getPictureUrlList() {
        return pictureUrlList;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getOtherDesc() {
        return otherDesc;
    }

    public int getViewNum() {
        return viewNum;
    }

    public String getLikeId() {
        return likeId;
    }

    /**
     * Only likeId changes after parsing, and likeNum keeps its parsed value, so a screen that
     * shows an updated count must track it elsewhere or reload.
     */
    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public int getLikeNum() {
        return likeNum;
    }
}
