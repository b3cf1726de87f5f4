/*
 * A name and picture string pair, read-only, and null when not set.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class IconListExtraBean {
    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
