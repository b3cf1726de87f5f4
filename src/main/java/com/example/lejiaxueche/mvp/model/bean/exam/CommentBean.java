/*
 * A comment reply with its author, content, the reUserName and reReplyContent pair, and like
 * state. likeId and likeNum have setters so a screen can update the shown item in place; the other
 * fields stay as parsed.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class CommentBean {
    private String replyId;
    private String replyOpenid;
    private String userName;
    private String avatarUrl;
    private String replyContent;
    private String reUserName;
    private String reReplyContent;
    private String createTimeStr;
    private String likeId;
    private int likeNum;

    public String getReplyId() {
        return replyId;
    }

    public String getReplyOpenid() {
        return replyOpenid;
    }

    public String getUserName() {
        return userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getReplyContent() {
        return replyContent;
    }

    public String getReUserName() {
        return reUserName;
    }

    public String getReReplyContent() {
        return reReplyContent;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getLikeId() {
        return likeId;
    }

    /**
     * The two setters are independent, so a caller changing the like state must set both; for
     * example, going from 4 to 5 likes changes likeNum only if setLikeNum(5) is also called.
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
