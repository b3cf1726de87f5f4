/*
 * Serializable holder that pairs a schedule string with an int index through plain getters and
 * setters. Nothing here links the two values or checks them.
 */
package com.example.lejiaxueche.slc.app.module.main.data.entity;

import java.io.Serializable;

public class QueryTrueExamScheduleResult implements Serializable {
    private String scheduleString;
    /**
     * Defaults to 0 until set.
     */
    private int scheduleIndex;

    public String getScheduleString() {
        return scheduleString;
    }

    public void setScheduleString(String scheduleString) {
        this.scheduleString = scheduleString;
    }

    public int getScheduleIndex() {
        return scheduleIndex;
    }

    public void setScheduleIndex(int scheduleIndex) {
        this.scheduleIndex = scheduleIndex;
    }
}
