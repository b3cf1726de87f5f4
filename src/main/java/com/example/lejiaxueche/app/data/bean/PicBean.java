package com.example.lejiaxueche.app.data.bean;

public class PicBean {
    private String pic;
    private String type;

    public String getPic() {
        return pic;
    }

    public String getType() {
        return type;
    }
}
