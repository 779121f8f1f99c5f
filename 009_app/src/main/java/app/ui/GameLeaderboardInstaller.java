/*
 * Fills in a view assem spec for the game leaderboard. It names GameLeaderboardAssem as the class,
 * places it in container R.id.eyg, and links it to the captured page assem's knit scope.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.creative.record.impl.record.game.IMGameCameraPageAssem;
import com.ss.android.ugc.aweme.im.creative.record.impl.record.game.leaderboard.GameLeaderboardAssem;

import X._02pH;
import X._02qW;
import X._02qa;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GameLeaderboardInstaller extends _02pH implements Function1<ComponentScope, Unit> {
    public final IMGameCameraPageAssem pageAssem;

    public GameLeaderboardInstaller(IMGameCameraPageAssem assem) {
        super(1);
        this.pageAssem = assem;
    }

    @Override
    public final Object invoke(Object o) {
        // One object serves as ViewAssemSpec for containerId and as AssemSpec for the class and
        // child provider.
        ViewAssemSpec spec = (ViewAssemSpec) o;
        ((AssemSpec) spec).assemClass = (_02qa) _02qW.LIZ(GameLeaderboardAssem.class);
        spec.containerId = R.id.eyg;
        ((AssemSpec) spec).bindChildProvider(this.pageAssem.knitScope(), "IMRecordGameKnitComponent");
        return Unit.INSTANCE;
    }
}
