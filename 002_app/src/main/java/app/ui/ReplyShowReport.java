/*
 * Coroutine body that reports a suggested reply being shown, as
 * "ttsocial_aiasst_suggestreply_show". invoke runs a fresh copy from create. That copy builds
 * seven entries from the captured entry source, inbox mode, reply message id, peer id and
 * suggestion source, plus chat type and conversation id from the conversation. It merges
 * AnalyticsHelper's common parameters into the mutable map and sends it through AnalyticsHelper.
 * It mirrors the click report without the rank.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMSmartReplyAnalysis$tryReportImSuggestReplyShow$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class ReplyShowReport extends SuspendLambda implements Function2 {
    // Read unguarded for chat type and id, so it must not be null.
    public final Conversation $conversation;
    public final String $enterFrom;
    public final String $inboxMode;
    public final String $replyMessageId;
    public final String $suggestReplySource;
    public final String $toUserId;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("IMSmartReplyAnalysis@270c.tryReportImSuggestReplyShow$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        // Sized for exactly the seven entries at indexes 0 to 6.
        Pair[] pairs = new Pair[7];
        pairs[0] = new Pair<>("enter_from", this.$enterFrom);
        pairs[1] = new Pair<>("inbox_mode", this.$inboxMode);
        pairs[2] = new Pair<>("reply_message_id", this.$replyMessageId);
        pairs[3] = new Pair<>("to_user_id", this.$toUserId);
        pairs[4] = new Pair<>("chat_type", AnalyticsHelper.getChatType(this.$conversation));
        pairs[5] = new Pair<>("conversation_id", this.$conversation.getConversationId());
        pairs[6] = new Pair<>("suggest_reply_source", this.$suggestReplySource);
        // Mutable so the common parameters can be added next.
        Map map = MapUtils.toMutableMap(pairs);
        // Common parameters overwrite any matching key set above.
        map.putAll(AnalyticsHelper.getCommonParams());
        AnalyticsHelper.sendEvent("ttsocial_aiasst_suggestreply_show", map);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("IMSmartReplyAnalysis@270c.tryReportImSuggestReplyShow$1");
        return unit;
    }

    public ReplyShowReport(String str, String str2, String str3, String str4, Conversation conversation, String str5, Continuation<? super ReplyShowReport> continuation) {
        super(2, (Continuation) continuation);
        this.$enterFrom = str;
        this.$inboxMode = str2;
        this.$replyMessageId = str3;
        this.$toUserId = str4;
        this.$conversation = conversation;
        this.$suggestReplySource = str5;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The copy keeps the same six captured values and the given continuation.
        return (Continuation<Unit>) (Continuation) new ReplyShowReport(this.$enterFrom, this.$inboxMode, this.$replyMessageId, this.$toUserId, this.$conversation, this.$suggestReplySource, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The show event is sent during this call, since the body never suspends.
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
