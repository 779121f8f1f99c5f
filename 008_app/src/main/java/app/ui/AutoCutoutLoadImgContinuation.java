/*
 * Holds the suspended state of AMEAutoCutoutComponent.loadImg so that the call can resume.
 * invokeSuspend stores the delivered result, marks label, and re-enters loadImg with itself as the
 * continuation. A suspended marker is handed straight back; any other value is boxed in Result2
 * before it is returned.
 */
package app.ui;

// loadImg 的挂起续体：成功时把结果装箱返回
@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.preview.image.autocutout.AMEAutoCutoutComponent", f = "AMEAutoCutoutComponent.kt", l = 127, m = "loadImg-0E7RQCE")
public final class AutoCutoutLoadImgContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final AMEAutoCutoutComponent this$0;

    public AutoCutoutLoadImgContinuation(AMEAutoCutoutComponent component, Continuation<? super AutoCutoutLoadImgContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = component;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object asyncInstance;
        TraceLogger.beginSection("AMEAutoCutoutComponent@4327.loadImg$1");
        this.result = obj;
        // OR sets the sign bit of label and keeps the lower bits it already holds.
        this.label |= Integer.MIN_VALUE;
        asyncInstance = this.this$0.loadImg(null, null, this);
        // When loadImg suspends again, its marker goes back unboxed, and the trace section is
        // closed on both return paths so begin and end stay paired.
        if (asyncInstance == CoroutineIntrinsics.suspendedMarker()) {
            TraceLogger.endSection("AMEAutoCutoutComponent@4327.loadImg$1");
            return asyncInstance;
        }
        Result2 result2Box = Result2.box_impl(asyncInstance);
        TraceLogger.endSection("AMEAutoCutoutComponent@4327.loadImg$1");
        return result2Box;
    }
}
