/*
 * Builds a LoadScheduler for the given record page assembly and registers it as an observer of
 * that assembly's lifecycle before returning it.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.base.assembly.IMBaseRecordPageAssembly;
import com.ss.android.ugc.aweme.im.creative.record.impl.record.base.assembly.LoadScheduler;

import kotlin.jvm.functions.Function0;

import X._02pH;

public final class RecordLoadSchedulerProvider extends _02pH implements Function0<LoadScheduler> {
    public final IMBaseRecordPageAssembly assembly;

    @Override
    public final LoadScheduler invoke() {
        // Each invoke makes a new scheduler and adds another observer, so invoking twice registers
        // two. The cast below needs the assembly to also be an AssemHost.
        LoadScheduler scheduler = new LoadScheduler(assembly);
        
        // Observe the assembly's lifecycle
        ((Lifecycle) ((AssemHost) assembly).getLifecycle()).addObserver(scheduler);
        return scheduler;
    }

    public RecordLoadSchedulerProvider(IMBaseRecordPageAssembly assembly) {
        super(0);
        this.assembly = assembly;
    }
}
