/*
 * Configures a component entry by setting its component class to IMRecordGestureAssem and giving
 * it a fixed componentId. The receiver is cast through Object to reach the component field.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.controller.gesture.IMRecordGestureAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class RecordGestureAssemInit extends Lambda implements Function1<AssemblerScopeGesture, Unit> {
    public RecordGestureAssemInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        AssemBindingBuilderHeader $this$assemRecord = (AssemBindingBuilderHeader) p1;
        ((AssemComponentHost) (Object) $this$assemRecord).component = Reflection.create(IMRecordGestureAssem.class);
        // This id differs from the ids set by each other installer shown here.
        $this$assemRecord.componentId = 2131374651;
        return Unit.INSTANCE;
    }
}
