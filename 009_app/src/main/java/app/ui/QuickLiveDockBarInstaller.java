/*
 * Configures a component entry for IMQuickLiveRecordDockBarAssem with a fixed componentId. It also
 * attaches a DockBarInterface built around the captured page assem, so the dock bar entry exposes
 * that interface.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.quicklivereact.IMQuickLiveReactRecordPageAssem;
import com.ss.android.ugc.aweme.im.creative.record.impl.record.quicklivereact.dock.IMQuickLiveRecordDockBarAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class QuickLiveDockBarInstaller extends Lambda implements Function1<AssemblerScope, Unit> {
    public QuickLiveDockBarInstaller(IMQuickLiveReactRecordPageAssem pageAssem) {
        super(1);
        this.pageAssem = pageAssem;
    }

    @Override
    public final Object invoke(Object p1) {
        AssemConfig2 $this$assem = (AssemConfig2) p1;
        ((AssemComponentHost) $this$assem).component = Reflection.create(IMQuickLiveRecordDockBarAssem.class);
        $this$assem.componentId = 2080637020;
        ((AssemComponentHost) $this$assem).addInterface(new DockBarInterface(pageAssem), "IMRecordDockBarComponentInterface");
        return Unit.INSTANCE;
    }

    public final IMQuickLiveReactRecordPageAssem pageAssem;
}
