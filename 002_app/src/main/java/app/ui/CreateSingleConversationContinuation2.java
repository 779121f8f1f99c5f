/*
 * Continuation frame for CreateConversationUseCase.createSingleConversation. On resume it stores
 * the value in state, flags label with its sign bit and calls the use case again with zero and
 * null arguments. The use case reads its progress from this object, and the call is wrapped in
 * trace markers.
 */
package app.ui;

@CoroutineMetadata(c = "com.bytedance.im.core.internal.link.usecase.createconversation.CreateConversationUseCase", f = "CreateConversationUseCase.kt", l = {80,
	87}, m = "createSingleConversation")
public final class CreateSingleConversationContinuation2 extends ContinuationImpl {

	public Object savedValue;
	public int label;
	public Object state;

	public final CreateConversationUseCase useCase;

	public CreateSingleConversationContinuation2(CreateConversationUseCase createConversationUseCase, Continuation<? super CreateSingleConversationContinuation2> continuation) {
		super((Continuation) continuation);
		this.useCase = createConversationUseCase;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		TraceLogger.begin("CreateConversationUseCase@7f7c.createSingleConversation$1");
		this.state = result;
		this.label |= Integer.MIN_VALUE;
		Object outcome = this.useCase.createSingleConversation(0, 0L, null, null, null, this);

		TraceLogger.end("CreateConversationUseCase@7f7c.createSingleConversation$1");
		return outcome;
	}
}
