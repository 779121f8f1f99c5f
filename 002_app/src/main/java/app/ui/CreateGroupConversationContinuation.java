/*
 * Continuation frame for CreateConversationUseCase.createGroupConversation. Resuming it stores the
 * incoming value in state and sets the sign bit of label, so the use case knows it is being
 * re-entered through this object. It then calls the use case again with null arguments, and its
 * saved progress lives in these fields. Trace markers bracket the call.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.createconversation.CreateConversationUseCase", f = "CreateConversationUseCase.kt", l = {121,
	137,
	141,
	157}, m = "createGroupConversation")
public final class CreateGroupConversationContinuation extends ContinuationImpl {

	public Object savedValue;
	public int label;
	public Object state;

	public final CreateConversationUseCase useCase;

	public CreateGroupConversationContinuation(CreateConversationUseCase createConversationUseCase, Continuation<? super CreateGroupConversationContinuation> continuation) {
		super((Continuation) continuation);
		this.useCase = createConversationUseCase;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		TraceLogger.begin("CreateConversationUseCase@7f7c.createGroupConversation$1");
		this.state = obj;
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.useCase.createGroupConversation(null, null, this);

		TraceLogger.end("CreateConversationUseCase@7f7c.createGroupConversation$1");
		return outcome;
	}
}
