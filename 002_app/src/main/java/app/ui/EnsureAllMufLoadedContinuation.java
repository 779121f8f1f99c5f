/*
 * Holds the suspended state of PeoplePickerTemplate.ensureAllMufLoaded: the resumed value, a label
 * and a LoadLock reference. invokeSuspend stores the value, flags the label and calls
 * ensureAllMufLoaded again with this frame, returning its result inside a trace span.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.bytedance.pipo.ttpay.transfer.p2p.P2pTransferPeoplePickerTemplate", f = "P2pTransferPeoplePickerTemplate.kt", l = {753, 290, 293}, m = "ensureAllMufLoaded")
public final class EnsureAllMufLoadedContinuation extends SuspendFrame {
    // Besides result and label, this frame also holds a LoadLock, which invokeSuspend itself does
    // not touch.
    public LoadLock owner;
    public Object result;
    public int label;
    public final PeoplePickerTemplate template;

    public EnsureAllMufLoadedContinuation(PeoplePickerTemplate peoplePickerTemplate, ResumeHandle<? super EnsureAllMufLoadedContinuation> continuation) {
        super(continuation);
        this.template = peoplePickerTemplate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("P2pTransferPeoplePickerTemplate@ed29.ensureAllMufLoaded$1");
        this.result = obj;
        // the sign bit marks this frame as being resumed
        this.label |= 0x80000000;
        Object ensureAllMufLoaded = this.template.ensureAllMufLoaded(this);
        TraceLogger.end("P2pTransferPeoplePickerTemplate@ed29.ensureAllMufLoaded$1");
        return ensureAllMufLoaded;
    }
}
