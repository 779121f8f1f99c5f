/*
 * Holds the suspended state of PeoplePickerTemplate.loadMoreMuf$ttpay_release. invokeSuspend
 * stores the resumed value, flags the label and calls the method again with a null first argument
 * and this frame, returning its result inside a trace span.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.pipo.ttpay.transfer.p2p.P2pTransferPeoplePickerTemplate", f = "P2pTransferPeoplePickerTemplate.kt", l = 239, m = "loadMoreMuf$ttpay_release")
public final class LoadMoreMufContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public final PeoplePickerTemplate template;

    public LoadMoreMufContinuation(PeoplePickerTemplate peoplePickerTemplate, ResumeHandle<? super LoadMoreMufContinuation> continuation) {
        super(continuation);
        this.template = peoplePickerTemplate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("P2pTransferPeoplePickerTemplate@ed29.loadMoreMuf$1");
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.label |= 0x80000000;
        Object loadMoreMuf$ttpay_release = this.template.loadMoreMuf$ttpay_release(null, this);
        TraceLogger.end("P2pTransferPeoplePickerTemplate@ed29.loadMoreMuf$1");
        return loadMoreMuf$ttpay_release;
    }
}
