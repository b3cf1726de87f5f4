/*
 * One schedule entry with its id and two preformatted date strings, kept as text; nothing here
 * converts them to dates.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class CoachScheduleBean {
    private String scheduleId;
    private String scheduleDateStrD;
    private String scheduleDateStrW;

    public String getScheduleId() {
        return scheduleId;
    }

    public String getScheduleDateStrD() {
        return scheduleDateStrD;
    }

    public String getScheduleDateStrW() {
        return scheduleDateStrW;
    }
}
