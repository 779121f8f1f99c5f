/*
 * Calls the Assembler's J53 method with the game camera page and a fresh GestureInit. That
 * initializer sets the entry's assem class to IMRecordGestureAssem and gives it a fixed component
 * ID.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.creative.record.impl.record.game.IMGameCameraPageAssem;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameCameraPageInstaller2 extends _02pH implements Function1<Assembler, Unit> {
    public final IMGameCameraPageAssem gameCameraPage;

    public GameCameraPageInstaller2(IMGameCameraPageAssem iMGameCameraPageAssem) {
        super(1);
        this.gameCameraPage = iMGameCameraPageAssem;
    }

    @Override
    public final Object invoke(Object o) {
        ((Assembler) o).J53(gameCameraPage, new GestureInit());
        return Unit.INSTANCE;
    }
}
