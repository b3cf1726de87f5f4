/*
 * Stores seventeen string values, each behind a plain getter and setter with no validation and no
 * conversion between them. The class declares no constructor, so Java supplies a no-argument one,
 * and every field stays null until its setter runs. Nothing here links related fields, so callers
 * keep them consistent.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

public class AheadSpecialInfo {
    private String busiType;
    private String contactMsisdn;
    private String credentAddr;
    private String credentNo;
    /**
     * Any string is accepted; nothing here checks that credentType matches the form of credentNo.
     */
    private String credentType;
    /**
     * introducer and introducerId are stored apart, so setting one leaves the other unchanged.
     */
    private String introducer;
    private String introducerId;
    /**
     * orderId and signupId are independent strings; neither is derived from the other here.
     */
    private String orderId;
    private String professionType;
    private String rankId;
    private String schoolId;
    private String signupId;
    private String signupOrigin;
    /**
     * signupStatus is a plain string, so no fixed set of allowed values is enforced and a misspelt
     * status is stored as given.
     */
    private String signupStatus;
    /**
     * signupTime is kept as text and never parsed here, so comparing two times as strings orders
     * them by characters, not by time.
     */
    private String signupTime;
    /**
     * stuId and stuName are set separately, and nothing keeps them paired.
     */
    private String stuId;
    private String stuName;

    public String getBusiType() {
        return busiType;
    }

    public void setBusiType(String busiType) {
        this.busiType = busiType;
    }

    public String getContactMsisdn() {
        return contactMsisdn;
    }

    public void setContactMsisdn(String contactMsisdn) {
        this.contactMsisdn = contactMsisdn;
    }

    public String getCredentAddr() {
        return credentAddr;
    }

    public void setCredentAddr(String credentAddr) {
        this.credentAddr = credentAddr;
    }

    public String getCredentNo() {
        return credentNo;
    }

    public void setCredentNo(String credentNo) {
        this.credentNo = credentNo;
    }

    public String getCredentType() {
        return credentType;
    }

    public void setCredentType(String credentType) {
        this.credentType = credentType;
    }

    public String getIntroducer() {
        return introducer;
    }

    public void setIntroducer(String introducer) {
        this.introducer = introducer;
    }

    public String getIntroducerId() {
        return introducerId;
    }

    public void setIntroducerId(String introducerId) {
        this.introducerId = introducerId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getProfessionType() {
        return professionType;
    }

    public void setProfessionType(String professionType) {
        this.professionType = professionType;
    }

    public String getRankId() {
        return rankId;
    }

    public void setRankId(String rankId) {
        this.rankId = rankId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSignupId() {
        return signupId;
    }

    public void setSignupId(String signupId) {
        this.signupId = signupId;
    }

    public String getSignupOrigin() {
        return signupOrigin;
    }

    public void setSignupOrigin(String signupOrigin) {
        this.signupOrigin = signupOrigin;
    }

    public String getSignupStatus() {
        return signupStatus;
    }

    public void setSignupStatus(String signupStatus) {
        this.signupStatus = signupStatus;
    }

    public String getSignupTime() {
        return signupTime;
    }

    public void setSignupTime(String signupTime) {
        this.signupTime = signupTime;
    }

    public String getStuId() {
        return stuId;
    }

    public void setStuId(String stuId) {
        this.stuId = stuId;
    }

    public String getStuName() {
        return stuName;
    }

    public void setStuName(String stuName) {
        this.stuName = stuName;
    }
}
