/*
 * Reports how long a view model took to load for a scope, using a start value stored in a shared
 * cache under the scope and view model name.
 */
package app.ui;

import com.bytedance.assem.arch.viewModel.AssemVMLazy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelLoadTimeReportTask extends LambdaBase implements Function0 {
    public final ContactUser scope;
    public final String vmName;
    public final long startTime;
    public final boolean reuseLoaded;
    public final AssemVMLazy vmLazy;

    public ViewModelLoadTimeReportTask(ContactUser scope, String vmName, long startTime, boolean reuseLoaded, AssemVMLazy vmLazy) {
        super(0);
        this.scope = scope;
        this.vmName = vmName;
        this.startTime = startTime;
        this.reuseLoaded = reuseLoaded;
        this.vmLazy = vmLazy;
    }

    @Override
    public final Object invoke() {
        // The entry is removed whether or not tracking is on, so a second run for the same key
        // finds nothing and reports nothing.
        Long startedAt = CacheRegistry3.cache.remove(new CacheKey(this.scope, this.vmName));
        if (startedAt != null) {
            long longValue = startedAt.longValue();
            // The report is built only when tracking is enabled for this scope.
            if (ContactUserTracker.isEnabled(this.scope)) {
                ReportEvent simpleReportEvent = new SimpleReportEvent(ClassNameResolver.resolve((AssemClass) this.vmLazy.vmClass.getValue()), ReportType.SIMPLE);
                long startTime = this.startTime;
                boolean reuseLoaded = this.reuseLoaded;
                // The duration is this task's time minus the cached one; 1500 and 1200 give 300.
                simpleReportEvent.duration = startTime - longValue;
                simpleReportEvent.flag = reuseLoaded;
                ContactUserTracker.report(this.scope, simpleReportEvent);
            }
        }
        return Unit.INSTANCE;
    }
}
