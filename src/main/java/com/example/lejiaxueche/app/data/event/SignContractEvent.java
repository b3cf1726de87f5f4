/*
 * Carries one String named pic, stored as given, null included.
 */
package com.example.lejiaxueche.app.data.event;

public class SignContractEvent {
    public String pic;

    public SignContractEvent(String pic) {
        this.pic = pic;
    }
}
