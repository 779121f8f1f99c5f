/*
 * Configures an assembler scope for the gesture assem. It records IMRecordGestureAssem, passed
 * through _02qW.LIZ, as the assem class and sets a fixed component ID. GameCameraPageInstaller2
 * hands it to Assembler.J53.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.def.controller.gesture.IMRecordGestureAssem;

import X._02pH;
import X._02qW;
import X._02qa;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GestureInit extends _02pH implements Function1<AssemblerScopeGesture, Unit> {

    public GestureInit() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        AssemblerScopeGestureImpl assemblerScope = (AssemblerScopeGestureImpl) o;
        ((AssemSpec) (Object) assemblerScope).assemClass = (_02qa) _02qW.LIZ(IMRecordGestureAssem.class);
        assemblerScope.componentId = 2131374651;
        return Unit.INSTANCE;
    }
}
