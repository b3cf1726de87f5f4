/*
 * Pairs an int position with a CollectionPointBean; both fields are public and can be reassigned.
 */
package com.example.lejiaxueche.app.data.event;

import com.example.lejiaxueche.app.data.bean.CollectionPointBean;

public class PointEvent {
    public int position;
    public CollectionPointBean point;

    public PointEvent(int position, CollectionPointBean point) {
        this.position = position;
        this.point = point;
    }
}
