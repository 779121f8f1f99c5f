/*
 * Registers the game start control view assem under a page assem, handing the Assembler a
 * GameStartControlInstaller bound to that same page assem.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.creative.record.impl.record.game.IMGameCameraPageAssem;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameStartControlRegistrar extends _02pH implements Function1<Assembler, Unit> {
    public final IMGameCameraPageAssem pageAssem;

    public GameStartControlRegistrar(IMGameCameraPageAssem assem) {
        super(1);
        this.pageAssem = assem;
    }

    @Override
    public final Object invoke(Object o) {
        Assembler assembler = (Assembler) o;
        IMGameCameraPageAssem assem = this.pageAssem;
        // A fresh installer is created on each invoke; the view variant of registration is used.
        assembler.registerViewAssem(assem, new GameStartControlInstaller(assem));
        return Unit.INSTANCE;
    }
}
