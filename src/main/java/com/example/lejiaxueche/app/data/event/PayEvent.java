/*
 * Holds only a public int type code, which receivers read directly.
 */
package com.example.lejiaxueche.app.data.event;

public class PayEvent {
    public int type;

    public PayEvent(int type) {
        this.type = type;
    }
}
