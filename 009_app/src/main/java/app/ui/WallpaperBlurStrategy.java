/*
 * Blurs images by adding a wallpaper blur processor to the image load request, so the decoded
 * bitmap is already blurred and no view effect is needed.
 */
package app.ui;

import android.content.Context;

import com.bytedance.lighten.loader.SmartImageView;

/**
 * Applies the blur as an image processor when the image is loaded.
 */
public final class WallpaperBlurStrategy implements BlurStrategy {
    public final WallpaperBlurProcessor blurProcessor;
    public final boolean blurEnabled;

    public WallpaperBlurStrategy(Context context) {
        this.blurProcessor = new WallpaperBlurProcessor(context);
        this.blurEnabled = true;
    }

    @Override
    public ImageRequest applyToRequest(ImageRequest request, boolean isMe) {
        if (isMe) {
            // Only the user's own image gets the processor; other requests load unprocessed.
            request.addProcessor(blurProcessor);
        }
        return request;
    }

    @Override
    public void clearEffect(SmartImageView image) {
        // No-op
    }

    @Override
    public void applyEffect(SmartImageView image, boolean isMe) {
        // No-op
    }

    @Override
    public boolean isBlurEnabled() {
        // Always true, as the constructor sets it and nothing changes it.
        return blurEnabled;
    }
}
