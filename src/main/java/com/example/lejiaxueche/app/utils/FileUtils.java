package com.example.lejiaxueche.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Saving to the device's shared storage.
 */
public class FileUtils {

    /**
     * Adds the picture to the gallery as a JPEG; returns false when the gallery would not take it.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        String name = "lejiaxueche_" + System.currentTimeMillis();
        return MediaStore.Images.Media.insertImage(context.getContentResolver(),
                BitmapUtil.onWhite(bitmap), name, name) != null;
    }
}
