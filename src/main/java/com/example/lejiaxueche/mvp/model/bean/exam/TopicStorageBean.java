/*
 * A count and an update_time string, both read-only; nothing here parses the time.
 */
package com.example.lejiaxueche.mvp.model.bean.exam;

public class TopicStorageBean {
    private int count;
    private String update_time;

    public int getCount() {
        return count;
    }

    public String getUpdate_time() {
        return update_time;
    }
}
