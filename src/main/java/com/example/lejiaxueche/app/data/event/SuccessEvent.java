/*
 * Pairs an int type code with a String content in public fields.
 */
package com.example.lejiaxueche.app.data.event;

public class SuccessEvent {
    public int type;
    public String content;

    public SuccessEvent(int type, String content) {
        this.type = type;
        this.content = content;
    }
}
