/*
 * An image callback for a cover widget whose one effect is to stamp the time into the room state's
 * render timing when an image is set. The animation, release and failure callbacks do nothing.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.ss.android.ugc.aweme.feed.adapter.widget.CoverViewVideoAboveWidget;

public final class CoverImageListener implements AnimationCallback2 {
    public final CoverViewVideoAboveWidget widget;

    public CoverImageListener(CoverViewVideoAboveWidget target) {
        this.widget = target;
    }

    @Override
    public final void onAnimationReady(Animatable animatable) {
    }

    @Override
    public final void onRelease() {
    }

    @Override
    public final void onImageSet(int width, int height, String str) {
        AwemeContext2 roomState = this.widget.getRoomState();
        // Either the room state or its timing may be null, and then nothing is recorded.
        if (roomState != null) {
            RenderTiming timing = roomState.timing;
            if (timing != null) {
                // This stores wall-clock milliseconds from System.currentTimeMillis; the width,
                // height and string arguments are ignored.
                timing.renderTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public final void onImageFailed(String str, Exception exc) {
    }
}
