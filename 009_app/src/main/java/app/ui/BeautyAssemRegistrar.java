/*
 * Registers the beauty assem with an Assembler under the captured page assem, handing it a fresh
 * BeautyAssemInstaller to configure the spec.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.creative.record.impl.record.game.IMGameCameraPageAssem;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BeautyAssemRegistrar extends _02pH implements Function1<Assembler, Unit> {
    public final IMGameCameraPageAssem pageAssem;

    public BeautyAssemRegistrar(IMGameCameraPageAssem assem) {
        super(1);
        this.pageAssem = assem;
    }

    @Override
    public final Object invoke(Object o) {
        ((Assembler) o).registerAssem(this.pageAssem, new BeautyAssemInstaller());
        return Unit.INSTANCE;
    }
}
