/*
 * Holds a Bitmap by reference; the constructor stores it without copying.
 */
package com.example.lejiaxueche.app.data.event;

import android.graphics.Bitmap;

public class SignEvent {
    public Bitmap bitmap;

    public SignEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
