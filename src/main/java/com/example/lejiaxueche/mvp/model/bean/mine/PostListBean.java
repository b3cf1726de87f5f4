/*
 * Holds one post as it comes in a list: its topic, label, title, author and avatar, creation time,
 * text, pictures, and view, reply and like counts. Every field is read through a getter. Only
 * likeId and likeNum also have setters, so they are the only values a caller can change once the
 * bean exists.
 */
package com.example.lejiaxueche.mvp.model.bean.mine;

import java.util.List;

public class PostListBean {
    private String postId;
    private String parentCode;
    private String topicId;
    private String topicName;
    private String labelDesc;
    private String title;
    private String userName;
    private String avatarUrl;
    private String createTimeStr;
    private String postContent;
    private String postPictureUrl;
    /**
     * getPictureUrlList hands back this same list object, not a copy, so a caller who changes the
     * returned list changes the bean.
     */
    private List<String> pictureUrlList;
    private int viewNum;
    private int replyNum;
    private String likeId;
    private int likeNum;

    public String getPostId() {
        return postId;
    }

    public String getParentCode() {
        return parentCode;
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    public String getLabelDesc() {
        return labelDesc;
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

    public int getViewNum() {
        return viewNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public String getLikeId() {
        return likeId;
    }

    /**
     * Together with setLikeNum, this lets the like state be updated in place without replacing the
     * whole bean.
     */
    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }
}
