/*
 * Configures a component entry by setting its component class to
 * IMQuickLiveReactRecordTopNoticeAssem and giving it a fixed componentId.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.quicklivereact.IMQuickLiveReactRecordTopNoticeAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuickLiveTopNoticeAssemInit extends Lambda implements Function1<AssemblerScope, Unit> {
    public QuickLiveTopNoticeAssemInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        AssemConfig2 $this$assem = (AssemConfig2) p1;
        ((AssemComponentHost) $this$assem).component = Reflection.create(IMQuickLiveReactRecordTopNoticeAssem.class);
        // This id differs from the ids set by each other installer shown here.
        $this$assem.componentId = 2080637325;
        return Unit.INSTANCE;
    }
}
