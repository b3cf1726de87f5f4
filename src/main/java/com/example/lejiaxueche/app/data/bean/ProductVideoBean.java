/*
 * Product with its price pair, purchase flag and video list, returned by getProductVideo. Both
 * classes are Serializable, so the whole object can be written to a stream or passed between
 * screens as one value.
 */
package com.example.lejiaxueche.app.data.bean;

import java.io.Serializable;
import java.util.List;

public class ProductVideoBean implements Serializable {
    private String productId;
    private String productName;
    private double fee;
    private double originalFee;
    /**
     * A string rather than a boolean, so callers compare its text.
     */
    private String isBuy;
    /**
     * Serializing this bean also serializes each VideosBean, which is why the nested class
     * implements Serializable too.
     */
    private List<VideosBean> videos;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public double getFee() {
        return fee;
    }

    public double getOriginalFee() {
        return originalFee;
    }

    public String getIsBuy() {
        return isBuy;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    public static class VideosBean implements Serializable {
        private String videoId;
        private String videoName;
        private String videoPicUrl;

        public String getVideoId() {
            return videoId;
        }

        public String getVideoName() {
            return videoName;
        }

        public String getVideoPicUrl() {
            return videoPicUrl;
        }
    }
}
