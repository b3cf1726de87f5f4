/*
 * A teaching-video post from SubjectTwoModel.getTeachVideo, Serializable for passing on; it shares
 * its four fields with SecretBean but has no picture list and no like or reply counts.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

import java.io.Serializable;

public class TeachVideoBean implements Serializable {
    private String postId;
    private String title;
    private String postPictureUrl;
    private int viewNum;

    public String getPostId() {
        return postId;
    }

    public String getTitle() {
        return title;
    }

    public String getPostPictureUrl() {
        return postPictureUrl;
    }

    public int getViewNum() {
        return viewNum;
    }
}
