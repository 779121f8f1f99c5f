/*
 * Image-load callback bound to one FrameLayout: a successful load changes nothing, while a failure
 * hands that layout to ViewVisibility3.apply.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

public final class FrameLayoutImageListener extends BaseImageLoadListener {
    public final FrameLayout layout;

    public FrameLayoutImageListener(FrameLayout layout) {
        this.layout = layout;
    }

    /**
     * Success leaves the layout exactly as it was.
     */
    @Override
    public final void onSuccess(Uri uri, View view, ImageInfo3 imageInfo, Animatable anim) {
    }

    @Override
    public final void onFailure(Uri uri, View view, Throwable throwable) {
        // Runs once per reported failure; the uri, view and throwable are not consulted.
        ViewVisibility3.apply(layout);
    }
}
