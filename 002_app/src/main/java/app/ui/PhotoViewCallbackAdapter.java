/*
 * Implements every PhotoViewCallback method as a no-op, so a subclass such as
 * PhotoViewCallbackImpl overrides only the events it needs and ignores the rest.
 */
package app.ui;

import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;

public class PhotoViewCallbackAdapter implements PhotoViewCallback {
    @Override
    public void onItemShown(int i, int i2, int i3) {
    }

    @Override
    public void onViewReady(View view) {
    }

    @Override
    public void onImageLoaded(SmartImageView smartImageView, boolean z) {
    }

    @Override
    public void onScrollChanged(int i, int i2) {
    }

    @Override
    public void onProgressUpdate(int i, int i2, long j) {
    }
}
