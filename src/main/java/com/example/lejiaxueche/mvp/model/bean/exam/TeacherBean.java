/*
 * Holds the coach id from SubjectTwoModel.getTeacherInfoStu; null when absent.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class TeacherBean {
    private String teacherId;

    public String getTeacherId() {
        return teacherId;
    }
}
