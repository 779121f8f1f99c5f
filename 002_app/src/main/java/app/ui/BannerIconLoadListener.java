/*
 * Image load callback for the banner's left image. On both failure and final image set, it posts a
 * runnable bound to the banner through HandlerHook.viewPost against the left image, passing 60 on
 * failure and 59 on success.
 */
package app.ui;

import Y.ARunnableS125S0100000_29_I1;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class BannerIconLoadListener extends ImageDisplayCallback {
    public final BannerContentView banner;

    public BannerIconLoadListener(BannerContentView bannerContentView) {
        this.banner = bannerContentView;
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable th) {
        HandlerHook.viewPost(this.banner.leftImage, new ARunnableS125S0100000_29_I1(this.banner, 60));
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, LoadedImageInfo imageInfo, Animatable animatable) {
        HandlerHook.viewPost(this.banner.leftImage, new ARunnableS125S0100000_29_I1(this.banner, 59));
    }
}
