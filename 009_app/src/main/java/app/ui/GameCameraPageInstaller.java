/*
 * Calls the Assembler's K53 method with the game camera page and a fresh PermissionPanelInit. That
 * initializer sets the entry's assem class to IMRecordPermissionPanelAssem and gives it a fixed
 * component ID.
 */
package app.ui;

import com.bytedance.assem.arch.core.Assembler;
import com.ss.android.ugc.aweme.im.creative.record.impl.record.game.IMGameCameraPageAssem;

import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameCameraPageInstaller extends _02pH implements Function1<Assembler, Unit> {
    public final IMGameCameraPageAssem gameCameraPage;

    public GameCameraPageInstaller(IMGameCameraPageAssem iMGameCameraPageAssem) {
        super(1);
        this.gameCameraPage = iMGameCameraPageAssem;
    }

    @Override
    public final Object invoke(Object o) {
        ((Assembler) o).K53(gameCameraPage, new PermissionPanelInit());
        return Unit.INSTANCE;
    }
}
