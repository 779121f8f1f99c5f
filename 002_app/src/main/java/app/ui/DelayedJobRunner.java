/*
 * Keeps at most one delayed coroutine job for a TaskScope: schedule calls LIZ(null) on the job it
 * holds, then launches a DelayedJobBlock carrying the delay and the three callbacks and stores the
 * new job. cancel calls LIZ(null) on the held job and forgets it.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobSupport;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 延迟执行器：统一维护“上一轮 job”。
 */
public final class DelayedJobRunner {

    public final TaskScope scope;

    @Nullable
    public CoroutineJob job;

    public DelayedJobRunner(@NotNull TaskScope scope) {
        this.scope = scope;
    }

    /**
     * 取消上一轮延迟执行并重新调度；若 delayMs<=0 则不做任何事。
     */
    public final void schedule(final long delayMs, @NotNull final Function0<Unit> block, @NotNull final Function0<Unit> onDelay, @NotNull final Function0<Unit> onCancel) {
        // A non-positive delay returns before anything else, so the earlier job keeps running and
        // job is unchanged.
        if (delayMs <= 0L) {
            return;
        }
        JobSupport previous = job;
        if (previous != null) {
            previous.LIZ(null);
        }

        this.job = CoroutineLauncher.launch$default(scope, null, null, new DelayedJobBlock(delayMs, block, onDelay, onCancel, null), 3);
    }

    public final void cancel() {
        JobSupport previous = job;
        if (previous != null) {
            previous.LIZ(null);
        }

        // Clearing the reference makes a later cancel or schedule skip the LIZ call.
        job = null;
    }

}
