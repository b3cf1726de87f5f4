/*
 * Wraps one UserInfo reference, stored as passed, in a public field; null is accepted.
 */
package com.example.lejiaxueche.app.data.event;

import com.example.lejiaxueche.slc.app.module.user.data.entity.UserInfo;

public class ChooseAccountEvent {
    public UserInfo userInfo;

    public ChooseAccountEvent(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
