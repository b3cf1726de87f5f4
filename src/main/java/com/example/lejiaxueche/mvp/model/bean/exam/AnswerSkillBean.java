/*
 * Carries a single exercise id, read-only once parsed; unset, it is null.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class AnswerSkillBean {
    private String exerciseid;

    public String getExerciseid() {
        return exerciseid;
    }
}
