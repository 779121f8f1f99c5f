/*
 * Resume state for LiveLottieUtils.loadLottieAndApplyBitmaps. It holds the view, four other
 * references and three flags across suspension. On resume it calls that method again, passing
 * itself as the continuation.
 */
package app.ui;

@DebugMetadata(c="com.bytedance.android.livesdk.gift.base.utils.LiveLottieUtils", f="LiveLottieUtils.kt", l= {78, 80, 84}, m= "loadLottieAndApplyBitmaps")
public final class LottieBitmapsContinuation extends ContinuationImpl {
    public LottieAnimationView L$0;
    public Object L$4;
    public Object L$3;
    public Object L$2;
    public Object L$1;
    public boolean Z$2;
    public boolean Z$1;
    public boolean Z$0;
    public Object result;
    public int label;
    public final LiveLottieUtils this$0;

    public LottieBitmapsContinuation(LiveLottieUtils reflectedClass, Continuation<? super LottieBitmapsContinuation> completion_continuation) {
        super((Continuation) completion_continuation);
        this.this$0 = reflectedClass;
    }

    @Override
    public final Object invokeSuspend(Object result_obj) {
        TraceLogger.begin("LiveLottieUtils@f019.loadLottieAndApplyBitmaps$1");
        // The resumed value is stored before re-entry, so the method can read it from this object.
        this.result = result_obj;
        // Setting the top bit of label marks this as a resume. The method then continues from its
        // saved label and fields instead of starting a new call.
        this.label |= 0x80000000;
        Object ret = this.this$0.loadLottieAndApplyBitmaps(null, null, null, null, null, null, false, false, null, this);
        TraceLogger.end("LiveLottieUtils@f019.loadLottieAndApplyBitmaps$1");
        return ret;
    }
}
