/*
 * Carries a type code, a text payload and a position. All three fields are public and mutable;
 * getContent only reads content.
 */
package com.example.lejiaxueche.app.data.event;

public class CommonStringEvent {
    public int type;
    public String content;
    public int position;

    public CommonStringEvent(int type, String content, int position) {
        this.type = type;
        this.content = content;
        this.position = position;
    }

    public String getContent() {
        return content;
    }
}
