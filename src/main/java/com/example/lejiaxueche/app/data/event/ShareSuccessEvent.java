/*
 * Carries a single int key, assigned once in the constructor.
 */
package com.example.lejiaxueche.app.data.event;

public class ShareSuccessEvent {
    public int key;

    public ShareSuccessEvent(int key) {
        this.key = key;
    }
}
