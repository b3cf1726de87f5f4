package com.example.lejiaxueche.app.data.bean;

/**
 * A downloaded page image and its index in the url list; the natural order is by index.
 */
public class DownLoadImageBean implements Comparable<DownLoadImageBean> {
    private int index;
    private byte[] bytes;

    public DownLoadImageBean(int index, byte[] bytes) {
        this.index = index;
        this.bytes = bytes;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getBytes() {
        return bytes;
    }

    @Override
    public int compareTo(DownLoadImageBean o) {
        return index - o.index;
    }
}
