/*
 * No-argument callback that tears down a ShareViewModel. It cancels the coroutine scope first,
 * then the active and pending jobs when present, then clears the handler.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobSupport;

public final class ReleaseResourcesAction extends LambdaBase implements Function0 {
    public final ShareViewModel owner;

    @Override
    public final Object invoke() {
        ShareViewModel vm = owner;
        CoroutineScopeFactory.cancelScope(vm.scope, null);
        JobSupport job = vm.activeJob;
        if (job != null) {
            job.cancel(null);
        }
        JobSupport job2 = vm.pendingJob;
        if (job2 != null) {
            job2.cancel(null);
        }
        // A null token removes every queued callback and message, not just one kind.
        vm.handler.removeCallbacksAndMessages(null);
        return Unit.INSTANCE;
    }

    public ReleaseResourcesAction(ShareViewModel vm) {
        super(0);
        this.owner = vm;
    }
}
