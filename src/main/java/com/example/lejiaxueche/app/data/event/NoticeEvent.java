/*
 * Carries one public, mutable int type code and nothing else.
 */
package com.example.lejiaxueche.app.data.event;

public class NoticeEvent {
    public int type;

    public NoticeEvent(int type) {
        this.type = type;
    }
}
