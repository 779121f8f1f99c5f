/*
 * Cancels the held job only while it is active, and always drops the reference afterwards, so a
 * second cancel does nothing.
 */
package app.ui;

import X._03W0;
import X._03XZ;

import kotlinx.coroutines.JobSupport;

// 取消仍在运行的协程Job
public final class JobCanceller implements Cancellable4 {
    public final _03W0 scope;
    public _03XZ job;

    public JobCanceller(final _03W0 scope) {
        this.scope = scope;
    }

    @Override
    public final void cancel() {
        final JobSupport e;
        boolean b = true;
        if (job == null || !job.isActive()) {
            b = false;
        }
        if (b && (e = job) != null) {
            e.LIZ(null);
        }
        job = null;
    }
}
