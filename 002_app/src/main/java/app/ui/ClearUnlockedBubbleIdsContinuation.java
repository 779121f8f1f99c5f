/*
 * Resumption frame for IMContactManager.clearUnlockedBubbleIdsForDebug, whose debug metadata lists
 * two suspension points. label records which of them was reached, and invokeSuspend feeds the
 * resumed value back in by calling the method again with this frame.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.contacts.impl.helper.IMContactManager", f = "IMContactManager.kt", l = {542, 544}, m = "clearUnlockedBubbleIdsForDebug")
public final class ClearUnlockedBubbleIdsContinuation extends ContinuationImpl {
    // A long local that must survive suspension; it is kept as a primitive field so it is not
    // boxed.
    public long savedLong;
    public Object result;
    public int label;
    public final IMContactManager manager;

    public ClearUnlockedBubbleIdsContinuation(IMContactManager iMContactManager, Continuation<? super ClearUnlockedBubbleIdsContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.manager = iMContactManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMContactManager@fb8a.clearUnlockedBubbleIdsForDebug$1");
        this.result = obj;
        // The sign bit marks this call as a resume, so the method continues from the state in
        // label rather than beginning again.
        this.label |= Integer.MIN_VALUE;
        Object clearUnlockedBubbleIdsForDebug = this.manager.clearUnlockedBubbleIdsForDebug(0L, this);
        TraceLogger.end("IMContactManager@fb8a.clearUnlockedBubbleIdsForDebug$1");
        return clearUnlockedBubbleIdsForDebug;
    }
}
