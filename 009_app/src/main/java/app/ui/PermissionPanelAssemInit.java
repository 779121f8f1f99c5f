/*
 * Configures a component entry by setting its component class to IMRecordPermissionPanelAssem and
 * giving it a fixed componentId.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.permission.IMRecordPermissionPanelAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionPanelAssemInit extends Lambda implements Function1<AssemblerScope, Unit> {
    public PermissionPanelAssemInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        AssemConfig2 $this$assem = (AssemConfig2) p1;
        ((AssemComponentHost) $this$assem).component = Reflection.create(IMRecordPermissionPanelAssem.class);
        // This id differs from the ids set by each other installer shown here.
        $this$assem.componentId = 2080637195;
        return Unit.INSTANCE;
    }
}
