package app.ui;

/**
 * Resume frame for sendNetworkRequest. The use case reads label and result from it.
 */
@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.markconversationread.MarkConversationReadUseCase", f = "MarkConversationReadUseCase.kt", l = 347, m = "sendNetworkRequest")
public final class SendNetworkRequestContinuation extends ContinuationImpl {

	public int label;
	public Object result;

	public final MarkConversationReadUseCase useCase;

	public SendNetworkRequestContinuation(MarkConversationReadUseCase markConversationReadUseCase, Continuation<? super SendNetworkRequestContinuation> continuation) {
		super((Continuation) continuation);
		this.useCase = markConversationReadUseCase;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("MarkConversationReadUseCase@1841.sendNetworkRequest$1");
		this.result = result;
		// The sign bit marks a resume. The outcome, including the suspend marker, is returned
		// without boxing.
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.useCase.sendNetworkRequest(null, this);

		TraceLogger.end("MarkConversationReadUseCase@1841.sendNetworkRequest$1");
		return outcome;
	}
}
