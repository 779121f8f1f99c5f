/*
 * The activity and the Answer action are fixed at construction. Invoking runs the visibility step
 * before the action, so the content is shown by the time the answer is handled.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitAction;
import com.ss.android.ugc.aweme.im.callroom.callkit.CallkitLockScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Makes the activity content visible and forwards the answer action to the
 * {@link CallkitLockScreenActivity}.
 */
public final class CallkitLockScreenDismissAction extends Lambda implements Function0<Unit> {
    public final CallkitLockScreenActivity activity;
    public final CallkitAction.Answer answer;

    public CallkitLockScreenDismissAction(CallkitLockScreenActivity activity, CallkitAction.Answer answer) {
        super(0);
        this.activity = activity;
        this.answer = answer;
    }

    @Override
    public Unit invoke() {
        View findViewById = this.activity.findViewById(android.R.id.content);
        // If the content view lookup returns null, visibility is left alone and only the action is
        // forwarded.
        if (findViewById != null) {
            ViewUtils.setVisibility(0, findViewById);
        }
        this.activity.handleAction(this.answer);
        return Unit.INSTANCE;
    }
}
