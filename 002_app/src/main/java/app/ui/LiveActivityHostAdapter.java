/*
 * Adapts the live wrapper activity to the back-press handler interface. It exposes the activity's
 * original fragment manager and runs callbacks either at once or after that manager is ready,
 * using the activity's originFmPrepared flag and listener list.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

import com.ss.android.ugc.aweme.live.smoothhost.LiveMultiTabWrapperActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LiveActivityHostAdapter implements BackPressHandler {
    public final LiveMultiTabWrapperActivity activity;

    public LiveActivityHostAdapter(final LiveMultiTabWrapperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final FragmentManager getOriginFragmentManager() {
        return this.activity.getOriginSupportFragmentManager();
    }

    @Override
    public final void addListenerWhenOriginFmPrepared(final Function0<Unit> function0) {
        // If the flag is already set the callback runs now; otherwise it is queued until
        // LiveActivityReadyCallback sets the flag and drains the list.
        final boolean prepared = this.activity.originFmPrepared;
        if (prepared) {
            function0.invoke();
        } else {
            this.activity.originFmPreparedListeners.add(function0);
        }
    }
}
