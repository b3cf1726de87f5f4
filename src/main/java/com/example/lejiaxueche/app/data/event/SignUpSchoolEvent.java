/*
 * Groups an int position with an OnlineSignUpSchoolsBean and a ProfessionBean, each stored as
 * passed.
 */
package com.example.lejiaxueche.app.data.event;

import com.example.lejiaxueche.app.data.bean.OnlineSignUpSchoolsBean;
import com.example.lejiaxueche.mvp.model.bean.signup.ProfessionBean;

public class SignUpSchoolEvent {
    public int position;
    public OnlineSignUpSchoolsBean signUpSchoolsBean;
    public ProfessionBean professionBean;

    /**
     * No check ties position to either bean, so any int, including a negative one, is stored.
     */
    public SignUpSchoolEvent(int position, OnlineSignUpSchoolsBean signUpSchoolsBean, ProfessionBean professionBean) {
        this.position = position;
        this.signUpSchoolsBean = signUpSchoolsBean;
        this.professionBean = professionBean;
    }
}
