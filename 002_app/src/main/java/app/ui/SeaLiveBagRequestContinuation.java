/*
 * Continuation object for EducationBubbleController.requestAndShow. On resume it records the
 * result, marks label, and calls requestAndShow again with itself, then returns whatever that call
 * returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.ecommercelive.audience.sea.marketing.bubble.SeaLiveBagIconEducationBubbleController", f = "SeaLiveBagIconEducationBubbleController.kt", l = {152, 178, 194}, m = "requestAndShow")
public final class SeaLiveBagRequestContinuation extends ContinuationImpl {
    // Holds the value passed to the most recent invokeSuspend call.
    public Object result;
    // Resume point of the state machine; invokeSuspend sets its sign bit before re-entry.
    public int label;
    public final EducationBubbleController this$0;

    public SeaLiveBagRequestContinuation(EducationBubbleController controller, Continuation<? super SeaLiveBagRequestContinuation> continuation) {
        super((Continuation) continuation);
        // The controller whose requestAndShow is re-entered on every resume.
        this.this$0 = controller;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeaLiveBagIconEducationBubbleController@4d1c.requestAndShow$1");
        this.result = obj;
        // The sign bit tells the state machine that it is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object requestAndShow = this.this$0.requestAndShow(null, this);
        TraceLogger.end("SeaLiveBagIconEducationBubbleController@4d1c.requestAndShow$1");
        return requestAndShow;
    }
}
