/*
 * Mutable holder for one practice option: an int cover value, a type label, a size, and a current
 * and an original fee, all set at construction and changeable through setters.
 */
package com.example.lejiaxueche.app.data.bean;

public class CityTrainingChildBean {

    /**
     * Held as an int; callers pass and read a number here, not text.
     */
    private int coverUrl;

    private String practiceType;

    private int size;

    /**
     * Both fees are doubles, so compare or sum them with rounding in mind; nothing here relates
     * fee to originalFee.
     */
    private double fee;

    private double originalFee;

    public CityTrainingChildBean(int coverUrl, String practiceType, int size, double fee, double originalFee) {
        this.coverUrl = coverUrl;
        this.practiceType = practiceType;
        this.size = size;
        this.fee = fee;
        this.originalFee = originalFee;
    }

    public int getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(int coverUrl) {
        this.coverUrl = coverUrl;
    }

    public String getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public double getOriginalFee() {
        return originalFee;
    }

    public void setOriginalFee(double originalFee) {
        this.originalFee = originalFee;
    }
}
