/*
 * Configures a non-view assem spec for the game play controller, naming GamePlayControllerAssem as
 * its class and binding it to the page assem's knit scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.game.IMGameCameraPageAssem;
import com.ss.android.ugc.aweme.im.creative.record.impl.record.game.player.controller.GamePlayControllerAssem;

import X._02pH;
import X._02qW;
import X._02qa;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GamePlayControllerInstaller extends _02pH implements Function1<ActivityAssemHost, Unit> {
    public final IMGameCameraPageAssem pageAssem;

    public GamePlayControllerInstaller(IMGameCameraPageAssem assem) {
        super(1);
        this.pageAssem = assem;
    }

    @Override
    public final Object invoke(Object o) {
        // Only AssemSpec is needed here, so no container id is set, unlike the exit, leaderboard
        // and start-control installers.
        AssemSpec spec = (AssemSpec) o;
        spec.assemClass = (_02qa) _02qW.LIZ(GamePlayControllerAssem.class);
        // Uses the same knit key as the view installers for this page.
        spec.bindChildProvider(this.pageAssem.knitScope(), "IMRecordGameKnitComponent");
        return Unit.INSTANCE;
    }
}
