/*
 * Continuation frame for markReadWithoutLocalUpdate. On resume it stores the incoming value in
 * message and sets the sign bit of label so the use case resumes from this object. It then calls
 * the use case with a null argument, and the outcome is returned as it is between trace markers.
 * The conversation and savedValue fields carry state across suspensions.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.markconversationread.MarkConversationReadUseCase", f = "MarkConversationReadUseCase.kt", l = 160, m = "markConversationReadWithoutLocalUpdate")
public final class MarkReadWithoutUpdateContinuation extends ContinuationImpl {
	public Object savedValue;
	public Conversation conversation;
	public int label;
	public Object message;

	public final MarkConversationReadUseCase useCase;

	public MarkReadWithoutUpdateContinuation(MarkConversationReadUseCase markConversationReadUseCase, Continuation<? super MarkReadWithoutUpdateContinuation> continuation) {
		super((Continuation) continuation);
		this.useCase = markConversationReadUseCase;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("MarkConversationReadUseCase@1841.markConversationReadWithoutLocalUpdate$1");
		this.message = result;
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.useCase.markReadWithoutLocalUpdate(null, this);

		TraceLogger.end("MarkConversationReadUseCase@1841.markConversationReadWithoutLocalUpdate$1");
		return outcome;
	}
}
