/*
 * Resume state for LiveLottieUtils.loadLottieAndApplyImageModels. It holds the view, eight further
 * references and two flags across suspension. On resume it stores the resumed value, marks label
 * and calls that method again with itself as the continuation.
 */
package app.ui;

@DebugMetadata(c="com.bytedance.android.livesdk.gift.base.utils.LiveLottieUtils", f="LiveLottieUtils.kt", l= {41, 45}, m= "loadLottieAndApplyImageModels")
public final class LottieImageModelsContinuation extends ContinuationImpl {
    public Object result;
    public boolean Z$1;
    public boolean Z$0;
    public LottieAnimationView L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object L$4;
    public Object L$5;
    public Object L$6;
    public Object L$7;
    public Object L$8;
    public int label;
    public final LiveLottieUtils loader;

    public LottieImageModelsContinuation(LiveLottieUtils loader2, Continuation<? super LottieImageModelsContinuation> continuation2) {
        super((Continuation) continuation2);
        this.loader = loader2;
    }

    @Override
    public final Object invokeSuspend(Object result_obj) {
        TraceLogger.begin("LiveLottieUtils@f019.loadLottieAndApplyImageModels$1");
        this.result = result_obj;
        // Setting the top bit of label makes the re-entered method continue from its saved label
        // and fields rather than begin a fresh call.
        this.label |= 0x80000000;
        Object ret = this.loader.loadLottieAndApplyImageModels(null, null,
            null, null, null, null, false, false, null, this);
        TraceLogger.end("LiveLottieUtils@f019.loadLottieAndApplyImageModels$1");
        return ret;
    }
}
