/*
 * Applies a loaded bitmap as the background of a LinearLayout, wrapped in a ResourceBitmapDrawable
 * built from the host view's resources. Only a successful, non-null load changes anything. Cancel,
 * failure and progress are ignored, so the layout keeps its previous background.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.widget.LinearLayout;

public final class BackgroundImageListener implements BitmapLoadCallback {
    public final HostView view;
    public final LinearLayout layout;

    public BackgroundImageListener(HostView view, LinearLayout linearLayout) {
        this.view = view;
        this.layout = linearLayout;
    }

    @Override
    public final void onBitmapLoaded(Bitmap bitmap) {
        // A null bitmap leaves the current background untouched.
        if (bitmap != null) {
            HostView hostView = this.view;
            LinearLayout linearLayout = this.layout;
            Resources resources = hostView.getContext().getResources();
            linearLayout.setBackground(new ResourceBitmapDrawable(resources, bitmap));
        }
    }

    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onFailed(Throwable th) {
    }

    @Override
    public final void onProgress(float f) {
    }
}
