package com.example.lejiaxueche.app.data.specialBean;

/**
 * One cell of the answer card: the answer given, whether the question is done and whether it was
 * answered right.
 */
public class AnswerCardBean {
    private String answer;
    private boolean hasDone;
    private boolean correct;

    public AnswerCardBean(String answer) {
        this.answer = answer;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public boolean isHasDone() {
        return hasDone;
    }

    public void setHasDone(boolean hasDone) {
        this.hasDone = hasDone;
    }

    public boolean isCorrect() {
        return correct;
    }

    public void setCorrect(boolean correct) {
        this.correct = correct;
    }
}
