/*
 * Plain data holder for one survey question: seven private fields, each read and written only
 * through its own getter and setter, with no checks or conversion. No constructor is declared, so
 * every field starts as null until its setter runs.
 */
package com.example.lejiaxueche.app.data.bean;

import java.util.Map;

public class SurveyBean {
    /**
     * expTime(string) : 有效期
     * <br/> selectOne(string) : 问题选项
     * <br/> surveyContent(string) : 问题内容
     * <br/> surveyId(string) : 问题ID
     * <br/> surveyName(string) : 问题名称
     * <br/> type(string) : 题型
     */

    private String expTime;
    private String selectOne;
    private String surveyContent;
    /**
     * Maps string keys to string values, and unlike the other fields it is not listed in the block
     * comment above. The setter stores the caller's map reference itself, so later changes to that
     * map show through the getter.
     */
    private Map<String, String> surveyContentDetail;
    private String surveyId;
    private String surveyName;
    private String type;

    public String getExpTime() {
        return expTime;
    }

    public void setExpTime(String expTime) {
        this.expTime = expTime;
    }

    public String getSelectOne() {
        return selectOne;
    }

    public void setSelectOne(String selectOne) {
        this.selectOne = selectOne;
    }

    public String getSurveyContent() {
        return surveyContent;
    }

    public void setSurveyContent(String surveyContent) {
        this.surveyContent = surveyContent;
    }

    public Map<String, String> getSurveyContentDetail() {
        return surveyContentDetail;
    }

    public void setSurveyContentDetail(Map<String, String> surveyContentDetail) {
        this.surveyContentDetail = surveyContentDetail;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }

    public String getSurveyName() {
        return surveyName;
    }

    public void setSurveyName(String surveyName) {
        this.surveyName = surveyName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


}
