/*
 * Pairs an int type code with a String parameter in public, non-final fields.
 */
package com.example.lejiaxueche.app.data.event;

public class AndroidToJSEvent {
    public int type;
    public String param;

    public AndroidToJSEvent(int type, String param) {
        this.type = type;
        this.param = param;
    }
}
