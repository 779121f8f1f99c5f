/*
 * Offers the host image-loading interface with no loading behind it. Load and prefetch calls do
 * nothing and invoke no callback, and isImageCached reports false. The URL query returns an empty
 * string and the cache-directory query returns null.
 */
package com.bytedance.android.livesdkapi.host.dummy;

import app.ui.BitmapCallback2;
import app.ui.ImageLoader;

import android.content.Context;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.android.livesdkapi.host.IHostFrescoHelper;

public class LiveHostFrescoHelperDummy implements IHostFrescoHelper {


    @Override
    public final void loadImageWithCallback(ImageModel imageModel, BitmapCallback2 callback) {
    }

    @Override
    public final void loadImageInto(ImageLoader imageLoader, Context context, String uri, String target) {

    }

    @Override
    public final void prefetchImage(String url) {
    }

    @Override
    public final String getImageUrl(ImageModel model) {
        return "";
    }

    @Override
    public final void evictImageCache(String imageUrl) {
        return;
    }

    @Override
    public final boolean isImageCached(ImageModel model) {
        return false;
    }

    @Override
    public final String getImageCacheDir() {
        // Null, not the empty string that getImageUrl returns, so callers have to check for null
        // before building a path from it.
        return null;
    }
}
