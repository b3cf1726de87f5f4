/*
 * Pairs two strings, question and answer, set once by the constructor and only read afterwards, as
 * no setters exist.
 */
package com.example.lejiaxueche.app.data.specialBean;

public class QuestionBean {
    private String question;
    private String answer;

    public QuestionBean(String question, String answer) {
        this.question = question;
        this.answer = answer;
    }

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
