/*
 * Pairs a topic id, fixed at construction, with a right value kept as a string that setRight can
 * replace later.
 */
package com.example.lejiaxueche.app.data.bean;

public class TopicStatusBean {
    private String id;
    private String right;

    public TopicStatusBean(String id, String right) {
        this.id = id;
        this.right = right;
    }

    public String getId() {
        return id;
    }

    public String getRight() {
        return right;
    }

    public void setRight(String right) {
        this.right = right;
    }
}
