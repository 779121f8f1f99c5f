/*
 * Fills an assembler scope for the permission panel. The assem class becomes
 * IMRecordPermissionPanelAssem, resolved through _02qW.LIZ, and the component ID becomes a fixed
 * value. GameCameraPageInstaller passes this to Assembler.K53.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.permission.IMRecordPermissionPanelAssem;

import X._02pH;
import X._02qW;
import X._02qa;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionPanelInit extends _02pH implements Function1<AssemblerScope, Unit> {

    public PermissionPanelInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        AssemblerScopeImpl assemblerScope = (AssemblerScopeImpl) o;
        ((AssemSpec) assemblerScope).assemClass = (_02qa) _02qW.LIZ(IMRecordPermissionPanelAssem.class);
        assemblerScope.componentId = 2080637195;
        return Unit.INSTANCE;
    }
}
