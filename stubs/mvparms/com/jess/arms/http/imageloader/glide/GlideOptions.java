// Stand-in for MVPArms: its Glide request options type (Glide's own RequestOptions does the work).
package com.jess.arms.http.imageloader.glide;

import com.bumptech.glide.request.RequestOptions;

public final class GlideOptions extends RequestOptions {
}
