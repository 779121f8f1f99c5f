/*
 * Continuation frame for markConversationRead. On resume it stores the value, sets the sign bit of
 * label and calls the use case again.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.markconversationread.MarkConversationReadUseCase", f = "MarkConversationReadUseCase.kt", l = 60, m = "markConversationRead-0E7RQCE")
public final class MarkConversationReadContinuation extends ContinuationImpl {

	public int label;
	public Object result;

	public final MarkConversationReadUseCase useCase;

	public MarkConversationReadContinuation(MarkConversationReadUseCase markConversationReadUseCase, Continuation<? super MarkConversationReadContinuation> continuation) {
		super((Continuation) continuation);
		this.useCase = markConversationReadUseCase;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("MarkConversationReadUseCase@1841.markConversationRead$1");
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.useCase.markConversationRead(null, null, this);
		// The suspension marker is passed through unwrapped so the caller suspends as well.
		if (outcome == CoroutineSingletons.getCoroutineSuspended()) {
			TraceLogger.end("MarkConversationReadUseCase@1841.markConversationRead$1");
			return outcome;
		}
		// A completed result is boxed into Result2 before it is returned.
		Result2 boxed = Result2.box_impl(outcome);

		TraceLogger.end("MarkConversationReadUseCase@1841.markConversationRead$1");
		return boxed;
	}
}
