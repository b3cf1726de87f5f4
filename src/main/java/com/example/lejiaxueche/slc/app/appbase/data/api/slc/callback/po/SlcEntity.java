package com.example.lejiaxueche.slc.app.appbase.data.api.slc.callback.po;

/**
 * The envelope of every server reply: {"code":0,"status":...,"msg":"...","data":...}. A code of 0
 * means success, so an entity built in the app with only its data set counts as a success.
 */
public class SlcEntity<T> {
    public static final int CODE_SUCCESS = 0;

    private int code;
    private int status;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return code == CODE_SUCCESS;
    }
}
