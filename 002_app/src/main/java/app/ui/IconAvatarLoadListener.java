/*
 * Image-load callback for AiSummaryHolder's avatar. On failure it asks the holder for its fallback
 * avatar for the given reply; success, size and release events are ignored.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class IconAvatarLoadListener implements AnimationCallback2 {

    public final AiSummaryHolder holder;
    public final AiReplyMessageModelLite reply;

    public IconAvatarLoadListener(AiSummaryHolder holder, AiReplyMessageModelLite reply) {
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public final void onFailure(String id, Exception e) {
        this.holder.applyFallbackAvatar(this.reply);
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onImageSize(int w, int h, String url) {
    }

    @Override
    public final void onFinalImageSet(Animatable animatable) {
    }
}
