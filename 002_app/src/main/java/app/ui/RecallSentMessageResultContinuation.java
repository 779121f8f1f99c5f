/*
 * Continuation frame for recallWithResult. On resume it stores the value in state, flags label
 * with its sign bit and calls the use case again. Response, message and branchIndex keep progress
 * between suspensions.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.recallmsg.RecallMsgUseCase", f = "RecallMsgUseCase.kt", l = {177,
	212,
	216,
	218}, m = "recallSentMessage-gIAlu-s")
public final class RecallSentMessageResultContinuation extends ContinuationImpl {
	public Object response;
	public ChatMessage2 message;
	public int label;
	public Object state;
	public final RecallMsgUseCase useCase;
	public int branchIndex;

	public RecallSentMessageResultContinuation(RecallMsgUseCase recallMsgUseCase, Continuation<? super RecallSentMessageResultContinuation> continuation) {
		super((Continuation) continuation);
		this.useCase = recallMsgUseCase;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("RecallMsgUseCase@ca4d.recallSentMessage$5");
		this.state = result;
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.useCase.recallWithResult(null, this);
		// The suspension marker is returned as it is; only a finished outcome is boxed into
		// Result2.
		if (outcome == CoroutineSingletons.getCoroutineSuspended()) {
			TraceLogger.end("RecallMsgUseCase@ca4d.recallSentMessage$5");
			return outcome;
		}
		Result2 boxed = Result2.box_impl(outcome);

		TraceLogger.end("RecallMsgUseCase@ca4d.recallSentMessage$5");
		return boxed;
	}
}
