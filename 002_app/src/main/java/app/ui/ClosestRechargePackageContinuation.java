/*
 * Frame for a suspended FirstRechargeCampaign.getClosestRechargePackage call. invokeSuspend
 * records the resumed value, sets the sign bit of stateFlags so the call can tell it is being
 * resumed, and hands control back to getClosestRechargePackage with this frame, returning whatever
 * it yields.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.base.RechargeTaskManager", f = "RechargeTaskManager.kt", l = {270}, m = "getClosestRechargePackage")
public final class ClosestRechargePackageContinuation extends ContinuationImpl {
    public int index;
    public Object result;
    public int stateFlags;
    public final FirstRechargeCampaign manager;

    public ClosestRechargePackageContinuation(FirstRechargeCampaign firstRechargeCampaign, Continuation<? super ClosestRechargePackageContinuation> continuation) {
        this.manager = firstRechargeCampaign;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("RechargeTaskManager@c4b3.getClosestRechargePackage$1");
        this.result = obj;
        // Integer.MIN_VALUE is only the sign bit, so OR-ing it leaves every other bit already in
        // stateFlags unchanged.
        this.stateFlags |= Integer.MIN_VALUE;
        Object closestRechargePackage = this.manager.getClosestRechargePackage(0, this);
        TraceLogger.end("RechargeTaskManager@c4b3.getClosestRechargePackage$1");
        return closestRechargePackage;
    }
}
