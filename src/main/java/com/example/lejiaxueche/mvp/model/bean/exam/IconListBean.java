/*
 * One icon group holding type2, a count and four picture strings, pic1 to pic4. The number of
 * pictures is fixed at four, and any picture left out of the data stays null.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class IconListBean {
    private String type2;
    private int count;
    private String pic1;
    private String pic2;
    private String pic3;
    private String pic4;

    public String getType2() {
        return type2;
    }

    public int getCount() {
        return count;
    }

    public String getPic1() {
        return pic1;
    }

    public String getPic2() {
        return pic2;
    }

    public String getPic3() {
        return pic3;
    }

    public String getPic4() {
        return pic4;
    }
}
