/*
 * Stores one entry as twenty-four flat values with plain getters and setters and no logic. Rating
 * parts, flags and ids are mostly strings, the like count and score are ints, and two picture
 * lists are held by reference. Unlike several other beans in this package, it does not implement
 * Serializable, so Java serialization of an instance throws NotSerializableException.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

import java.util.List;

    public class SchoolEvaluateBean {
        private String appendContent;
        /**
         * attitude, environment, teachService and technology are strings, while score is an int;
         * nothing here combines them into score or checks one against the others.
         */
        private String attitude;
        private String avatarUrl;
        private String environment;
        private String evaluateContent;
        /**
         * evaluateId and schoolId are independent strings with no format check.
         */
        private String evaluateId;
        private String evaluateTime;
        /**
         * Defaults to false; as a boolean its getter is isFlag rather than getFlag.
         */
        private boolean flag;
        /**
         * isAnonymous and isLiked are Strings, not booleans, so their getters are getIsAnonymous
         * and getIsLiked, and checks on them must match the exact text.
         */
        private String isAnonymous;
        private String isLiked;
        /**
         * labelCodes is one string; any splitting into separate codes happens outside this class.
         */
        private String labelCodes;
        private String learnSpeed;
        /**
         * likeNum is a plain int and is not adjusted when setIsLiked runs; callers change both
         * themselves.
         */
        private int likeNum;
        private String nickname;
        private String openid;
        /**
         * pictureId and the two picture lists are stored apart, so nothing here keeps them in
         * step.
         */
        private String pictureId;
        /**
         * schoolAnswerContent and appendContent are independent of evaluateContent; each is set on
         * its own.
         */
        private String schoolAnswerContent;
        private String schoolId;
        private String regular;
        private int score;
        private String teachService;
        private String technology;
        /**
         * Both lists are null until set and are kept by reference, not copied, so a caller
         * changing its list afterwards also changes what this bean holds.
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

        public String getEvaluateTime() {
            return evaluateTime;
        }

        public void setEvaluateTime(String evaluateTime) {
            this.evaluateTime = evaluateTime;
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

        public String getSchoolAnswerContent() {
            return schoolAnswerContent;
        }

        public void setSchoolAnswerContent(String schoolAnswerContent) {
            this.schoolAnswerContent = schoolAnswerContent;
        }

        public String getSchoolId() {
            return schoolId;
        }

        public void setSchoolId(String schoolId) {
            this.schoolId = schoolId;
        }

        public String getRegular() {
            return regular;
        }

        public void setRegular(String regular) {
            this.regular = regular;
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

        public String getTechnology() {
            return technology;
        }

        public void setTechnology(String technology) {
            this.technology = technology;
        }

        public List<?> getAppendPicturePath() {
            return appendPicturePath;
        }

        public void setAppendPicturePath(List<String> appendPicturePath) {
            this.appendPicturePath = appendPicturePath;
        }

        /**
         * Returns the same list that setPicturePath stored, or null if it was never set.
         */
        public List<String> getPicturePath() {
            return picturePath;
        }

        public void setPicturePath(List<String> picturePath) {
            this.picturePath = picturePath;
        }
    }
