/*
 * Resume object for MessageManager2.handleMessageLoaded. On resume the value goes into
 * resultValue, the sign bit of resultFlags is set, and the method runs again with this object as
 * its only non-constant argument.
 */
package app.ui;

import unnamed.ChunkContext;
import unnamed.ItemRef;

@SuspendMetadata(c = "com.ss.android.ugc.aweme.tako.base.handlers.MessageOperatorHandler", f = "MessageOperatorHandler.kt", l = {2060}, m = "handleMessageLoaded")
public final class HandleMessageLoadedContinuation extends ContinuationImpl {
    public Object state;
    public ChunkContext context;
    public ItemRef reply;
    public boolean isSilent;
    public boolean isLoaded;
    public boolean isRetry;
    public Object resultValue;
    public int resultFlags;
    public final MessageManager2 handler;

    public HandleMessageLoadedContinuation(MessageManager2 b, Continuation<? super HandleMessageLoadedContinuation> continuation) {
        super(continuation);
        this.handler = b;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        TraceLogger.begin("MessageOperatorHandler@b589.handleMessageLoaded$1");
        this.resultValue = value;
        // OR keeps the lower bits of resultFlags intact while adding the sign bit, so earlier flag
        // bits survive each resume.
        this.resultFlags |= Integer.MIN_VALUE;

        Object result = this.handler.handleMessageLoaded(null, null, false, false, null, false, this);

        TraceLogger.end("MessageOperatorHandler@b589.handleMessageLoaded$1");
        return result;
    }
}
