/*
 * Runs a conversation query for a ConversationQuery2 as a two-argument task. invoke makes a copy
 * with create and calls invokeSuspend with Unit. invokeSuspend calls queryConversations on the
 * manager's api synchronously, between trace begin and end calls, and returns an SdkResult of
 * ConversationQueryResult.
 */
package app.ui;

import X._02td;
import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(c = "com.bytedance.im.core.client.conversation.DefaultConversationManager$queryConversations$$inlined$scopedIO$1", f = "DefaultConversationManager.kt", l = {}, m = "invokeSuspend")
public final class QueryConversationsTask extends _03X7 implements Function2<_03W0, _03X3<? super SdkResult<ConversationQueryResult>>, Object> {
    public final ConversationManager2 manager;
    public final ConversationQuery2 query;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultConversationManager@5d7d.queryConversations$$inlined$scopedIO$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(obj);
        SdkResult queryConversations;
        try {
            queryConversations = this.manager.api.queryConversations(this.query);
            // Non-success results are returned just as the api gave them.
            if (queryConversations.isSuccess()) {
                ConversationQueryResult data = (ConversationQueryResult) queryConversations.data;
                if (data == null) {
                    ConversationQuery2 conversationQuery2 = this.query;
                    // A success with null data is rebuilt as ConversationQueryResult(query,
                    // _02td.INSTANCE, false, null), so a success always carries a non-null result
                    // tied to this query.
                    data = new ConversationQueryResult(conversationQuery2, _02td.INSTANCE, false, null);
                }
                queryConversations = ResultFactory.success(data);
            }
        } catch (Exception e) {
            String message = e.getMessage();
            // Exceptions collapse to error code -1 with the exception message, falling back to
            // Query failed when the message is null. A thrown exception with no message, for
            // example, yields error(-1, Query failed).
            queryConversations = ResultFactory.error(-1, message == null ? "Query failed" : message);
        }
        TraceLogger.end("DefaultConversationManager@5d7d.queryConversations$$inlined$scopedIO$1");
        return queryConversations;
    }

    public QueryConversationsTask(_03X3 continuation, ConversationManager2 conversationManager, ConversationQuery2 conversationQuery2) {
        super(2, continuation);
        this.manager = conversationManager;
        this.query = conversationQuery2;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        // create copies manager and query into a new task bound to the given continuation, so each
        // invoke runs on a fresh instance.
        return (_03X3<Unit>) (_03X3) new QueryConversationsTask(continuation, this.manager, this.query);
    }

    @Override
    public final Object invoke(_03W0 coroutineScope, _03X3<? super SdkResult<ConversationQueryResult>> continuation) {
        return ((QueryConversationsTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
