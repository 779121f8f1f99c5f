/*
 * Image listener whose animated-image and view-carrying failure callbacks do nothing; the other
 * callbacks keep BaseImageListener's behavior.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;

public final class NoOpImageListener extends BaseImageListener {
    @Override
    public final void onAnimatedImageSet(Uri uri, View view, ImageInfo3 imageInfo3, Animatable animatable) {
    }

    @Override
    public final void onFailureWithView(Uri uri, View view, Throwable th) {
    }
}
