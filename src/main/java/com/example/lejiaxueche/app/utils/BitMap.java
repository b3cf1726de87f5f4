package com.example.lejiaxueche.app.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches a picture from the network, for the thumbnail of a WeChat share.
 */
public class BitMap {

    public static BitMap getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * Downloads and decodes the picture; blocks, so call it off the main thread. Goes through the
     * client handed to OkHttpUtil.init, and answers null without it or when the download fails.
     */
    public Bitmap returnBitMap(String url) {
        OkHttpClient client = OkHttpUtil.client();
        if (client == null || url == null) {
            return null;
        }
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            byte[] bytes = response.body().bytes();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException | IllegalArgumentException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static class Holder {
        private static final BitMap INSTANCE = new BitMap();
    }
}
