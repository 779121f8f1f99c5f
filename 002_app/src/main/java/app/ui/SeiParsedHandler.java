/*
 * Callback run after SEI data is parsed for a link listener. It stores the scene on the pre-adjust
 * player manager and asks the controller to pre-adjust its player layout. This work happens only
 * when the BattleData given at construction is non-null, and the callback returns Unit in every
 * case.
 */
package app.ui;

import com.bytedance.android.livesdk.sei.SeiAppData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SeiParsedHandler extends LambdaBase implements Function1 {
    public final LinkMicController adjuster;
    public final BattleData manager;
    public final PreAdjustPlayerManager playerManager;

    public SeiParsedHandler(BattleData battledata, PreAdjustPlayerManager preadjustplayermanager, LinkMicController linkmiccontroller) {
        super(1);
        this.manager = battledata;
        this.playerManager = preadjustplayermanager;
        this.adjuster = linkmiccontroller;
    }

    @Override
    public final Object invoke(Object linklistener) {
        // The argument must be a LinkListener; an argument of any other type throws
        // ClassCastException.
        LinkListener listener = (LinkListener) linklistener;
        if (this.manager != null) {
            SeiAppData data = listener.getSeiAppData();
            // When there is no SEI app data, the stored scene is -1.
            this.playerManager.currentScene = data != null ? data.getScene() : -1;
            PerfTracer.trace("onSeiParsed");
            // A controller that is not an AdjustablePlayer skips the pre-adjust step, but both
            // traces and the debug log still run.
            AdjustablePlayer adjustablePlayer = this.adjuster instanceof AdjustablePlayer ? (AdjustablePlayer) this.adjuster : null;
            if (adjustablePlayer != null) {
                PreAdjustPlayerManager preadjustplayermanager = this.playerManager;
                adjustablePlayer.preAdjust(preadjustplayermanager.container, preadjustplayermanager.getLayoutHelper(), listener, "NewMultiGuestV3PreAdjustPlayerManager");
            }
            PerfTracer.trace("lightweight pre adjust frame");
            Logger7.logDebug("1VNExperienceV1", StringBuilderUtils.release(StringBuilderUtils.acquire().append("NewMultiGuestV3PreAdjustPlayerManager").append("_sendSeiToNewLinkLayoutManager lightweight")));
        }
        return Unit.INSTANCE;
    }
}
