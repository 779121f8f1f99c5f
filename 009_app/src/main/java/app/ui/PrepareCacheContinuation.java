/*
 * Holds the suspended state of the helper's prepareCache call. On resume it stores the delivered
 * value, flags the label and calls prepareCache again with itself as the continuation, so that
 * call can continue from the step it reached. The re-entry is wrapped in a trace section.
 */
package app.ui;

import com.ss.android.ugc.aweme.ChatCustomizeHelper;

@ContinuationMetadata(c = "com.ss.android.ugc.aweme.ChatCustomizeHelper", f = "ChatCustomizeHelper.kt", l = 199, m = "prepareCache")
public final class PrepareCacheContinuation extends ContinuationImpl {
    /**
     * Carries the value or failure handed to this continuation on resume, for the suspend method
     * to read.
     */
    public Object result;
    public final ChatCustomizeHelper helper;
    /**
     * The suspend method uses this counter to know which step to continue from.
     */
    public int label;

    public PrepareCacheContinuation(ChatCustomizeHelper chatCustomizeHelper, Continuation<? super PrepareCacheContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.helper = chatCustomizeHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("ChatCustomizeHelper@4a41.prepareCache$1");
        this.result = obj;
        // Sign bit tells the suspend function that it is being resumed
        this.label |= Integer.MIN_VALUE;
        Object prepareCache = this.helper.prepareCache(null, this);
        TraceLogger.endSection("ChatCustomizeHelper@4a41.prepareCache$1");
        return prepareCache;
    }
}
