/*
 * Resumption frame for IMContactManager.deleteIMContact, which the debug metadata shows may
 * suspend at three points. label tracks which step the method reached, and invokeSuspend re-enters
 * deleteIMContact with this frame each time a step completes.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager", f = "IMContactManager.kt", l = {694, 695, 696}, m = "deleteIMContact")
public final class DeleteIMContactContinuation extends ContinuationImpl {
    // Long local preserved from one step to the next.
    public long savedLong;
    public Object result;
    public int label;
    public final IMContactManager manager;

    public DeleteIMContactContinuation(IMContactManager iMContactManager, Continuation<? super DeleteIMContactContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.manager = iMContactManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMContactManager@fb8a.deleteIMContact$1");
        this.result = obj;
        // The sign bit flags a resume; the method strips it before using label as a step index.
        this.label |= Integer.MIN_VALUE;
        Object deleteIMContact = this.manager.deleteIMContact(null, this);
        TraceLogger.end("IMContactManager@fb8a.deleteIMContact$1");
        return deleteIMContact;
    }
}
