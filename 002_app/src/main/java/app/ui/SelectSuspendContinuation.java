/*
 * Continuation for the suspending select: it stores the resume result and calls the owner's
 * doSelectSuspend again with itself, keeping its saved state in fields across suspension.
 */
package app.ui;

@DebugMetadata(c = "kotlinx.coroutines.selects.SelectImplementation", f = "Select.kt", l = {431, 434}, m = "doSelectSuspend")
public final class SelectSuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public SelectImplementation savedSelect;
    public final SelectImplementation owner;

    public SelectSuspendContinuation(SelectImplementation selectImplementation, Continuation continuation) {
        super(continuation);
        this.owner = selectImplementation;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the label, so the resumed call can tell it is a re-entry
        // rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.doSelectSuspend(this);
    }
}
