/*
 * One entry from getTravel: a status text and its operation time string.
 */
package com.example.lejiaxueche.app.data.bean;

public class TravelBean {
    private String statusDesc;
    private String opTime;

    public String getStatusDesc() {
        return statusDesc;
    }

    public String getOpTime() {
        return opTime;
    }
}
