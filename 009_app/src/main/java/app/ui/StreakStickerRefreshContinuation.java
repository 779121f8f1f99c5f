/*
 * Holds the suspended state of StreakStickerService2.refreshStreakStickerData: result takes the
 * value delivered on resume and label the step to continue from. It keeps no saved locals, so on
 * resume invokeSuspend only records the result, flags label and re-enters the method with itself.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.sticker.df.streaksticker.IMStreakStickerService", f = "IMStreakStickerService.kt", l = {195}, m = "refreshStreakStickerData")
public final class StreakStickerRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final StreakStickerService2 this$0;

    public StreakStickerRefreshContinuation(StreakStickerService2 streakStickerService2, Continuation<? super StreakStickerRefreshContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.this$0 = streakStickerService2;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        MethodTracer.begin("IMStreakStickerService@c702.refreshStreakStickerData$1");
        this.result = $result;
        // Setting the sign bit of label marks this as a resume rather than a fresh call, so the
        // method reuses this object.
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.this$0.refreshStreakStickerData(false, this);
        MethodTracer.end("IMStreakStickerService@c702.refreshStreakStickerData$1");
        return outcome;
    }
}
