/*
 * Text and picture for one entry: title, content and picUrl, all strings that may be null.
 */
package com.example.lejiaxueche.app.data.bean;

public class FailPointContentBean {
    private String title;
    private String content;
    private String picUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
