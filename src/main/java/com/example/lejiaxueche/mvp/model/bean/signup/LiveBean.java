/*
 * Describes a live session: its id, title, picture URL, and start and end times.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

public class LiveBean {
    private String liveId;
    private String title;
    private String picUrl;
    /**
     * Both times are kept as ready-made strings, not dates, so nothing here parses, compares or
     * formats them.
     */
    private String startTimeStr;
    private String endTimeStr;

    public String getLiveId() {
        return liveId;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getStartTimeStr() {
        return startTimeStr;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }
}
