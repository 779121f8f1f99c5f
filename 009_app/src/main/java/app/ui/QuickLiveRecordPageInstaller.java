/*
 * Registers three component entries for a captured page assem on the Assembler it is invoked with:
 * the permission panel, the record core and the record gesture. Each comes with its own init
 * lambda that sets the component class.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.creative.record.impl.record.quicklivereact.IMQuickLiveReactRecordPageAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuickLiveRecordPageInstaller extends Lambda implements Function1<Assembler, Unit> {
    public QuickLiveRecordPageInstaller(IMQuickLiveReactRecordPageAssem pageAssem) {
        super(1);
        this.pageAssem = pageAssem;
    }

    @Override
    public final Object invoke(Object p1) {
        Assembler $this$getAssembler = (Assembler) p1;
        IMQuickLiveReactRecordPageAssem iMQuickLiveReactRecordPageAssem = pageAssem;
        // Calls run in this order through K53, o53 and J53, each given the same page assem and a
        // fresh init lambda.
        $this$getAssembler.K53(iMQuickLiveReactRecordPageAssem, new PermissionPanelAssemInit());
        $this$getAssembler.o53(iMQuickLiveReactRecordPageAssem, new RecordCoreAssemInit());
        $this$getAssembler.J53(iMQuickLiveReactRecordPageAssem, new RecordGestureAssemInit());
        return Unit.INSTANCE;
    }

    public final IMQuickLiveReactRecordPageAssem pageAssem;
}
