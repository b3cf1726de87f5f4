/*
 * Carries an announcement's title and content as two strings, which this class only reads and
 * never assigns.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

public class AnnounceBean {
    private String announcementTitle;
    private String announcementContent;

    public String getAnnouncementTitle() {
        return announcementTitle;
    }

    public String getAnnouncementContent() {
        return announcementContent;
    }
}
