/*
 * Coroutine body that sends one "enter_dm_share_post" event for a conversation id. invoke builds a
 * fresh copy through create, bound to the given continuation, and runs invokeSuspend on it at
 * once. invokeSuspend derives to_user_id from the id, looks up the conversation in the message
 * store to pick the chat type, and sends a five-entry map through the account service's analytics.
 * No step returns the suspended marker, so the event goes out within that single invokeSuspend
 * call.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMBotSharePostAnalysis$reportEnterDmSharePost$1", f = "IMBotSharePostAnalysis.kt", l = {}, m = "invokeSuspend")
public final class EnterDmSharePostReport extends SuspendLambda implements Function2 {
    public final String $conversationId;

    public EnterDmSharePostReport(String str, Continuation<? super EnterDmSharePostReport> continuation) {
        super(2, (Continuation) continuation);
        this.$conversationId = str;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("IMBotSharePostAnalysis@9ac7.reportEnterDmSharePost$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows if the value resumed with carries a failure, before any lookup or send.
        ResultKt.throwOnFailure(obj);
        Long boxLong = IntBoxer.boxLong(ImConversationUtilsKt.parseTimestamp(this.$conversationId));
        // A parsed value of zero or below becomes a null to_user_id: 12345 gives "12345", while 0
        // gives null.
        String l = boxLong.longValue() > 0L ? boxLong.toString() : null;
        CoroutineScope2 coroutineScope = SharePostContext.SCOPE;
        // Kept when no message store is registered or it finds nothing for this id.
        String chatType = "aiasst";
        ImMessageStore imMessageStore = ImServiceLocator.get(ImMessageStore.KEY);
        Conversation findMessage = imMessageStore != null ? imMessageStore.findMessage(this.$conversationId) : null;
        if (findMessage != null) {
            chatType = AnalyticsHelper.getChatType(findMessage);
        }
        Map map = MapUtils.toMap(new Pair<>("enter_from", "chat"), new Pair<>("enter_method", "attachment_button"), new Pair<>("conversation_id", this.$conversationId), new Pair<>("to_user_id", l), new Pair<>("chat_type", chatType));
        AnalyticsUtils analytics = AccountService.getAnalytics();
        analytics.sendEvent("enter_dm_share_post", map);
        Unit unit = Unit.INSTANCE;
        // The trace section is closed only on this normal return path.
        TraceLogger.endSection("IMBotSharePostAnalysis@9ac7.reportEnterDmSharePost$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The first argument is ignored; the copy carries the same conversation id and the new
        // continuation.
        return (Continuation<Unit>) (Continuation) new EnterDmSharePostReport(this.$conversationId, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the new copy rather than this instance, so this object's state is never advanced.
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
