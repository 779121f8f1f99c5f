/*
 * Launches a coroutine timer job that captures this object and the given action. A second start
 * while the previous job is active only prints a message; it does not restart or queue anything.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.JobSupport;

public final class DelayedTimer {

    public final long delayMillis;

    /**
     * Last launched job; it is null before the first start and is kept after it finishes, which is
     * why start tests isActive and not just null.
     */
    public CoroutineJob job;

    public final void start(Function0<Unit> action) {

        JobSupport current = this.job;
        if (current != null && current.isActive()) {
            System.out.println((Object) "Timer is already running.");
        } else {
            this.job = CoroutineLauncher.launch(CoroutineScopeFactory.create(), null, null, new TimerJob(this, action, null), 3);
        }

    }

    public DelayedTimer(long delayMillis) {
        this.delayMillis = delayMillis;
    }
}
