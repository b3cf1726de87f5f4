/*
 * Plain holder for an int filesize and a String psign, which stay 0 and null until their setters
 * run.
 */
package com.example.lejiaxueche.app.data.bean;

public class ClassHoursVideoPsignBean {

    private int filesize;
    private String psign;

    public int getFilesize() {
        return filesize;
    }

    public void setFilesize(int filesize) {
        this.filesize = filesize;
    }

    public String getPsign() {
        return psign;
    }

    public void setPsign(String psign) {
        this.psign = psign;
    }
}
