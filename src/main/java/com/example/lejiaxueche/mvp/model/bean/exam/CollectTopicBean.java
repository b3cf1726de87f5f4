/*
 * Holds one exercise id with no setter, so it stays as parsed.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class CollectTopicBean {
    private String exerciseid;

    public String getExerciseid() {
        return exerciseid;
    }
}
