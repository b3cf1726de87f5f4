/*
 * Carries only an int type code, set once by the constructor.
 */
package com.example.lejiaxueche.app.data.event;

public class RefreshEvent {
    public int type;

    public RefreshEvent(int type) {
        this.type = type;
    }
}
