/*
 * One survey option whose id and label are fixed at construction. Only the selected flag can
 * change afterwards, so a list of these can track which options are ticked.
 */
package com.example.lejiaxueche.app.data.bean;

public class SurveyAnswerBean {
    private boolean selected;
    private String answerId;
    private String answerName;

    public SurveyAnswerBean(boolean selected, String answerId, String answerName) {
        this.selected = selected;
        this.answerId = answerId;
        this.answerName = answerName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getAnswerName() {
        return answerName;
    }
}
