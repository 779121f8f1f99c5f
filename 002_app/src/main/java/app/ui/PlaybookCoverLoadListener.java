/*
 * Image load listener that only logs. Success writes a fixed message. Failure adds the exception
 * message, or the text "null" when e or its message is null. The image-set and release events do
 * nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;

public final class PlaybookCoverLoadListener implements AnimationCallback2 {

    @Override
    public final void onSuccess(int w, int h, String url) {
        Logger13.info("MatchPlaybookExpandableViewBinder", "Front cover load success");
    }

    @Override
    public final void onFailure(String url, Exception e) {
        Logger13.info("MatchPlaybookExpandableViewBinder",
                StringBuilderPool.release(StringBuilderPool.obtain().append("Front cover load failed, ").append(e != null ? e.getMessage() : null)));
    }

    @Override
    public final void onImageSet(Animatable animatable) {
    }

    @Override
    public final void onReleased() {
    }
}
