/*
 * Serializable bean holding one sign-up count with a getter and setter; the count is 0 until set.
 */
package com.example.lejiaxueche.slc.app.module.main.data.entity;

import java.io.Serializable;

public class RegisteredInformation implements Serializable {
    private int signUpedCount;

    public int getSignUpedCount() {
        return signUpedCount;
    }

    public void setSignUpedCount(int signUpedCount) {
        this.signUpedCount = signUpedCount;
    }
}
