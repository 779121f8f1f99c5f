/*
 * Frame for a suspended FirstRechargeCampaign.preloadPackageList call, which its metadata lists
 * with two suspension points. invokeSuspend keeps the resumed value in lastResult, marks the
 * resume in stateFlags and re-enters preloadPackageList with this frame; unlike the other recharge
 * frames it has no index slot.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.base.RechargeTaskManager", f = "RechargeTaskManager.kt", l = {324, 328}, m = "preloadPackageList$liverevenue_impl_release")
public final class PreloadPackageListContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateFlags;
    public final FirstRechargeCampaign manager;

    public PreloadPackageListContinuation(FirstRechargeCampaign firstRechargeCampaign, Continuation<? super PreloadPackageListContinuation> continuation) {
        this.manager = firstRechargeCampaign;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargeTaskManager@c4b3.preloadPackageList$1");
        this.lastResult = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        Object preloadPackageList = this.manager.preloadPackageList(0, this);
        TraceLogger.end("RechargeTaskManager@c4b3.preloadPackageList$1");
        return preloadPackageList;
    }
}
