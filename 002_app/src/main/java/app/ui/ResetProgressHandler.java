/*
 * Tap callback that resets a helper, snaps current progress to the target, and restarts an
 * expand/collapse coroutine. All of its state lives in mutable states shared with the caller. The
 * job slot lets each tap cancel the one launched by the previous tap.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetProgressHandler extends LambdaBase implements Function1<Object, Object> {
    public final CoroutineScope scope;
    public final MutableState<ToastHelper5> toastHelper;
    public final MutableState<Float> targetProgress;
    public final MutableState<Float> currentProgress;
    public final MutableState<Job> pendingJob;
    public final MutableState<Boolean> isExpanded;
    public final MutableState<Boolean> isCollapsed;

    public ResetProgressHandler(CoroutineScope coroutineScope, MutableState<ToastHelper5> mutableState, MutableState<Float> mutableState2, MutableState<Float> mutableState3, MutableState<Job> mutableState4, MutableState<Boolean> mutableState5, MutableState<Boolean> mutableState6) {
        super(1);
        this.scope = coroutineScope;
        this.toastHelper = mutableState;
        this.targetProgress = mutableState2;
        this.currentProgress = mutableState3;
        this.pendingJob = mutableState4;
        this.isExpanded = mutableState5;
        this.isCollapsed = mutableState6;
    }

    @Override
    public final Object invoke(Object arg) {
        // The argument must be a DensityScope, or the cast throws ClassCastException.
        DensityScope detectTapGestures = (DensityScope) arg;
        // The helper held in toastHelper is updated with 0 before progress is touched.
        this.toastHelper.getValue().update(0);
        // Copying the target into current makes any in-between progress jump straight to the
        // target, for example from 0.3 to 0.8.
        this.currentProgress.setValue(((Number) this.targetProgress.getValue()).floatValue());
        Job job = this.pendingJob.getValue();
        // Cancelling the old job before launching means calls made one after another leave at most
        // one ExpandCollapseAction running from this handler.
        if (job != null) {
            job.cancel(null);
        }
        ExpandCollapseAction expandCollapseBlock = new ExpandCollapseAction(this.isExpanded, this.isCollapsed, null);
        // The new job is stored so the next tap can cancel it.
        this.pendingJob.setValue(CoroutineLauncher.launch(this.scope, null, null, expandCollapseBlock, 3));
        return Unit.INSTANCE;
    }
}
