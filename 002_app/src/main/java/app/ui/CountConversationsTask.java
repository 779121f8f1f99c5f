/*
 * Counts the conversations that match a ConversationQuery2, run as a two-argument task. invoke
 * builds a fresh copy with create and calls invokeSuspend with Unit. invokeSuspend calls
 * queryConversationsV2 on the manager's api synchronously and turns the outcome into an SdkResult,
 * so an Exception from the query becomes an error result instead of escaping.
 */
package app.ui;

import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(c = "com.bytedance.im.core.client.conversation.DefaultConversationManager$countConversations$$inlined$scopedIO$1", f = "DefaultConversationManager.kt", l = {}, m = "invokeSuspend")
public final class CountConversationsTask extends _03X7 implements Function2<_03W0, _03X3<? super SdkResult<ConversationCountResult>>, Object> {
    public final ConversationManager2 manager;
    public final ConversationQuery2 query;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultConversationManager@5d7d.countConversations$$inlined$scopedIO$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(obj);
        SdkResult sdkResult;
        try {
            sdkResult = this.manager.api.queryConversationsV2(this.query);
            // Only a success is rewrapped; a failed result from the api is returned as it is.
            if (sdkResult.isSuccess()) {
                ConversationCountResult data = (ConversationCountResult) sdkResult.data;
                // Null data in a success is replaced: data null gives
                // ConversationCountResult(query, 0L), so success data is never null.
                sdkResult = ResultFactory.success(data == null ? new ConversationCountResult(this.query, 0L) : data);
            }
        } catch (Exception e) {
            String message = e.getMessage();
            // Exceptions map to code -1 with their message, or Count failed when the message is
            // null.
            sdkResult = ResultFactory.error(-1, message == null ? "Count failed" : message);
        }
        TraceLogger.end("DefaultConversationManager@5d7d.countConversations$$inlined$scopedIO$1");
        return sdkResult;
    }

    public CountConversationsTask(_03X3 continuation, ConversationManager2 conversationManager, ConversationQuery2 conversationQuery2) {
        super(2, continuation);
        this.manager = conversationManager;
        this.query = conversationQuery2;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3) new CountConversationsTask(continuation, this.manager, this.query);
    }

    @Override
    public final Object invoke(_03W0 coroutineScope, _03X3<? super SdkResult<ConversationCountResult>> continuation) {
        return ((CountConversationsTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
