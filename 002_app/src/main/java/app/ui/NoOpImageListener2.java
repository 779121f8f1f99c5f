/*
 * Image callback whose six methods all have empty bodies, so submits, intermediate and final
 * results, failures and releases are received and ignored. It fits wherever an ImageCallback is
 * required but no response is wanted.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class NoOpImageListener2 implements ImageCallback {
    @Override
    public final void onFailure(Uri uri, View view, Throwable throwable) {
    }

    @Override
    public final void onFinalImageSet(Uri uri, View view, ImageInfo imageInfo, Animatable animatable) {
    }

    @Override
    public final void onIntermediateImageFailed(Uri uri, Throwable throwable) {
    }

    @Override
    public final void onIntermediateImageSet(Uri uri, ImageInfo imageInfo) {
    }

    @Override
    public final void onRelease(Uri uri) {
    }

    @Override
    public final void onSubmit(Uri uri, View view) {
    }
}
