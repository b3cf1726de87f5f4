/*
 * One exchange record: title, mainPic, an int point and createTime, which stays a string rather
 * than a parsed date.
 */
package com.example.lejiaxueche.app.data.bean;

public class ExchangeRecordBean {
    private String title;
    private String mainPic;
    private int point;
    private String createTime;

    public String getTitle() {
        return title;
    }

    public String getMainPic() {
        return mainPic;
    }

    public int getPoint() {
        return point;
    }

    public String getCreateTime() {
        return createTime;
    }
}
