/*
 * Carries one menu entry's data, built by one of five constructors that each fill only some
 * fields; the others keep Java defaults (0, null, false) and are read back unchanged through
 * getters, as no setters exist.
 */
package com.example.lejiaxueche.app.data.specialBean;

/**
 * A menu entry: an icon resource or an image url, a name, an optional text and an optional tag.
 */
public class NormalMenuBean {
    private int icon;
    private String imageUrl;
    private String name;
    private String content;
    private boolean showTag;

    /**
     * Leaves imageUrl and content null and showTag false.
     */
    public NormalMenuBean(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    /**
     * The only constructor that sets showTag; every other one leaves it false.
     */
    public NormalMenuBean(int icon, String name, boolean showTag) {
        this.icon = icon;
        this.name = name;
        this.showTag = showTag;
    }

    public NormalMenuBean(int icon, String name, String content) {
        this.icon = icon;
        this.name = name;
        this.content = content;
    }

    /**
     * Url-based entries leave icon at 0 and showTag false.
     */
    public NormalMenuBean(String imageUrl, String name) {
        this.imageUrl = imageUrl;
        this.name = name;
    }

    public NormalMenuBean(String imageUrl, String name, String content) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.content = content;
    }

    public int getIcon() {
        return icon;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public boolean isShowTag() {
        return showTag;
    }
}
