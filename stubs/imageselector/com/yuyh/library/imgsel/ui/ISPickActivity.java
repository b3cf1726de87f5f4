// Stand-in for ImageSelector's picking screens: a screen without views that hands the pick to the
// system picker (ACTION_GET_CONTENT) or camera (ACTION_IMAGE_CAPTURE), copies the result into the
// app's cache, crops it when asked, and returns the file path(s) under "result".
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ISPickActivity extends Activity {
    public static final String INTENT_RESULT = "result";
    public static final String EXTRA_LIST_CONFIG = "listConfig";
    public static final String EXTRA_CAMERA_CONFIG = "cameraConfig";
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CAPTURE = 2;
    private ISListConfig listConfig;
    private ISCameraConfig cameraConfig;
    private Uri captureUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listConfig = (ISListConfig) getIntent().getSerializableExtra(EXTRA_LIST_CONFIG);
        cameraConfig = (ISCameraConfig) getIntent().getSerializableExtra(EXTRA_CAMERA_CONFIG);
        if (savedInstanceState != null) {
            captureUri = savedInstanceState.getParcelable("captureUri");
            return;
        }
        Intent intent;
        int requestCode;
        if (listConfig != null) {
            intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, listConfig.multiSelect && listConfig.maxNum > 1);
            requestCode = REQUEST_PICK;
        } else {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureUri = newCaptureUri();
            if (captureUri != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
            requestCode = REQUEST_CAPTURE;
        }
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            finishWith(null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("captureUri", captureUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            deleteCaptureUri();
            finishWith(null);
            return;
        }
        // Copying and cropping read whole images: done off the main thread.
        new Thread(() -> {
            Intent result = null;
            try {
                result = requestCode == REQUEST_PICK ? picked(data) : captured(data);
            } catch (IOException | RuntimeException e) {
                result = null;
            }
            deleteCaptureUri();
            final Intent answer = result;
            runOnUiThread(() -> finishWith(answer));
        }).start();
    }

    private Intent picked(Intent data) throws IOException {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        int max = listConfig.multiSelect ? Math.max(1, listConfig.maxNum) : 1;
        ArrayList<String> paths = new ArrayList<>();
        // The system picker does not stop at maxNum, so uris past max are dropped here without
        // notice, whereas ImageSelector's own list screen stops the selection at maxNum.
        for (int i = 0; i < uris.size() && i < max; i++) {
            // The paths returned are new copies in the app's cache, not the picked files
            // themselves as ImageSelector returns them, so they vanish when the cache is cleared.
            paths.add(copy(uris.get(i)));
        }
        if (paths.isEmpty()) {
            return null;
        }
        if (paths.size() == 1 && listConfig.needCrop) {
            paths.set(0, crop(paths.get(0), listConfig.aspectX, listConfig.aspectY, listConfig.outputX, listConfig.outputY));
        }
        return new Intent().putStringArrayListExtra(INTENT_RESULT, paths);
    }

    private Intent captured(Intent data) throws IOException {
        String path;
        if (captureUri != null) {
            path = copy(captureUri);
        } else {
            // Without a place to write to, the camera answers with a small bitmap only.
            Object thumb = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
            if (!(thumb instanceof Bitmap)) {
                return null;
            }
            path = newFile().getAbsolutePath();
            try (OutputStream out = new FileOutputStream(path)) {
                ((Bitmap) thumb).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
        if (cameraConfig != null && cameraConfig.needCrop) {
            path = crop(path, cameraConfig.aspectX, cameraConfig.aspectY, cameraConfig.outputX, cameraConfig.outputY);
        }
        return new Intent().putExtra(INTENT_RESULT, path);
    }

    private void finishWith(Intent result) {
        setResult(result == null ? RESULT_CANCELED : RESULT_OK, result);
        finish();
    }

    /** A MediaStore entry for the camera to write to, or null when the store refuses one. */
    private Uri newCaptureUri() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void deleteCaptureUri() {
        if (captureUri != null) {
            try {
                getContentResolver().delete(captureUri, null, null);
            } catch (RuntimeException ignored) {
                // The entry stays in the gallery.
            }
            captureUri = null;
        }
    }

    private File newFile() {
        File dir = new File(getCacheDir(), "imgsel");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + ".jpg");
    }

    private String copy(Uri uri) throws IOException {
        File file = newFile();
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        return file.getAbsolutePath();
    }

    /** The largest centred part of the image with the aspect aspectX:aspectY, scaled to outputX x outputY. */
    private String crop(String path, int aspectX, int aspectY, int outputX, int outputY) throws IOException {
        if (aspectX <= 0 || aspectY <= 0 || outputX <= 0 || outputY <= 0) {
            return path;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (bounds.outWidth / (options.inSampleSize * 2) >= outputX && bounds.outHeight / (options.inSampleSize * 2) >= outputY) {
            options.inSampleSize *= 2;
        }
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return path;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int cropWidth = width;
        int cropHeight = width * aspectY / aspectX;
        if (cropHeight > height) {
            cropHeight = height;
            cropWidth = height * aspectX / aspectY;
        }
        int left = (width - cropWidth) / 2;
        int top = (height - cropHeight) / 2;
        Bitmap cropped = Bitmap.createBitmap(outputX, outputY, Bitmap.Config.ARGB_8888);
        new Canvas(cropped).drawBitmap(source, new Rect(left, top, left + cropWidth, top + cropHeight),
                new Rect(0, 0, outputX, outputY), new Paint(Paint.FILTER_BITMAP_FLAG));
        source.recycle();
        String croppedPath = newFile().getAbsolutePath();
        try (OutputStream out = new FileOutputStream(croppedPath)) {
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        cropped.recycle();
        return croppedPath;
    }
}
