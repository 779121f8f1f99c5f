/*
 * Holds the suspended state of PeoplePickerTemplate.evaluateTransferCheck. The outer continuation
 * goes to SuspendFrame, and invokeSuspend records the resumed value, flags the label and calls
 * evaluateTransferCheck with this frame, returning whatever it returns.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.pipo.ttpay.transfer.p2p.P2pTransferPeoplePickerTemplate", f = "P2pTransferPeoplePickerTemplate.kt", l = 477, m = "evaluateTransferCheck")
public final class EvaluateTransferCheckContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public final PeoplePickerTemplate template;

    public EvaluateTransferCheckContinuation(PeoplePickerTemplate peoplePickerTemplate, ResumeHandle<? super EvaluateTransferCheckContinuation> continuation) {
        super(continuation);
        this.template = peoplePickerTemplate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("P2pTransferPeoplePickerTemplate@ed29.evaluateTransferCheck$1");
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.label |= 0x80000000;
        // The four leading arguments are passed as null; only this frame itself goes to
        // evaluateTransferCheck.
        Object evaluateTransferCheck = this.template.evaluateTransferCheck(null, null, null, null, this);
        TraceLogger.end("P2pTransferPeoplePickerTemplate@ed29.evaluateTransferCheck$1");
        return evaluateTransferCheck;
    }
}
