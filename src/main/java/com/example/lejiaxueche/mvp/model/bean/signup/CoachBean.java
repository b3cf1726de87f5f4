/*
 * Describes one coach: id, name, school, picture, years of training and training count, plus
 * distance, price and total as doubles.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

public class CoachBean {
    private String teacher_id;
    private String name;
    private String school_name;
    private String picture;
    private int training_year;
    private int training_num;
    /**
     * distance, price and total default to 0.0 when never filled, so a zero can mean either a real
     * zero or a missing value.
     */
    private double distance;
    private double price;
    private double total;

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getName() {
        return name;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getPicture() {
        return picture;
    }

    public int getTraining_year() {
        return training_year;
    }

    public int getTraining_num() {
        return training_num;
    }

    public double getDistance() {
        return distance;
    }

    public double getPrice() {
        return price;
    }

    public double getTotal() {
        return total;
    }
}
