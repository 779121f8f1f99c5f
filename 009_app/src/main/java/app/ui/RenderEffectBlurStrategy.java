/*
 * Blurs images by setting a render effect on the image view itself rather than by processing the
 * loaded bitmap.
 */
package app.ui;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bytedance.lighten.loader.SmartImageView;

/**
 * Applies the blur as a RenderEffect on the view.
 */
public final class RenderEffectBlurStrategy implements BlurStrategy {
    /**
     * One shared effect is used by every instance: an 18 by 18 blur with clamped edges.
     */
    public static final RenderEffect blurEffect;

    @Override
    public ImageRequest applyToRequest(ImageRequest request, boolean isMe) {
        // The request is left unchanged because the blur is applied to the view, not to the
        // decoded bitmap.
        return request;
    }

    @Override
    public void clearEffect(SmartImageView image) {
        ((ImageView) image).setRenderEffect(null);
    }

    @Override
    public void applyEffect(SmartImageView image, boolean isMe) {
        // Only the user's own image is blurred; for others null clears any effect left by earlier
        // use of the view.
        RenderEffect effect = isMe ? blurEffect : null;
        ((ImageView) image).setRenderEffect(effect);
    }

    @Override
    public boolean isBlurEnabled() {
        // Reports blur as disabled even though applyEffect still sets the effect.
        return false;
    }

    static {
        blurEffect = RenderEffect.createBlurEffect(18.0f, 18.0f, Shader.TileMode.CLAMP);
    }
}
