/*
 * Drives a sticker image during a light animation. When enabled, it shows the image at zero alpha
 * and fades it with the progress value; when disabled, it hides the image. The callback receives
 * the enabled flag, plus true at start and false at end.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LightAnimationListener implements LightAnimationCallback {
    public final boolean enabled;
    public final StickerImageHolder holder;
    public final Function2<Boolean, Boolean, Unit> callback;

    @SuppressWarnings("unchecked")
    public LightAnimationListener(boolean isEnabled, StickerImageHolder stickerHolder, Function2<? super Boolean, ? super Boolean, Unit> onChanged) {
        this.enabled = isEnabled;
        this.holder = stickerHolder;
        this.callback = (Function2<Boolean, Boolean, Unit>) onChanged;
    }

    @Override
    public void onStart() {
        if (this.enabled) {
            // The values 0 and 8 match View.VISIBLE and View.GONE. Alpha starts at 0 so that
            // onProgress fades the image in.
            ViewUtils.setVisibility(0, this.holder.imageView);
            ViewUtils.setAlpha(this.holder.imageView, 0.0f);
        } else {
            ViewUtils.setVisibility(8, this.holder.imageView);
        }
        this.callback.invoke(this.enabled, true);
    }

    @Override
    public void onProgress(float progress) {
        if (this.enabled) {
            // Progress is used directly as alpha, so 0.5 gives half opacity. Disabled runs leave
            // the hidden view untouched.
            ViewUtils.setAlpha(this.holder.imageView, progress);
        }
    }

    @Override
    public void onEnd() {
        this.callback.invoke(this.enabled, false);
    }
}
