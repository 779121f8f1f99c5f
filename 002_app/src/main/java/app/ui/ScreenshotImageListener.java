/*
 * Image-load listener for a TaskHolder's screenshot view that reacts only to load failures. On
 * failure it resizes the screenshot to a square of the holder's imageSize. Every other callback
 * does nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

/**
 * Sizes the screenshot image to a square of the holder's size when loading fails.
 */
public final class ScreenshotImageListener implements ImageLoadListener {
    public final TaskHolder holder;

    public ScreenshotImageListener(TaskHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoadStart(Uri uri, View view) {
    }

    @Override
    public void onFinalImageSet(Uri uri, View view, ImageInfo3 info, Animatable animatable) {
    }

    @Override
    public void onFailure(Uri uri, View view, Throwable throwable) {
        View screenshot = holder.getScreenshotImage();
        // Without a screenshot view there is nothing to resize.
        if (screenshot != null) {
            int imageSize = holder.imageSize;
            ViewGroup.LayoutParams params = screenshot.getLayoutParams();
            // Width and height both take imageSize, so an imageSize of 120 gives a 120 by 120 view
            // even though no image loaded.
            params.width = imageSize;
            params.height = imageSize;
            // The mutated params are handed back to the view through ViewUtils.applyLayoutParams.
            ViewUtils.applyLayoutParams(screenshot, params);
        }
    }

    @Override
    public void onImageInfo(Uri uri, ImageInfo3 info) {
    }

    @Override
    public void onSubmitFailure(Uri uri, Throwable throwable) {
    }

    @Override
    public void onRelease(Uri uri) {
    }
}
