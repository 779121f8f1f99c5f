/*
 * Continuation for the suspending fetchCombinePanelData call: on resume it stores the incoming
 * result, calls the fetch again with itself as continuation, and returns either the suspension
 * marker or the result boxed in Result2.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.effectcreatormobile.creatortiktok.fragment.secondobj.SecondObjectFetcher", f = "SecondObjectFetcher.kt", l = {39}, m = "fetchCombinePanelData-gIAlu-s")
public final class FetchCombinePanelDataContinuation extends ContinuationImpl {
    // Holds the value passed to invokeSuspend so the resumed fetch can read it.
    public Object result;
    public int label;
    public final StateHolder18 this$;

    public FetchCombinePanelDataContinuation(StateHolder18 stateHolder18, Continuation<? super FetchCombinePanelDataContinuation> continuation) {
        super(continuation);
        this.this$ = stateHolder18;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SecondObjectFetcher@49c2.fetchCombinePanelData$1");
        this.result = obj;
        // Sets the top bit of label before calling back into the fetch with this object.
        this.label |= Integer.MIN_VALUE;
        // The String argument is null; the needed state is carried by this continuation.
        Object access$fetchCombinePanelData = this.this$.fetchCombinePanelData((String) null, this);
        Object obj2 = CoroutineSingletons.getCOROUTINE_SUSPENDED();
        // Both exits end the trace section so begin and end stay paired.
        if (access$fetchCombinePanelData == obj2) {
            TraceLogger.end("SecondObjectFetcher@49c2.fetchCombinePanelData$1");
            return obj2;
        }
        Result2 box_impl = Result2.box_impl(access$fetchCombinePanelData);
        TraceLogger.end("SecondObjectFetcher@49c2.fetchCombinePanelData$1");
        return box_impl;
    }
}
