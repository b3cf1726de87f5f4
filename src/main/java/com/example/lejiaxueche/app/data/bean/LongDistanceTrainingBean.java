/*
 * Serializable description of one long-distance training product: listing text, pictures, counters
 * and status at the top level, with fees, schedule and vehicle details in a nested
 * ActivityRulesBean and route text in a nested RouteBean. The outer object holds both nested beans
 * in plain fields, so serializing it writes them too, which is why each nested class also
 * implements Serializable. No method computes or checks anything: every getter returns the stored
 * value and every setter replaces it.
 */
package com.example.lejiaxueche.app.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field changes it and stops older serialized copies from loading.
 */
public class LongDistanceTrainingBean implements Serializable {

    /**
     * Null until set; callers must check it before reading any of its fields.
     */
    private ActivityRulesBean activityRules;
    /**
     * The date values are kept as raw Strings; nothing here parses them or checks that effDate
     * comes before expDate.
     */
    private String effDate;
    private String effectiveType;
    private String expDate;
    /**
     * The int counters start at 0, so a missing value reads the same as a real zero.
     */
    private int likeNum;
    /**
     * Kept as one unparsed String; this class never reads its contents.
     */
    private String otherAttrJson;
    private int participateCount;
    private String postContent;
    private String productDesc;
    private String productId;
    private String productName;
    private String productPicturePath;
    private String productType;
    private int replyNum;
    /**
     * Null until set, like activityRules.
     */
    private RouteBean route;
    /**
     * status and productType are free-form Strings; no set of allowed values is enforced here.
     */
    private String status;
    /**
     * titlePicture and productPicturePath are separate Strings; setting one leaves the other as it
     * was.
     */
    private String titlePicture;
    private int viewNum;

    public ActivityRulesBean getActivityRules() {
        return activityRules;
    }

    public void setActivityRules(ActivityRulesBean activityRules) {
        this.activityRules = activityRules;
    }

    public String getEffDate() {
        return effDate;
    }

    public void setEffDate(String effDate) {
        this.effDate = effDate;
    }

    public String getEffectiveType() {
        return effectiveType;
    }

    public void setEffectiveType(String effectiveType) {
        this.effectiveType = effectiveType;
    }

    public String getExpDate() {
        return expDate;
    }

    public void setExpDate(String expDate) {
        this.expDate = expDate;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getOtherAttrJson() {
        return otherAttrJson;
    }

    public void setOtherAttrJson(String otherAttrJson) {
        this.otherAttrJson = otherAttrJson;
    }

    public int getParticipateCount() {
        return participateCount;
    }

    public void setParticipateCount(int participateCount) {
        this.participateCount = participateCount;
    }

    public String getPostContent() {
        return postContent;
    }

    public void setPostContent(String postContent) {
        this.postContent = postContent;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPicturePath() {
        return productPicturePath;
    }

    public void setProductPicturePath(String productPicturePath) {
        this.productPicturePath = productPicturePath;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public RouteBean getRoute() {
        return route;
    }

    /**
     * Replaces the whole route object; passing null clears it.
     */
    public void setRoute(RouteBean route) {
        this.route = route;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitlePicture() {
        return titlePicture;
    }

    public void setTitlePicture(String titlePicture) {
        this.titlePicture = titlePicture;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    /**
     * Static nested, so it needs no outer instance and serializes on its own. Every field,
     * including the fee fields and numeric-looking ones such as distance and tourDays, is a
     * String, so any arithmetic needs parsing first and must handle text that is not a number.
     */
    public static class ActivityRulesBean implements Serializable {

        /**
         * The four fee fields are independent; nothing here ties one to another or picks one of
         * them, so callers choose which to read.
         */
        private String c1ThreeFee;
        private String c1TwoFee;
        private String c2ThreeFee;
        private String c2TwoFee;
        private String carNumber;
        private String collectionSite;
        private String destination;
        private String distance;
        private String insurance;
        private String objects;
        private String signupTime;
        private String startTime;
        private String tourCarType;
        private String tourDays;
        /**
         * The only list field in this bean; it stays null if never set.
         */
        private List<String> feeDesc;

        public String getInsurance() {
            return insurance;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }

        public String getC2ThreeFee() {
            return c2ThreeFee;
        }

        public void setC2ThreeFee(String c2ThreeFee) {
            this.c2ThreeFee = c2ThreeFee;
        }

        public String getDistance() {
            return distance;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getTourDays() {
            return tourDays;
        }

        public void setTourDays(String tourDays) {
            this.tourDays = tourDays;
        }

        public String getObjects() {
            return objects;
        }

        public void setObjects(String objects) {
            this.objects = objects;
        }

        public String getC1ThreeFee() {
            return c1ThreeFee;
        }

        public void setC1ThreeFee(String c1ThreeFee) {
            this.c1ThreeFee = c1ThreeFee;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getC2TwoFee() {
            return c2TwoFee;
        }

        public void setC2TwoFee(String c2TwoFee) {
            this.c2TwoFee = c2TwoFee;
        }

        public String getSignupTime() {
            return signupTime;
        }

        public void setSignupTime(String signupTime) {
            this.signupTime = signupTime;
        }

        public String getTourCarType() {
            return tourCarType;
        }

        public void setTourCarType(String tourCarType) {
            this.tourCarType = tourCarType;
        }

        public String getCollectionSite() {
            return collectionSite;
        }

        public void setCollectionSite(String collectionSite) {
            this.collectionSite = collectionSite;
        }

        public String getCarNumber() {
            return carNumber;
        }

        public void setCarNumber(String carNumber) {
            this.carNumber = carNumber;
        }

        public String getC1TwoFee() {
            return c1TwoFee;
        }

        public void setC1TwoFee(String c1TwoFee) {
            this.c1TwoFee = c1TwoFee;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        /**
         * Returns the stored list itself, not a copy, so edits made by the caller change this
         * bean.
         */
        public List<String> getFeeDesc() {
            return feeDesc;
        }

        /**
         * Stores the caller's list by reference, so later changes to that list show through
         * getFeeDesc.
         */
        public void setFeeDesc(List<String> feeDesc) {
            this.feeDesc = feeDesc;
        }
    }

    /**
     * Both fields are plain Strings; map is stored as text and not interpreted here.
     */
    public static class RouteBean implements Serializable {

        private String map;
        private String routeDesc;

        public String getRouteDesc() {
            return routeDesc;
        }

        public void setRouteDesc(String routeDesc) {
            this.routeDesc = routeDesc;
        }

        public String getMap() {
            return map;
        }

        public void setMap(String map) {
            this.map = map;
        }
    }
}
