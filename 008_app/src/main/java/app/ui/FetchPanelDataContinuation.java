/*
 * Resume path for fetchPanelData: the continuation saves the value it was resumed with, re-enters
 * fetchPanelData passing itself, and returns the suspension marker unchanged or wraps a finished
 * value in Result2.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.secondobj.SecondObjectFetcher", f = "SecondObjectFetcher.kt", l = {29, 33}, m = "fetchPanelData-gIAlu-s")
public final class FetchPanelDataContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    // The StateHolder18 whose fetchPanelData is called again on resume.
    public final StateHolder18 this$;

    public FetchPanelDataContinuation(StateHolder18 stateHolder18, Continuation<? super FetchPanelDataContinuation> continuation) {
        super(continuation);
        this.this$ = stateHolder18;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Trace section opened here is closed on whichever return path is taken.
        TraceLogger.begin("SecondObjectFetcher@49c2.fetchPanelData$1");
        this.result = obj;
        // The top bit of label is set each time before re-entering.
        this.label |= Integer.MIN_VALUE;
        Object fetchPanelData = this.this$.fetchPanelData((String) null, this);
        Object obj2 = CoroutineSingletons.getCOROUTINE_SUSPENDED();
        if (fetchPanelData == obj2) {
            TraceLogger.end("SecondObjectFetcher@49c2.fetchPanelData$1");
            return obj2;
        }
        // Only reached when the fetch finished without suspending.
        Result2 box_impl = Result2.box_impl(fetchPanelData);
        TraceLogger.end("SecondObjectFetcher@49c2.fetchPanelData$1");
        return box_impl;
    }
}
