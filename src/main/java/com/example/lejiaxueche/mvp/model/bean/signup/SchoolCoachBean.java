/*
 * Wraps a single coachInfo object that holds a coach's id, name, school name and years of
 * training.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

public class SchoolCoachBean {
    /**
     * This has fewer fields than CoachBean and sits one level down, so readers must go through
     * getCoachInfo first, which returns null if the wrapper was never filled.
     */
    private CoachInfoBean coachInfo;

    public CoachInfoBean getCoachInfo() {
        return coachInfo;
    }

    public static class CoachInfoBean {
        private String teacher_id;
        private String name;
        private String school_name;
        private int training_year;

        public String getTeacher_id() {
            return teacher_id;
        }

        public String getName() {
            return name;
        }

        public String getSchool_name() {
            return school_name;
        }

        public int getTraining_year() {
            return training_year;
        }
    }
}
