/*
 * Holds the suspended state of PeoplePickerTemplate.loadMufPageLocked. invokeSuspend stores the
 * resumed value, flags the label and calls loadMufPageLocked with 0, null and this frame,
 * returning its result inside a trace span.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.pipo.ttpay.transfer.p2p.P2pTransferPeoplePickerTemplate", f = "P2pTransferPeoplePickerTemplate.kt", l = 311, m = "loadMufPageLocked")
public final class LoadMufPageLockedContinuation extends SuspendFrame {
    public Object result;
    public int label;
    public final PeoplePickerTemplate template;

    public LoadMufPageLockedContinuation(PeoplePickerTemplate peoplePickerTemplate, ResumeHandle<? super LoadMufPageLockedContinuation> continuation) {
        super(continuation);
        this.template = peoplePickerTemplate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("P2pTransferPeoplePickerTemplate@ed29.loadMufPageLocked$1");
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.label |= 0x80000000;
        Object loadMufPageLocked = this.template.loadMufPageLocked(0, null, this);
        TraceLogger.end("P2pTransferPeoplePickerTemplate@ed29.loadMufPageLocked$1");
        return loadMufPageLocked;
    }
}
