/*
 * Continuation for OffScreenThumbGenerator.tryShotScreen. Resuming it stores the delivered value
 * in result, sets the resume flag on label and calls tryShotScreen again with this instance,
 * bracketed by trace begin and end calls.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.effectimgcreator.thumb.OffScreenThumbGenerator", f = "OffScreenThumbGenerator.kt", l = {79, 82}, m = "tryShotScreen")
/* compiled from: OffScreenThumbGenerator.kt */
public final class TryShotScreenContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final OffScreenThumbGenerator this$0;

    public TryShotScreenContinuation(OffScreenThumbGenerator offScreenThumbGenerator, Continuation<? super TryShotScreenContinuation> continuation) {
        super(continuation);
        this.this$0 = offScreenThumbGenerator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OffScreenThumbGenerator@4b96.tryShotScreen$1");
        this.result = obj;
        // The flagged label lets tryShotScreen recognise this object as its own state and continue
        // rather than restart. The flag is the int's sign bit, so it leaves the state number in
        // the low bits intact.
        this.label |= Integer.MIN_VALUE;
        Object tryShotScreen = this.this$0.tryShotScreen(null, null, this);
        TraceLogger.end("OffScreenThumbGenerator@4b96.tryShotScreen$1");
        return tryShotScreen;
    }
}
