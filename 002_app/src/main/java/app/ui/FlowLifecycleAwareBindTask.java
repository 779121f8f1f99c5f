/*
 * Runnable that binds a lifecycle-aware flow collector to its owner. If the collector requests a
 * bind-time check and its predicate accepts the owner, the collector's job is cancelled instead;
 * otherwise the collector is added as an observer of the owner's lifecycle. A null owner makes it
 * do nothing, and ignorable failures are swallowed while others are rethrown.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.bytedance.assem.arch.viewModel.internal.FlowLifecycleAwareCollector;

public final class FlowLifecycleAwareBindTask implements Runnable {
    public final FlowLifecycleAwareCollector collector;
    public final CancellableJob job;

    public FlowLifecycleAwareBindTask(FlowLifecycleAwareCollector flowLifecycleAwareCollector, CollectorJob collectorJob) {
        this.collector = flowLifecycleAwareCollector;
        this.job = collectorJob;
    }

    @Override
    public final void run() {
        TraceLogger.begin("FlowLifecycleAwareCollector@f4d6.bind$$inlined$runOnUI$1");
        try {
            FlowLifecycleAwareCollector collector = this.collector;
            LifecycleOwner owner = collector.lifecycleOwner;
            if (owner != null) {
                // Cancels the job instead of observing when the owner matches the cancel check
                if (collector.checkCancelOnBind && (Boolean) collector.shouldCancel.invoke(owner)) {
                    // Cancels with no cause, and the collector is then never added as an observer.
                    this.job.cancel(null);
                } else {
                    owner.getLifecycle().addObserver(this.collector);
                }
            }
        } catch (Throwable th) {
            if (!ExceptionFilter.isIgnorable(th)) {
                throw th;
            }
        }
        TraceLogger.end("FlowLifecycleAwareCollector@f4d6.bind$$inlined$runOnUI$1");
    }
}
