package com.example.lejiaxueche.app.base;

/**
 * The envelope of every server reply: {"code":0,"msg":"...","data":...}. A code of 0 means
 * success; any other code is an error that msg describes.
 */
public class BaseResponse<T> {
    public static final int CODE_SUCCESS = 0;

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
