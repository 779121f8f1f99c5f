/*
 * Records the game-points icon load on the points manager. The final image sets the loaded flag
 * and stores the time elapsed since the value in the holder, and a failure clears the flag. A
 * retry overwrites the holder's start time, so the duration measures only the last attempt.
 */
package app.ui;

import android.graphics.drawable.Animatable;

import com.bytedance.android.livesdk.game.points.GamePointsMgr;

public final class GamePointsIconLoadListener implements ImageLoadCallback {
    public final LongHolder startTimeHolder;
    public final GamePointsMgr pointsMgr;

    public GamePointsIconLoadListener(LongHolder startTimeHolder, GamePointsMgr pointsMgr) {
        this.startTimeHolder = startTimeHolder;
        this.pointsMgr = pointsMgr;
    }

    @Override
    public final void onImageSet(Animatable drawable) {
    }

    @Override
    public final void onFinalImageSet(int width, int height, String uri) {
        GamePointsMgr mgr = this.pointsMgr;
        mgr.iconLoaded = true;
        // The holder is passed in rather than owned, so its start time is set by whoever created
        // it until a retry replaces it.
        mgr.iconLoadDuration = System.currentTimeMillis() - (this.startTimeHolder.element);
    }

    @Override
    public final void onFailure(String uri, Exception exception) {
        this.pointsMgr.iconLoaded = false;
    }

    @Override
    public final void onRetry() {
        (this.startTimeHolder.element) = System.currentTimeMillis();
    }

}
