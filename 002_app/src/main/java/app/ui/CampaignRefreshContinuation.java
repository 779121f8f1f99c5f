/*
 * Holds the suspended state of a debounced refresh. The delay, progress, result and label fields
 * survive between resumptions. invokeSuspend stores the resumed result and hands this object back
 * into the owner's debounce method.
 */
package app.ui;

import X._03X3;
import X._03X5;
import X._0ACI;

@_0ACI(c = "com.bytedance.android.livesdk.gift.base.platform.core.network.CampaignProgressRefresher", f = "CampaignProgressRefresher.kt", l = {
    88,
    96
}, m = "runRefreshAfterDebounce")
public final class CampaignRefreshContinuation extends _03X5 {
    public long delay;
    public CampaignProgress progress;
    public Object result;
    public int labelIndex;
    public final CampaignProgressRefresher owner;

    public CampaignRefreshContinuation(final CampaignProgressRefresher owner, final _03X3<? super CampaignRefreshContinuation> continuation) {
        super((_03X3)continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        TraceLogger.begin("CampaignProgressRefresher@fd31.runRefreshAfterDebounce$1");
        this.result = result;
        // Setting the sign bit of labelIndex flags this continuation as resumed, following the
        // Kotlin state-machine convention for telling a resumption from a first call.
        this.labelIndex |= Integer.MIN_VALUE;
        final Object outcome = this.owner.debounce(0L, this);
        TraceLogger.end("CampaignProgressRefresher@fd31.runRefreshAfterDebounce$1");
        return outcome;
    }
}
