/*
 * Holds the continuation state for the suspending IncentivePreRewardUtils.openTaskFinishPopup. On
 * resume, invokeSuspend stores the delivered result and sets the resume bit on label. It then
 * re-enters openTaskFinishPopup with null and zero arguments and this object, and returns its
 * result unchanged.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.livesdk.impl.revenue.strategy.util.IncentivePreRewardUtilsKt", f = "IncentivePreRewardUtils.kt", l = 220, m = "openTaskFinishPopup")
public final class OpenTaskFinishPopupContinuation extends ContinuationImpl {
    /**
     * Slot for a value kept across the suspension; this class does not read it.
     */
    public Object savedState;
    public Object result;
    public int label;

    public OpenTaskFinishPopupContinuation(Continuation<? super OpenTaskFinishPopupContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IncentivePreRewardUtilsKt@772.openTaskFinishPopup$1");
        this.result = obj;
        // Marks this call as a resumption of the suspended popup call.
        this.label |= Integer.MIN_VALUE;
        Object opened = IncentivePreRewardUtils.openTaskFinishPopup(null, 0, 0L, null, 0, this);
        TraceLogger.end("IncentivePreRewardUtilsKt@772.openTaskFinishPopup$1");
        return opened;
    }
}
