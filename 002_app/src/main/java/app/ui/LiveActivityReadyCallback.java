/*
 * Marks the live wrapper activity's original fragment manager as ready and runs the callbacks
 * queued while it was not.
 */
package app.ui;

import com.ss.android.ugc.aweme.live.smoothhost.LiveMultiTabWrapperActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveActivityReadyCallback implements ActivityReadyListener {
    public final LiveMultiTabWrapperActivity activity;

    public LiveActivityReadyCallback(final LiveMultiTabWrapperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityReady() {
        // Only when hostScene is null does it set originFmPrepared and invoke each queued
        // listener; with a host scene present nothing happens.
        final boolean isPrepared = this.activity.hostScene != null;
        if (!isPrepared) {
            this.activity.originFmPrepared = true;
            for (final Function0<Unit> fn : this.activity.originFmPreparedListeners) {
                fn.invoke();
            }
        }
    }
}
