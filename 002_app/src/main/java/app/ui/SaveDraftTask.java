/*
 * Saves a draft for one conversation as a two-argument task. invoke builds a copy with create and
 * runs invokeSuspend with Unit, which gets the manager's session for conversationId and calls
 * saveDraft with the draft text. The outcome is an SdkResult of Unit.
 */
package app.ui;

import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(c = "com.bytedance.im.core.client.conversation.DefaultConversationManager$saveDraft$$inlined$scopedIO$1", f = "DefaultConversationManager.kt", l = {}, m = "invokeSuspend")
public final class SaveDraftTask extends _03X7 implements Function2<_03W0, _03X3<? super SdkResult<Unit>>, Object> {
    public final String conversationId;
    public final String draft;
    public final ConversationManager2 manager;

    @Override
    public final Object invokeSuspend(Object obj) {
        SdkResult sdkResult;
        String message;
        TraceLogger.begin("DefaultConversationManager@5d7d.saveDraft$$inlined$scopedIO$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(obj);
        try {
            this.manager.getSession(this.conversationId).saveDraft(this.draft);
            // A success carries only Unit; no draft data comes back.
            sdkResult = ResultFactory.success(Unit.INSTANCE);
        } catch (Exception e) {
            message = e.getMessage();
            // An Exception from getSession or from saveDraft becomes code -1 with its message, or
            // Failed to save draft when the message is null. A failed session lookup is therefore
            // reported the same way as a failed save.
            sdkResult = ResultFactory.error(-1, message == null ? "Failed to save draft" : message);
        }
        TraceLogger.end("DefaultConversationManager@5d7d.saveDraft$$inlined$scopedIO$1");
        return sdkResult;
    }

    public SaveDraftTask(_03X3 continuation, ConversationManager2 conversationManager, String str, String str2) {
        super(2, continuation);
        this.manager = conversationManager;
        this.conversationId = str;
        this.draft = str2;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3) new SaveDraftTask(continuation, this.manager, this.conversationId, this.draft);
    }

    @Override
    public final Object invoke(_03W0 coroutineScope, _03X3<? super SdkResult<Unit>> continuation) {
        return ((SaveDraftTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
