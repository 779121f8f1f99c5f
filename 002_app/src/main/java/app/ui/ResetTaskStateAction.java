/*
 * No-argument callback that resets the shared PendingTaskState: it cancels and drops the active
 * job, then completes readySignal with Unit if that signal is still open.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetTaskStateAction extends LambdaBase implements Function0 {
    public ResetTaskStateAction() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CancellableJob activeJob = PendingTaskState.activeJob;
        if (activeJob != null) {
            activeJob.cancel(null);
        }
        PendingTaskState.activeJob = null;
        CacheDeferredImpl cacheDeferredImpl = PendingTaskState.readySignal;
        if (cacheDeferredImpl != null) {
            Unit unit = Unit.INSTANCE;
            // The isCompleted check leaves an already completed signal and its value untouched.
            if (!cacheDeferredImpl.isCompleted()) {
                cacheDeferredImpl.complete(unit);
            }
        }
        return Unit.INSTANCE;
    }
}
