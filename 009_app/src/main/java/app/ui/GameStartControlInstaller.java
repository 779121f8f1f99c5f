/*
 * Fills in a view assem spec for the game start control. It names GameStartControlAssem as the
 * class, places it in container R.id.ia, and links it to the captured page assem's knit scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.game.IMGameCameraPageAssem;
import com.ss.android.ugc.aweme.im.creative.record.impl.record.game.player.btn.GameStartControlAssem;

import X._02pH;
import X._02qW;
import X._02qa;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameStartControlInstaller extends _02pH implements Function1<ComponentScope, Unit> {
    public final IMGameCameraPageAssem pageAssem;

    public GameStartControlInstaller(IMGameCameraPageAssem assem) {
        super(1);
        this.pageAssem = assem;
    }

    @Override
    public final Object invoke(Object o) {
        // The same object is used as ViewAssemSpec for containerId and as AssemSpec for the class
        // and child provider.
        ViewAssemSpec spec = (ViewAssemSpec) o;
        ((AssemSpec) spec).assemClass = (_02qa) _02qW.LIZ(GameStartControlAssem.class);
        spec.containerId = R.id.ia;
        ((AssemSpec) spec).bindChildProvider(this.pageAssem.knitScope(), "IMRecordGameKnitComponent");
        return Unit.INSTANCE;
    }
}
