/*
 * Configures a component entry by setting its component class to IMRecordCoreAssem. Unlike the
 * other installers shown here, it assigns no componentId.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.base.core.IMRecordCoreAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordCoreAssemInit extends Lambda implements Function1<AssemblerScopeCore, Unit> {
    public RecordCoreAssemInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        AssemComponentHost $this$assemRecord = (AssemComponentHost) p1;
        $this$assemRecord.component = Reflection.create(IMRecordCoreAssem.class);
        return Unit.INSTANCE;
    }
}
