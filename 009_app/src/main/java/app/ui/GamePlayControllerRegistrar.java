/*
 * Registers the game play controller assem under a page assem, giving the Assembler a
 * GamePlayControllerInstaller built around that same page assem.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.creative.record.impl.record.game.IMGameCameraPageAssem;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GamePlayControllerRegistrar extends _02pH implements Function1<Assembler, Unit> {
    public final IMGameCameraPageAssem pageAssem;

    public GamePlayControllerRegistrar(IMGameCameraPageAssem assem) {
        super(1);
        this.pageAssem = assem;
    }

    @Override
    public final Object invoke(Object o) {
        Assembler assembler = (Assembler) o;
        IMGameCameraPageAssem assem = this.pageAssem;
        // registerAssem, not registerViewAssem, matches an installer that sets no container id.
        assembler.registerAssem(assem, new GamePlayControllerInstaller(assem));
        return Unit.INSTANCE;
    }
}
