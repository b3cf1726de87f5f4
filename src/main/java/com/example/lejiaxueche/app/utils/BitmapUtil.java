package com.example.lejiaxueche.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/**
 * Snapshots, stamping, scaling, compressing and saving of pictures (contract, receipt, exam
 * score, uploads).
 */
public class BitmapUtil {
    private static final int UPLOAD_MAX_SIDE = 1280;
    private static final int JPEG_QUALITY = 80;

    /**
     * What the view shows; for a scroll view all of its content. Null while the view has no size.
     */
    public static Bitmap getViewBitmap(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        if ((view instanceof ScrollView || view instanceof NestedScrollView)
                && ((android.view.ViewGroup) view).getChildCount() > 0) {
            height = ((android.view.ViewGroup) view).getChildAt(0).getHeight();
        }
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap zoomBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * A copy of the picture with the text written at (x, y) in the picture's pixels, y being the
     * text's baseline. With centre the text is centred on x (the short year, month and day fields
     * of a form), else it starts at x.
     */
    public static Bitmap newBitmap(Context context, Bitmap bitmap, String text, double x, double y, boolean centre) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(result.getWidth() / 40f);
        paint.setTextAlign(centre ? Paint.Align.CENTER : Paint.Align.LEFT);
        new Canvas(result).drawText(text == null ? "" : text, (float) x, (float) y, paint);
        return result;
    }

    /**
     * A copy of the picture with the mark (e.g. a signature) drawn with its top left at (left, top).
     */
    public static Bitmap createWaterMaskBitmap(Bitmap bitmap, Bitmap mark, double left, double top) {
        Bitmap result = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(mark, (float) left, (float) top, null);
        return result;
    }

    /**
     * The pictures one under the other on white, as wide as the widest.
     */
    public static Bitmap combineBitmaps(List<Bitmap> bitmaps) {
        int width = 0;
        int height = 0;
        for (Bitmap bitmap : bitmaps) {
            width = Math.max(width, bitmap.getWidth());
            height += bitmap.getHeight();
        }
        Bitmap result = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        int top = 0;
        for (Bitmap bitmap : bitmaps) {
            canvas.drawBitmap(bitmap, 0, top, null);
            top += bitmap.getHeight();
        }
        return result;
    }

    /**
     * Writes the picture as JPEG to the path, creating its folder.
     */
    public static void saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            onWhite(bitmap).compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A downloaded picture made no wider than the screen and written as JPEG.
     */
    public static byte[] compressBitmap(Context context, byte[] bytes) {
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        if (bitmap == null) {
            return bytes;
        }
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        if (metrics.widthPixels > 0 && bitmap.getWidth() > metrics.widthPixels) {
            int height = (int) ((long) bitmap.getHeight() * metrics.widthPixels / bitmap.getWidth());
            bitmap = Bitmap.createScaledBitmap(bitmap, metrics.widthPixels, Math.max(height, 1), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        onWhite(bitmap).compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        return out.toByteArray();
    }

    /**
     * A JPEG copy of the picture file, its longer side at most 1280 pixels, in the cache folder;
     * returns the copy's path, or the original path when the file is no picture.
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= UPLOAD_MAX_SIDE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return path;
        }
        int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longSide > UPLOAD_MAX_SIDE) {
            float scale = (float) UPLOAD_MAX_SIDE / longSide;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        try {
            File file = File.createTempFile("upload_", ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                onWhite(bitmap).compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        }
    }

    /**
     * JPEG has no transparency: transparent parts become white instead of black.
     */
    static Bitmap onWhite(Bitmap bitmap) {
        if (!bitmap.hasAlpha()) {
            return bitmap;
        }
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }
}
