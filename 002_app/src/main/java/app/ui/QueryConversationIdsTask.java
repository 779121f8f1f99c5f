/*
 * Queries local conversation ids for a ConversationQuery2 as a two-argument task. invoke builds a
 * copy with create and runs invokeSuspend with Unit. invokeSuspend calls queryLocalConversations
 * on the manager's api and turns the outcome into an SdkResult of ConversationIdQueryResult. It
 * follows the same steps as QueryConversationsTask and differs only in the api method and the
 * result type.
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

@_0ACI(c = "com.bytedance.im.core.client.conversation.DefaultConversationManager$queryConversationIds$$inlined$scopedIO$1", f = "DefaultConversationManager.kt", l = {}, m = "invokeSuspend")
public final class QueryConversationIdsTask extends _03X7 implements Function2<_03W0, _03X3<? super SdkResult<ConversationIdQueryResult>>, Object> {
    public final ConversationManager2 manager;
    public final ConversationQuery2 query;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultConversationManager@5d7d.queryConversationIds$$inlined$scopedIO$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(obj);
        SdkResult queryLocalConversations;
        try {
            queryLocalConversations = this.manager.api.queryLocalConversations(this.query);
            // Failed results pass through untouched; only successes are rewrapped so that their
            // data can be filled in.
            if (queryLocalConversations.isSuccess()) {
                ConversationIdQueryResult data = (ConversationIdQueryResult) queryLocalConversations.data;
                if (data == null) {
                    ConversationQuery2 conversationQuery2 = this.query;
                    // Null success data is replaced by a result for the same query built from
                    // _02td.INSTANCE, false and null, so callers need no null check on success
                    // data.
                    data = new ConversationIdQueryResult(conversationQuery2, _02td.INSTANCE, false, null);
                }
                queryLocalConversations = ResultFactory.success(data);
            }
        } catch (Exception e) {
            String message = e.getMessage();
            // An Exception from the api becomes code -1 with its message, or Query failed when
            // there is none. Exceptions thrown before the try, such as from throwOnFailure, are
            // not caught here.
            queryLocalConversations = ResultFactory.error(-1, message == null ? "Query failed" : message);
        }
        TraceLogger.end("DefaultConversationManager@5d7d.queryConversationIds$$inlined$scopedIO$1");
        return queryLocalConversations;
    }

    public QueryConversationIdsTask(_03X3 continuation, ConversationManager2 conversationManager, ConversationQuery2 conversationQuery2) {
        super(2, continuation);
        this.manager = conversationManager;
        this.query = conversationQuery2;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3) new QueryConversationIdsTask(continuation, this.manager, this.query);
    }

    @Override
    public final Object invoke(_03W0 coroutineScope, _03X3<? super SdkResult<ConversationIdQueryResult>> continuation) {
        return ((QueryConversationIdsTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
