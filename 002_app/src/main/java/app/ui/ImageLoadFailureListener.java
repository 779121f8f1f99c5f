/*
 * Retries an avatar image when a load fails by building a request from the stored url, attaching
 * it to the avatar view and starting the load.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

import com.bytedance.mt.protector.impl.UriProtector;

public final class ImageLoadFailureListener extends BaseControllerListener {
    public final String url;
    public final AvatarView2 avatarView;

    public ImageLoadFailureListener(AvatarView2 avatarView, String url) {
        this.url = url;
        this.avatarView = avatarView;
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable th) {
        String str = this.url;
        // A null or empty url turns a failure into a no-op, so no retry is made.
        if (str != null && str.length() != 0) {
            ImageRequest2 imageRequestBuild = ImageLoader.fromUri(UriProtector.parse(this.url));
            imageRequestBuild.attachTo(this.avatarView);
            ViewUtils.loadImage(imageRequestBuild);
        }
    }

    /**
     * Successful loads need no action here.
     */
    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageInfo3 imageInfo3, Animatable animatable) {
    }
}
