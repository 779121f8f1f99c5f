/*
 * Fetches the conversation statistic as a two-argument task. invoke builds a copy with create and
 * runs invokeSuspend with Unit, which asks the manager's api for getSessionState and wraps the
 * answer in an SdkResult.
 */
package app.ui;

import X._03W0;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._0ACI;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@_0ACI(c = "com.bytedance.im.core.client.conversation.DefaultConversationManager$getConversationStatistic$$inlined$scopedIO$1", f = "DefaultConversationManager.kt", l = {}, m = "invokeSuspend")
public final class GetConversationStatisticTask extends _03X7 implements Function2<_03W0, _03X3<? super SdkResult<ConversationStatistic>>, Object> {
    public final ConversationManager2 manager;

    @Override
    public final Object invokeSuspend(Object obj) {
        SdkResult sdkResult;
        String message;
        TraceLogger.begin("DefaultConversationManager@5d7d.getConversationStatistic$$inlined$scopedIO$1");
        _03Y4.LJFF();
        ResultUtils.throwOnFailure(obj);
        try {
            ConversationStatistic statistic = this.manager.api.getSessionState();
            // A null statistic counts as a failure with code -1 and the message No active session,
            // so a success always carries non-null data.
            if (statistic == null) {
                sdkResult = ResultFactory.error(-1, "No active session");
            } else {
                sdkResult = ResultFactory.success(statistic);
            }
        } catch (Exception e) {
            // Any Exception from getSessionState also becomes code -1, with its message or
            // Statistic failed when that is null. Both error paths share one code, so callers can
            // tell them apart only by the message.
            message = e.getMessage();
            sdkResult = ResultFactory.error(-1, message == null ? "Statistic failed" : message);
        }
        TraceLogger.end("DefaultConversationManager@5d7d.getConversationStatistic$$inlined$scopedIO$1");
        return sdkResult;
    }

    public GetConversationStatisticTask(_03X3 continuation, ConversationManager2 conversationManager) {
        super(2, continuation);
        this.manager = conversationManager;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3) new GetConversationStatisticTask(continuation, this.manager);
    }

    @Override
    public final Object invoke(_03W0 coroutineScope, _03X3<? super SdkResult<ConversationStatistic>> continuation) {
        return ((GetConversationStatisticTask) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
