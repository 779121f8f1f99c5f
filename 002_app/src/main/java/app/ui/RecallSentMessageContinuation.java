/*
 * Continuation frame for RecallMsgUseCase.recallSentMessage. On resume it stores the value in
 * result and sets the sign bit of label so the use case resumes from this object. It then calls
 * the use case with null arguments and returns its outcome between trace markers. The message and
 * callback fields hold state across suspensions.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.recallmsg.RecallMsgUseCase", f = "RecallMsgUseCase.kt", l = {93,
	102,
	122}, m = "recallSentMessage")
public final class RecallSentMessageContinuation extends ContinuationImpl {
	public ChatMessage2 message;
	public int label;
	public ResponseCallback callback;
	public final RecallMsgUseCase useCase;
	public Object result;

	public RecallSentMessageContinuation(RecallMsgUseCase recallMsgUseCase, Continuation<? super RecallSentMessageContinuation> continuation) {
		super((Continuation) continuation);
		this.useCase = recallMsgUseCase;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("RecallMsgUseCase@ca4d.recallSentMessage$1");
		this.result = result;
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.useCase.recallSentMessage(null, null, this);
		TraceLogger.end("RecallMsgUseCase@ca4d.recallSentMessage$1");
		return outcome;
	}
}
