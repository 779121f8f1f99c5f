/*
 * Bundles ten no-argument functions around one captured long j0, with the body chosen by $t at
 * construction and dispatched by invoke. Six cases only build a message string from j0, so the
 * text is assembled when invoke runs rather than when the instance is made. Case 1 returns a
 * response object and case 5 triggers a font preload. Cases 6 and 9 log straight away and return
 * Unit.
 */
package kotlin.jvm.internal;

import X._02td;
import app.FontPreloader;
import app.LambdaBase;
import app.ui.Logger13;
import app.StringBuilderUtils;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.tako.ccl.net.GetIncrementalMsgResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class AwS40S0000100_13_I1 extends LambdaBase implements Function0 {

    public static final Object invoke$0(AwS40S0000100_13_I1 self) {
        StringBuilder str$iv$iv = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(str$iv$iv.append("cached is expired(over ").append(self.j0).append("ms), cache is not available."));
    }

    /**
     * j0 is the only varying input to the response; the other constructor arguments are fixed,
     * with both flags false.
     */
    public static final Object invoke$1(AwS40S0000100_13_I1 self) {
        return new GetIncrementalMsgResponse(_02td.INSTANCE, self.j0, false, false, 8, null);
    }

    public static final Object invoke$2(AwS40S0000100_13_I1 self) {
        StringBuilder str$iv$iv = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(str$iv$iv.append("MixVoListModelStore: refreshFromStartTypeByOrder: new data delivered whitelist section type=").append(self.j0).append(" but items empty, not in result list"));
    }

    public static final Object invoke$3(AwS40S0000100_13_I1 self) {
        StringBuilder str$iv$iv = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(str$iv$iv.append("MixVoListModelStore: refreshFromStartTypeByOrder: section type=").append(self.j0).append(" already in result list"));
    }

    /**
     * j0 must be an earlier SystemClock.elapsedRealtime reading, because the cost is measured
     * against that clock at the moment invoke runs. For j0 of 1000 and a clock of 1250 the text is
     * preloadFont cost 250.
     */
    public static final Object invoke$4(AwS40S0000100_13_I1 self) {
        StringBuilder str$iv$iv = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(str$iv$iv.append("preloadFont cost ").append(SystemClock.elapsedRealtime() - self.j0));
    }

    /**
     * Passes j0 straight to the preloader with the flag set to true.
     */
    public static final Object invoke$5(AwS40S0000100_13_I1 self) {
        FontPreloader.preload(self.j0, true);
        return Unit.INSTANCE;
    }

    public static final Object invoke$6(AwS40S0000100_13_I1 self) {
        StringBuilder str$iv$iv = StringBuilderUtils.newBuilder();
        Logger13.logInfo("TwoMatchInviteeCoordinator", StringBuilderUtils.build(str$iv$iv.append("autoRejectConcurrentDirectBattleInvite success, battleId=").append(self.j0)));
        return Unit.INSTANCE;
    }

    /**
     * Clamps negative counts to zero: j0 of -3 renders 0s left, and j0 of 12 renders 12s left.
     */
    public static final Object invoke$7(AwS40S0000100_13_I1 self) {
        StringBuilder str$iv$iv = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(str$iv$iv.append(Math.max(self.j0, 0L)).append("s left"));
    }

    public static final Object invoke$8(AwS40S0000100_13_I1 self) {
        StringBuilder str$iv$iv = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(str$iv$iv.append("Before Call onDisappear RecordPlayerPosition= ").append(self.j0));
    }

    public static final Object invoke$9(AwS40S0000100_13_I1 self) {
        StringBuilder str$iv$iv = StringBuilderUtils.newBuilder();
        Logger13.logDebug("MultiMatchLayoutUtil", StringBuilderUtils.build(str$iv$iv.append("switch callback --, leftUid = ").append(self.j0)));
        return Unit.INSTANCE;
    }

    /**
     * $t is fixed per instance, and an unknown value makes invoke return null.
     */
    public final int $t;
    public long j0;

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                return invoke$0(this);
            case 1:
                return invoke$1(this);
            case 2:
                return invoke$2(this);
            case 3:
                return invoke$3(this);
            case 4:
                return invoke$4(this);
            case 5:
                return invoke$5(this);
            case 6:
                return invoke$6(this);
            case 7:
                return invoke$7(this);
            case 8:
                return invoke$8(this);
            case 9:
                return invoke$9(this);
            default:
                return null;
        }
    }

    /**
     * Passes arity 0 to the base because these functions take no argument.
     */
    public AwS40S0000100_13_I1(final long j, final int n) {
        super(0);
        this.$t = n;
        this.j0 = j;
    }
}
