/*
 * Resumes a suspended StreamingRetryController.requestRetryGeneration call. It stores the value it
 * was resumed with in result, sets the top bit of label, and calls the method again with null, 0L
 * and null plus itself as the continuation. It returns whatever that call returns.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.chatroom.SmartReplyStreamingRetry", f = "SmartReplyStreamingRetry.kt", l = {131}, m = "requestRetryGeneration")
public final class RequestRetryGenerationContinuation extends ContinuationImpl {
    public ChatMessage2 bag;
    public Object result;
    public int label;
    public final StreamingRetryController controller;

    public RequestRetryGenerationContinuation(StreamingRetryController streamingRetryController, Continuation continuation) {
        super(continuation);
        this.controller = streamingRetryController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("SmartReplyStreamingRetry@386b.requestRetryGeneration$1");

        this.result = obj;
        // OR-ing in Integer.MIN_VALUE adds a flag that the method can test on this object, and the
        // lower bits of label stay intact.
        this.label |= Integer.MIN_VALUE;

        Object requestRetryGeneration = this.controller.requestRetryGeneration(null, 0L, null, this);
        TraceLogger.endSection("SmartReplyStreamingRetry@386b.requestRetryGeneration$1");
        return requestRetryGeneration;
    }
}
