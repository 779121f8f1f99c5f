/*
 * Resume state for LiveLottieUtils.downloadBitmap. On resume it records the resumed value, marks
 * label as resuming and calls downloadBitmap again with itself, then returns whatever that call
 * returns.
 */
package app.ui;

@DebugMetadata(c="com.bytedance.android.livesdk.gift.base.utils.LiveLottieUtils", f="LiveLottieUtils.kt", l= 135, m= "downloadBitmap")
public final class LottieDownloadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LiveLottieUtils loader;

    public LottieDownloadContinuation(LiveLottieUtils loader2, Continuation<? super LottieDownloadContinuation> continuation) {
        super((Continuation) continuation);
        this.loader = loader2;
    }

    @Override
    public final Object invokeSuspend(Object result_obj) {
        TraceLogger.begin("LiveLottieUtils@f019.downloadBitmap$1");
        this.result = result_obj;
        // The top bit of label tells downloadBitmap to continue from its saved label, not to start
        // over.
        this.label |= 0x80000000;
        Object ret = this.loader.downloadBitmap(null, this);
        TraceLogger.end("LiveLottieUtils@f019.downloadBitmap$1");
        return ret;
    }
}
