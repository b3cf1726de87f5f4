/*
 * Lazily builds and caches shared Glide request options and bitmap transformations, one static
 * field per variant. Each getter is synchronized, so concurrent first calls still create a single
 * instance. Later calls return that same object. The options differ in crop, circle transform and
 * placeholder or error drawables.
 */
package com.example.lejiaxueche.slc.app.appbase.utils;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.lejiaxueche.R;

public class GlideUtils {

    /**
     * Null until the first getCenterCropOptions call, then reused for every load that asks for it.
     */
    private static RequestOptions centerCropOptions;

    /**
     * The synchronized static getter locks on the class, so the null check and the assignment
     * cannot interleave between threads.
     */
    public static synchronized RequestOptions getCenterCropOptions(){
       if(centerCropOptions==null) {
           centerCropOptions = new RequestOptions()
                   .centerCrop()
                   .placeholder(R.drawable.slc_mp_ic_loading_anim)
                   .error(R.drawable.slc_mp_ic_loading_failure);
       }
        return centerCropOptions;
    }

    private static RequestOptions userIconRequestOptions;

    /**
     * Avatar options: centre-cropped, then clipped to a circle, with the default user icon for
     * both loading and failure.
     */
    public static synchronized RequestOptions getUserIconRequestOptions() {
        if (userIconRequestOptions == null) {
            userIconRequestOptions = new RequestOptions()
                    .centerCrop()
                    .transform(new CircleCrop())
                    .placeholder(R.drawable.ic_def_user_icon)
                    .error(R.drawable.ic_def_user_icon);
        }
        return userIconRequestOptions;
    }

    private static RequestOptions headRequestOptions;

    /**
     * Same as the avatar options but without the circle transform, and with a mipmap head image as
     * fallback.
     */
    public static synchronized RequestOptions getHeadRequestOptions() {
        if (headRequestOptions == null) {
            headRequestOptions = new RequestOptions()
                    .centerCrop()
                    .placeholder(R.mipmap.app_ic_def_user_head)
                    .error(R.mipmap.app_ic_def_user_head);
        }
        return headRequestOptions;
    }

    private static RequestOptions photoReviewOptions;

    public static synchronized RequestOptions getPhotoReviewOptions() {
        if (photoReviewOptions == null) {
            photoReviewOptions = new RequestOptions()
                    .placeholder(R.drawable.slc_mp_ic_loading_anim)
                    .error(R.drawable.slc_mp_ic_loading_failure)
                    .skipMemoryCache(false);
        }
        return photoReviewOptions;
    }

    private static BitmapTransformation roundedCornersTransformation;

    //圆角半径 8dp
    public static synchronized BitmapTransformation getRoundedCornersTransformation8() {
        if (roundedCornersTransformation == null) {
            // The dp-to-pixel conversion runs once, so the radius in pixels is fixed by the
            // display density at the first call.
            roundedCornersTransformation = new RoundedCorners(SizeUtils.dp2px(8));
        }
        return roundedCornersTransformation;
    }

    private static BitmapTransformation centerCropTransformation;

    public static synchronized BitmapTransformation getCenterCropTransformation() {
        if (centerCropTransformation == null) {
            centerCropTransformation = new CenterCrop();
        }
        return centerCropTransformation;
    }

}
