/*
 * Turns child-scene lifecycle events into one of two calls on the live wrapper activity. Creating,
 * restoring, attaching, starting, resuming, becoming visible, shown or focused all count as
 * active. Stopping, pausing, hiding, detaching, saving state, and the host pausing, stopping or
 * being destroyed count as inactive. The scene argument is never read, so the activity learns only
 * that some child changed, not which one. Several of these callbacks can fire for one transition,
 * so the activity may get the same signal repeatedly and must tolerate it.
 */
package app.ui;

import android.os.Bundle;

import com.bytedance.scene.Scene;
import com.ss.android.ugc.aweme.live.smoothhost.LiveMultiTabWrapperActivity;

public final class LiveSceneLifecycleListener extends SceneLifecycleCallbacks {
    public final LiveMultiTabWrapperActivity activity;

    public LiveSceneLifecycleListener(final LiveMultiTabWrapperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSceneAttached(final Scene scene) {
        this.activity.onChildSceneActive();
    }

    @Override
    public final void onSceneViewAttached(final Scene scene) {
        this.activity.onChildSceneActive();
    }

    @Override
    public final void onSceneDetached(final Scene scene) {
        this.activity.onChildSceneInactive();
    }

    @Override
    public final void onSceneHostStopped() {
        this.activity.onChildSceneInactive();
    }

    @Override
    public final void onSceneViewDetached(final Scene scene) {
        this.activity.onChildSceneInactive();
    }

    @Override
    public final void onSceneStopped(final Scene scene) {
        this.activity.onChildSceneInactive();
    }

    @Override
    public final void onSceneCreating(final Scene scene, final Bundle bundle) {
        this.activity.onChildSceneActive();
    }

    @Override
    public final void onSceneStarting(final Scene scene) {
        this.activity.onChildSceneActive();
    }

    @Override
    public final void onSceneResuming(final Scene scene) {
        this.activity.onChildSceneActive();
    }

    @Override
    public final void onSceneVisible(final Scene scene) {
        this.activity.onChildSceneActive();
    }

    /**
     * Saving state is grouped with stop and pause as an inactive signal rather than being ignored.
     */
    @Override
    public final void onSceneSavingState(final Scene scene, final Bundle bundle) {
        this.activity.onChildSceneInactive();
    }

    @Override
    public final void onSceneShown(final Scene scene) {
        this.activity.onChildSceneActive();
    }

    @Override
    public final void onSceneFocused(final Scene scene) {
        this.activity.onChildSceneActive();
    }

    @Override
    public final void onSceneHostPaused() {
        this.activity.onChildSceneInactive();
    }

    @Override
    public final void onSceneHostDestroyed() {
        this.activity.onChildSceneInactive();
    }

    @Override
    public final void onScenePaused(final Scene scene) {
        this.activity.onChildSceneInactive();
    }

    @Override
    public final void onSceneHidden(final Scene scene) {
        this.activity.onChildSceneInactive();
    }

    /**
     * Restoring counts as active, matching onSceneCreating above.
     */
    @Override
    public final void onSceneRestoring(final Scene scene, final Bundle bundle) {
        this.activity.onChildSceneActive();
    }
}
