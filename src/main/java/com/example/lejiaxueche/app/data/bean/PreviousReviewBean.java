/*
 * Past activity record: product id, name and picture, post text, a video url, two int counters
 * viewNum and participateCount, and a nested ActivityRulesBean.
 */
package com.example.lejiaxueche.app.data.bean;

public class PreviousReviewBean {
    private String productId;
    private String productName;
    private String productPicturePath;
    private String postContent;
    private String videoUrl;
    private int viewNum;
    private int participateCount;
    /**
     * activityRules is null when absent; check it before reading carNumber or startTime.
     */
    private ActivityRulesBean activityRules;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPicturePath() {
        return productPicturePath;
    }

    public String getPostContent() {
        return postContent;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getViewNum() {
        return viewNum;
    }

    public int getParticipateCount() {
        return participateCount;
    }

    public ActivityRulesBean getActivityRules() {
        return activityRules;
    }

    /**
     * The rules hold an int carNumber, 0 when unset, and startTime as an unparsed string.
     */
    public static class ActivityRulesBean {
        private int carNumber;
        private String startTime;

        public int getCarNumber() {
            return carNumber;
        }

        public String getStartTime() {
            return startTime;
        }
    }
}
