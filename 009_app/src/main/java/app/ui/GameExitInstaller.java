/*
 * Fills in a view assem spec for the game exit control. It names GameExitAssem as the class,
 * places it in container R.id.eye, and links it to the captured page assem's knit scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.game.IMGameCameraPageAssem;
import com.ss.android.ugc.aweme.im.creative.record.impl.record.game.exit.GameExitAssem;

import X._02pH;
import X._02qW;
import X._02qa;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameExitInstaller extends _02pH implements Function1<ComponentScope, Unit> {
    public final IMGameCameraPageAssem pageAssem;

    public GameExitInstaller(IMGameCameraPageAssem assem) {
        super(1);
        this.pageAssem = assem;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument is used both as ViewAssemSpec, for containerId, and as AssemSpec, for the
        // class and child provider.
        ViewAssemSpec spec = (ViewAssemSpec) o;
        ((AssemSpec) spec).assemClass = (_02qa) _02qW.LIZ(GameExitAssem.class);
        spec.containerId = R.id.eye;
        ((AssemSpec) spec).bindChildProvider(this.pageAssem.knitScope(), "IMRecordGameKnitComponent");
        return Unit.INSTANCE;
    }
}
