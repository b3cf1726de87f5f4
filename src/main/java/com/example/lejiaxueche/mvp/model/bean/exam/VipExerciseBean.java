/*
 * Read-only pair of an id and an exerciseid; no code in this class ever assigns either field.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class VipExerciseBean {
    private String id;
    private String exerciseid;

    public String getId() {
        return id;
    }

    public String getExerciseid() {
        return exerciseid;
    }
}
