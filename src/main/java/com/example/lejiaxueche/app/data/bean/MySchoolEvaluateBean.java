/*
 * Serializable snapshot of one review of a school: the reviewer's nickname, avatar and openid, a
 * score and several rating Strings, the review text with pictures, appended content with its own
 * pictures, and like data. Each field has one getter and one setter, and nothing validates or
 * derives values, so every rule about content lies with whoever fills or reads the object.
 */
package com.example.lejiaxueche.app.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so any field change alters the computed one and older
 * serialized instances no longer load.
 */
public class MySchoolEvaluateBean implements Serializable {

    /**
     * appendContent, appendTime, evaluateAppendId and appendPicturePath stay null until set, and
     * nothing keeps them consistent with each other.
     */
    private String appendContent;
    /**
     * The rating fields attitude, regular, technology, environment, learnSpeed and teachService
     * are Strings, so numeric use needs parsing.
     */
    private String attitude;
    private String regular;
    private String technology;
    private String appendTime;
    private String avatarUrl;
    private String environment;
    private String evaluateAppendId;
    private String evaluateContent;
    private String evaluateId;
    private String evaluateTimeStr;
    /**
     * A boolean whose getter is isFlag, so bean-style tools see the property as flag; it defaults
     * to false.
     */
    private boolean flag;
    /**
     * isAnonymous and isLiked are Strings, not booleans, read through getIsAnonymous and
     * getIsLiked; compare their text rather than testing truth.
     */
    private String isAnonymous;
    private String isLiked;
    /**
     * One String, not a list; any splitting into codes happens outside this class.
     */
    private String labelCodes;
    private String learnSpeed;
    /**
     * likeNum and score default to 0, so an unset score reads like a zero score.
     */
    private int likeNum;
    private String nickname;
    private String openid;
    /**
     * pictureId is independent of picturePath; nothing checks that they match.
     */
    private String pictureId;
    private String schoolId;
    private String schoolName;
    private int score;
    private String teachService;
    /**
     * Both lists may be null when never set.
     */
    private List<String> appendPicturePath;
    private List<String> picturePath;

    public String getAppendContent() {
        return appendContent;
    }

    public void setAppendContent(String appendContent) {
        this.appendContent = appendContent;
    }

    public String getAttitude() {
        return attitude;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    public String getRegular() {
        return regular;
    }

    public void setRegular(String regular) {
        this.regular = regular;
    }

    public String getTechnology() {
        return technology;
    }

    public void setTechnology(String technology) {
        this.technology = technology;
    }

    public String getAppendTime() {
        return appendTime;
    }

    public void setAppendTime(String appendTime) {
        this.appendTime = appendTime;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public String getEvaluateAppendId() {
        return evaluateAppendId;
    }

    public void setEvaluateAppendId(String evaluateAppendId) {
        this.evaluateAppendId = evaluateAppendId;
    }

    public String getEvaluateContent() {
        return evaluateContent;
    }

    public void setEvaluateContent(String evaluateContent) {
        this.evaluateContent = evaluateContent;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public String getEvaluateTimeStr() {
        return evaluateTimeStr;
    }

    public void setEvaluateTimeStr(String evaluateTimeStr) {
        this.evaluateTimeStr = evaluateTimeStr;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(String isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
    }

    public String getLabelCodes() {
        return labelCodes;
    }

    public void setLabelCodes(String labelCodes) {
        this.labelCodes = labelCodes;
    }

    public String getLearnSpeed() {
        return learnSpeed;
    }

    public void setLearnSpeed(String learnSpeed) {
        this.learnSpeed = learnSpeed;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPictureId() {
        return pictureId;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getTeachService() {
        return teachService;
    }

    public void setTeachService(String teachService) {
        this.teachService = teachService;
    }

    /**
     * Returns the stored list itself, so changes made by the caller alter this bean.
     */
    public List<String> getAppendPicturePath() {
        return appendPicturePath;
    }

    public void setAppendPicturePath(List<String> appendPicturePath) {
        this.appendPicturePath = appendPicturePath;
    }

    public List<String> getPicturePath() {
        return picturePath;
    }

    /**
     * Keeps the caller's list by reference rather than copying it.
     */
    public void setPicturePath(List<String> picturePath) {
        this.picturePath = picturePath;
    }
}
