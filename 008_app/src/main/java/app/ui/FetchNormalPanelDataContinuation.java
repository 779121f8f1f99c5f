/*
 * Continuation used when fetchNormalPanelData suspends; each resume records the incoming value,
 * re-enters that fetch with itself and passes back the suspension marker or a Result2-boxed value.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.secondobj.SecondObjectFetcher", f = "SecondObjectFetcher.kt", l = {43}, m = "fetchNormalPanelData-gIAlu-s")
public final class FetchNormalPanelDataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // Owner whose fetchNormalPanelData is re-entered on each resume.
    public final StateHolder18 this$;

    public FetchNormalPanelDataContinuation(StateHolder18 stateHolder18, Continuation<? super FetchNormalPanelDataContinuation> continuation) {
        super(continuation);
        this.this$ = stateHolder18;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SecondObjectFetcher@49c2.fetchNormalPanelData$1");
        this.result = obj;
        // Marks label's sign bit before re-entry.
        this.label |= Integer.MIN_VALUE;
        Object access$fetchNormalPanelData = this.this$.fetchNormalPanelData((String) null, this);
        Object obj2 = CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // Identity comparison against the shared suspension marker, not equals.
        if (access$fetchNormalPanelData == obj2) {
            TraceLogger.end("SecondObjectFetcher@49c2.fetchNormalPanelData$1");
            return obj2;
        }
        // A finished value is wrapped in Result2 before being returned to the caller.
        Result2 box_impl = Result2.box_impl(access$fetchNormalPanelData);
        TraceLogger.end("SecondObjectFetcher@49c2.fetchNormalPanelData$1");
        return box_impl;
    }
}
