/*
 * Image-load callback for AiReplyViewHolder's avatar. Only failure matters: it redraws the
 * fallback avatar for the reply it was created with, and the other callbacks do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class HighlightAvatarLoadListener implements AnimationCallback2 {

    public final AiReplyViewHolder holder;
    public final CommentReplyMessageItem reply;

    public HighlightAvatarLoadListener(AiReplyViewHolder holder, CommentReplyMessageItem reply) {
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
