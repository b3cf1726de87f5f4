/*
 * Carries four text fields of a coach's introduction, each read through its getter; the class has
 * no constructor or setter that fills them.
 */
package com.example.lejiaxueche.app.data.bean;

public class CoachIntroBean {
    private String concept;
    private String features;
    private String qualification;
    private String remarks;

    public String getConcept() {
        return concept;
    }

    public String getFeatures() {
        return features;
    }

    public String getQualification() {
        return qualification;
    }

    public String getRemarks() {
        return remarks;
    }
}
