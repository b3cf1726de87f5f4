/*
 * Only the constructor sets the two fields and only getters read them, so a value passed around
 * keeps its code and message.
 */
package com.example.lejiaxueche.slc.app.appbase.data.entity;

/**
 * A failed request: its error code and message.
 */
public class ErrorMsg {
    private long errorCode;
    private String errorMessage;

    public ErrorMsg(long errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
