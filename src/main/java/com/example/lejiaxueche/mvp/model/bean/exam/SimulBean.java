/*
 * Built in code from the question id, a right flag and the chosen answer; nothing can change after
 * construction.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

/**
 * One answered question of a practice or exam run.
 */
public class SimulBean {
    private int topicId;
    /**
     * isRight is an int, not a boolean, so the meaning of each value rests with the code that
     * builds and reads it.
     */
    private int isRight;
    private String answer;

    public SimulBean(int topicId, int isRight, String answer) {
        this.topicId = topicId;
        this.isRight = isRight;
        this.answer = answer;
    }

    public int getTopicId() {
        return topicId;
    }

    public int getIsRight() {
        return isRight;
    }

    public String getAnswer() {
        return answer;
    }
}
