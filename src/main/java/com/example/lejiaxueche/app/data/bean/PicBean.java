/*
 * Pairs an int pic with a type string; both are fixed by the constructor and never change
 * afterwards.
 */
package com.example.lejiaxueche.app.data.bean;

public class PicBean {
    private int pic;
    private String type;

    public PicBean(int pic, String type) {
        this.pic = pic;
        this.type = type;
    }

    public int getPic() {
        return pic;
    }

    public String getType() {
        return type;
    }
}
