/*
 * Holder of a user's openid, nickname and avatar URL, exposed through getters only.
 */
package com.example.lejiaxueche.slc.app.module.user.data.entity;

public class BaseUserInfo {
    private String openid;
    private String nickname;
    private String avatarUrl;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }
}
