/*
 * Continuation for OffScreenThumbGenerator.genThumb, a suspend method with several suspension
 * points. invokeSuspend records the value it was resumed with and calls genThumb again with this
 * object, so execution continues after the point that suspended. The call is wrapped in trace
 * markers.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.thumb.OffScreenThumbGenerator", f = "OffScreenThumbGenerator.kt", l = {39, 43, 49, 53, 59}, m = "genThumb")
/* compiled from: OffScreenThumbGenerator.kt */
public final class GenThumbContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public long J$0;
    public long J$1;
    public long J$2;
    public long J$3;
    public int I$0;
    public Object result;
    public int label;
    // Ties this continuation to the generator instance whose genThumb gets resumed.
    public final OffScreenThumbGenerator this$0;

    public GenThumbContinuation(OffScreenThumbGenerator offScreenThumbGenerator, Continuation<? super GenThumbContinuation> continuation) {
        super(continuation);
        this.this$0 = offScreenThumbGenerator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OffScreenThumbGenerator@4b96.genThumb$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object genThumb = this.this$0.genThumb(null, this);
        TraceLogger.end("OffScreenThumbGenerator@4b96.genThumb$1");
        return genThumb;
    }
}
