/*
 * Two-argument callback whose tag picks one of two bodies. Tag 0 expects l0 to be a
 * LiveNearbyPageFragment and j1 a start time, and records how a load ended. Tag 1 expects l0 to be
 * a FeedLoadState and j1 a hero id, and logs a failed feed load. Each body casts l0 to its own
 * type, so the tag must match the constructor that filled the fields.
 */
package kotlin.jvm.internal;

import app.ui.FeedLoadState;
import app.ui.LambdaBase;
import app.ui.Logger13;
import app.ui.StringBuilderUtils;

import android.os.SystemClock;

import com.ss.android.ugc.aweme.live.root.tab.nearby.LiveNearbyPageFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class AwS81S0100100_28_I1 extends LambdaBase implements Function2 {
    public final int $t;
    public long j1;
    public Object l0;

    public AwS81S0100100_28_I1(long heroId, FeedLoadState feedLoadState, int type) {
        super(2);
        this.$t = type;
        this.j1 = heroId;
        this.l0 = feedLoadState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // $t selects which lambda body this instance runs
        switch (this.$t) {
            case 0:
                return AwS81S0100100_28_I1.invoke$0(this, p1, p2);
            case 1:
                return AwS81S0100100_28_I1.invoke$1(this, p1, p2);
            default:
                return null;
        }
    }

    public static final Object invoke$0(AwS81S0100100_28_I1 lambda, Object p1, Object p2) {
        boolean success = (Boolean) p1;
        int code = ((Number) p2).intValue();
        LiveNearbyPageFragment liveNearbyPageFragment = (LiveNearbyPageFragment) lambda.l0;
        // Duration is current uptime minus the start time held in j1; with j1 = 1000 and uptime
        // 1350 it stores 350 ms.
        liveNearbyPageFragment.loadDuration = SystemClock.uptimeMillis() - lambda.j1;
        ((LiveNearbyPageFragment) lambda.l0).loadEndTime = SystemClock.uptimeMillis();
        String status;
        // Status is "1" on success and "2" on failure; the numeric code is kept as a string in
        // both cases.
        if (success) {
            status = "1";
        } else {
            ((LiveNearbyPageFragment) lambda.l0).loadResultCode = String.valueOf(code);
            status = "2";
        }
        ((LiveNearbyPageFragment) lambda.l0).loadStatus = status;
        ((LiveNearbyPageFragment) lambda.l0).loadResultCode = String.valueOf(code);
        ((LiveNearbyPageFragment) lambda.l0).isLoading = false;
        // isLoading is cleared before this check, so a refresh requested during the load starts
        // only after this load is marked finished.
        if (((LiveNearbyPageFragment) lambda.l0).pendingRefresh) {
            ((LiveNearbyPageFragment) lambda.l0).refresh();
        }
        return Unit.INSTANCE;
    }

    public static final Object invoke$1(AwS81S0100100_28_I1 lambda, Object p1, Object p2) {
        String message = (String) p1;
        String loadType = (String) p2;
        // With heroId 42 the entry reads "Failed[heroId=42] to load feed data: <message>,
        // loadType: <loadType>"; afterwards pendingLoad is cleared on the state.
        Logger13.log("GameLiveBottombarVideoAdapter", StringBuilderUtils.release(StringBuilderUtils.obtain().append("Failed[heroId=").append(lambda.j1).append("] to load feed data: ").append(message).append(", loadType: ").append(loadType)));
        ((FeedLoadState) lambda.l0).pendingLoad = null;
        return Unit.INSTANCE;
    }

    public AwS81S0100100_28_I1(LiveNearbyPageFragment liveNearbyPageFragment, long startTime, int type) {
        super(2);
        this.$t = type;
        this.l0 = liveNearbyPageFragment;
        this.j1 = startTime;
    }
}
