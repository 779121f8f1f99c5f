/*
 * Rejects an incoming call from the lock-screen activity and closes it. A Disconnect action with
 * cause REJECTED goes to the activity first. The activity then finishes,
 * ActivityHelper2.dismissAll runs on it, and the exit transition is turned off.
 */
package app.ui;

import android.app.Activity;
import android.telecom.DisconnectCause;

import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitAction;
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitLockScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Rejects the call from the lock screen and closes the activity without animation.
 */
public final class CallkitLockScreenDisconnectAction extends Lambda implements Function0<Unit> {
    public final CallkitLockScreenActivity activity;

    public CallkitLockScreenDisconnectAction(CallkitLockScreenActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        this.activity.handleAction(new CallkitAction.Disconnect(new DisconnectCause(DisconnectCause.REJECTED)));
        ((AssemActivityBase) this.activity).finish();
        // A throwable from dismissAll is swallowed, so the transition override and the Unit return
        // still run.
        try {
            ActivityHelper2.dismissAll((Activity) this.activity);
        } catch (Throwable e) {
        }
        ((Activity) this.activity).overridePendingTransition(0, 0);
        return Unit.INSTANCE;
    }
}
