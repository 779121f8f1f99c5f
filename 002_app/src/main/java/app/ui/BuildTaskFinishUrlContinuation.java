/*
 * Holds the continuation state for the suspending
 * IncentivePreRewardUtils.buildDefaultTaskFinishLynxUrl. On resume, invokeSuspend stores the
 * delivered result and sets the resume bit on label. It then re-enters
 * buildDefaultTaskFinishLynxUrl with zero and null arguments plus this object, and returns
 * whatever that call returns.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.util.IncentivePreRewardUtilsKt", f = "IncentivePreRewardUtils.kt", l = 231, m = "buildDefaultTaskFinishLynxUrl")
public final class BuildTaskFinishUrlContinuation extends ContinuationImpl {
    /**
     * Slots for values kept across the suspension; this class itself never reads or writes them.
     */
    public int firstInt;
    public int secondInt;
    public long savedLong;
    public Object savedObject;
    public ParamsBuilder3 firstBuilder;
    public ParamsBuilder3 secondBuilder;
    public Object result;
    public int label;

    public BuildTaskFinishUrlContinuation(Continuation<? super BuildTaskFinishUrlContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IncentivePreRewardUtilsKt@772.buildDefaultTaskFinishLynxUrl$1");
        this.result = obj;
        // Marks this call as a resumption of the suspended URL build.
        this.label |= Integer.MIN_VALUE;
        Object url = IncentivePreRewardUtils.buildDefaultTaskFinishLynxUrl(0, 0L, 0, null, this);
        TraceLogger.end("IncentivePreRewardUtilsKt@772.buildDefaultTaskFinishLynxUrl$1");
        return url;
    }
}
