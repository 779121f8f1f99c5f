/*
 * Kotlin no-argument callback that dismisses the loading dialog held in a shared reference and
 * then finishes the given activity.
 */
package app.ui;

import android.app.Activity;

import X._02pH;
import X._02y2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivityFinishAction extends _02pH implements Function0<Unit> {
    public final Activity activity;
    public final _02y2<LoadingDialog3> resultRef;

    public ActivityFinishAction(Activity activity, _02y2 objectRef) {
        super(0);
        this.resultRef = objectRef;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // The dialog is read from the reference's element only when the action runs, so a dialog
        // stored there after construction is still dismissed before the activity finishes.
        ViewUtils.dismissDialog((LoadingDialog3) this.resultRef.element);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
