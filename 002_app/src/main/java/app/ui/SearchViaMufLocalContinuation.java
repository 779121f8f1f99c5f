/*
 * Holds the suspended state of PeoplePickerTemplate.searchViaMufLocal$ttpay_release. invokeSuspend
 * stores the resumed value, flags the label and calls the method again with a null first argument
 * and this frame, returning its result inside a trace span.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.pipo.ttpay.transfer.p2p.P2pTransferPeoplePickerTemplate", f = "P2pTransferPeoplePickerTemplate.kt", l = 263, m = "searchViaMufLocal$ttpay_release")
public final class SearchViaMufLocalContinuation extends SuspendFrame {
    /**
     * offset and query are extra slots in this frame; invokeSuspend neither reads nor writes them.
     */
    public long offset;
    public Object query;
    public Object result;
    public int label;
    public final PeoplePickerTemplate template;

    public SearchViaMufLocalContinuation(PeoplePickerTemplate peoplePickerTemplate, ResumeHandle<? super SearchViaMufLocalContinuation> continuation) {
        super(continuation);
        this.template = peoplePickerTemplate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("P2pTransferPeoplePickerTemplate@ed29.searchViaMufLocal$1");
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.label |= 0x80000000;
        Object searchViaMufLocal$ttpay_release = this.template.searchViaMufLocal$ttpay_release(null, this);
        TraceLogger.end("P2pTransferPeoplePickerTemplate@ed29.searchViaMufLocal$1");
        return searchViaMufLocal$ttpay_release;
    }
}
