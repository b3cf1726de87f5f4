/*
 * Names an introducer by introducerId and introducer, with a contactMsisdn string; all three are
 * only read here.
 */
package com.example.lejiaxueche.mvp.model.bean.signup;

public class SponsorBean {
    private String introducerId;
    private String introducer;
    private String contactMsisdn;

    public String getIntroducerId() {
        return introducerId;
    }

    public String getIntroducer() {
        return introducer;
    }

    public String getContactMsisdn() {
        return contactMsisdn;
    }
}
