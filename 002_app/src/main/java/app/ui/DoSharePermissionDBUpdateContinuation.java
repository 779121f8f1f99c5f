/*
 * Resumption frame for IMContactManager.doSharePermissionDBUpdate, with one suspension point.
 * Across that point the method's object local and int local live in savedValue and savedInt. When
 * the awaited work completes, invokeSuspend stores its result, sets the resume flag and calls the
 * method again with this frame.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager", f = "IMContactManager.kt", l = {984}, m = "doSharePermissionDBUpdate")
public final class DoSharePermissionDBUpdateContinuation extends ContinuationImpl {
    // Object local that must outlive the suspension.
    public Object savedValue;
    // Int local that must outlive the suspension.
    public int savedInt;
    public Object result;
    public int label;
    public final IMContactManager manager;

    public DoSharePermissionDBUpdateContinuation(IMContactManager iMContactManager, Continuation<? super DoSharePermissionDBUpdateContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.manager = iMContactManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMContactManager@fb8a.doSharePermissionDBUpdate$1");
        this.result = obj;
        // Without this flag the method would not recognise the frame as its own resume and would
        // start afresh.
        this.label |= Integer.MIN_VALUE;
        Object doSharePermissionDBUpdate = this.manager.doSharePermissionDBUpdate(null, this);
        TraceLogger.end("IMContactManager@fb8a.doSharePermissionDBUpdate$1");
        return doSharePermissionDBUpdate;
    }
}
