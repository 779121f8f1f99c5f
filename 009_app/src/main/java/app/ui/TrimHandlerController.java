/*
 * Control panel for the video trim scene. Its show and hide do nothing; it exposes a visibility
 * subject and controls the scene's pending hide-press-effect runnable on the scene's handler.
 */
package app.ui;

import android.os.Handler;

import com.ss.android.ugc.aweme.im.sticker.ugc.video2sticker.ui.VideoTrimRootScene;

public final class TrimHandlerController implements ControlPanel2 {
    public final VideoTrimRootScene scene;
    public final BooleanPairSubject<Boolean> visibility;

    public TrimHandlerController(VideoTrimRootScene videoTrimRootScene) {
        this.scene = videoTrimRootScene;
        // Each controller gets a new subject, which observeVisibility returns as it is.
        this.visibility = new BooleanPairSubject<>();
    }

    @Override // app.ui.ControlPanel2
    public BooleanPairSubject<Boolean> observeVisibility() {
        return this.visibility;
    }

    @Override // app.ui.ControlPanel2
    public void show() {
    }

    @Override // app.ui.ControlPanel2
    public void hide() {
    }

    @Override // app.ui.ControlPanel2
    public void enableGestures() {
        // Only cancels a pending hide-press-effect run and schedules nothing.
        VideoTrimRootScene scene = this.scene;
        ((Handler) scene.handler).removeCallbacks(scene.hidePressEffectRunnable);
    }

    @Override // app.ui.ControlPanel2
    public void reload() {
        VideoTrimRootScene scene = this.scene;
        // Cancel any pending run, then schedule it again
        ((Handler) scene.handler).removeCallbacks(scene.hidePressEffectRunnable);
        // Removing first leaves a single pending copy, so repeated reloads do not stack runs.
        HandlerHelper.schedule(scene.handler, scene.hidePressEffectRunnable);
    }
}
