/*
 * Link strategy whose resolution is the video size reported by the WidgetState's live play
 * controller. getRect always returns null, and reset and update do nothing.
 */
package app.ui;

import android.graphics.Rect;

import kotlin.Pair;

public final class PrimaryResolutionProvider extends LinkStrategy {
    public PrimaryResolutionProvider(WidgetState controller) {
        super();
        this.controller = controller;
    }

    public final WidgetState controller;

    @Override
    public final Pair<Integer, Integer> getResolution() {
        // j is the height fallback; width and height each become 0 when the controller or its
        // video size is null.
        int j = 0;
        int width;
        if (controller.livePlayController != null) {
            // getVideoSize is called again for the height, so width and height come from two
            // separate calls.
            Pair<Integer, Integer> videoSize = controller.livePlayController.getVideoSize();
            if (videoSize != null) {
                width = ((Number) videoSize.getFirst()).intValue();
            } else {
                width = 0;
            }
        } else {
            width = 0;
        }
        int height;
        if (controller.livePlayController != null) {
            Pair<Integer, Integer> videoSize2 = controller.livePlayController.getVideoSize();
            if (videoSize2 != null) {
                height = ((Number) videoSize2.getSecond()).intValue();
            } else {
                height = j;
            }
        } else {
            height = j;
        }
        // A 720x1280 video gives Pair(720, 1280); no controller gives Pair(0, 0).
        return new Pair<>(width, height);
    }

    @Override
    public final Rect getRect() {
        // This strategy never supplies a rectangle.
        return null;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final void update(Rect rect, Pair<Integer, Integer> pair) {
    }
}
