/*
 * Image load callback for the banner's center image that also keeps the URL it was created for.
 * Both outcomes post a runnable carrying the banner and that URL through HandlerHook.viewPost
 * against the center image, passing 7 on failure and 6 on success.
 */
package app.ui;

import Y.ARunnableS20S1100000_29_I1;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class BannerImageLoadListener extends ImageDisplayCallback {
    public final BannerContentView banner;
    public final String imageUrl;

    public BannerImageLoadListener(BannerContentView bannerContentView, String str) {
        this.banner = bannerContentView;
        this.imageUrl = str;
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable th) {
        HandlerHook.viewPost(this.banner.centerImage, new ARunnableS20S1100000_29_I1(this.banner, this.imageUrl, 7));
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, LoadedImageInfo imageInfo, Animatable animatable) {
        HandlerHook.viewPost(this.banner.centerImage, new ARunnableS20S1100000_29_I1(this.banner, this.imageUrl, 6));
    }
}
