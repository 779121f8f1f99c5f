/*
 * Coroutine body that reports a click on a suggested reply as
 * "ttsocial_aiasst_suggestreply_click". The caller captures entry source, inbox mode, reply
 * message id, peer id, rank, conversation and suggestion source. invoke runs a fresh copy from
 * create, and that copy builds eight entries. It adds chat type and conversation id taken from the
 * conversation object, merges AnalyticsHelper's common parameters into a mutable map, and sends
 * the result through AnalyticsHelper.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMSmartReplyAnalysis$tryReportImSuggestReplyClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class ReplyClickReport extends SuspendLambda implements Function2 {
    // Must be non-null: its chat type and id are read without a null check.
    public final Conversation $conversation;
    public final String $enterFrom;
    public final String $inboxMode;
    // The click position, sent as rank_num; the show report has no such field.
    public final String $rankNum;
    public final String $replyMessageId;
    public final String $suggestReplySource;
    public final String $toUserId;

    public ReplyClickReport(String str, String str2, String str3, String str4, String str5, Conversation conversation, String str6, Continuation<? super ReplyClickReport> continuation) {
        super(2, (Continuation) continuation);
        this.$enterFrom = str;
        this.$inboxMode = str2;
        this.$replyMessageId = str3;
        this.$toUserId = str4;
        this.$rankNum = str5;
        this.$conversation = conversation;
        this.$suggestReplySource = str6;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.beginSection("IMSmartReplyAnalysis@270c.tryReportImSuggestReplyClick$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Only seven values come from the captured fields; chat type and conversation id are
        // derived from $conversation.
        AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
        Pair[] pairs = new Pair[8];
        pairs[0] = new Pair<>("enter_from", this.$enterFrom);
        pairs[1] = new Pair<>("inbox_mode", this.$inboxMode);
        pairs[2] = new Pair<>("reply_message_id", this.$replyMessageId);
        pairs[3] = new Pair<>("to_user_id", this.$toUserId);
        String rankNum = this.$rankNum == null ? null : this.$rankNum;
        pairs[4] = new Pair<>("rank_num", rankNum);
        pairs[5] = new Pair<>("chat_type", AnalyticsHelper.getChatType(this.$conversation));
        pairs[6] = new Pair<>("conversation_id", this.$conversation.getConversationId());
        pairs[7] = new Pair<>("suggest_reply_source", this.$suggestReplySource);
        // A mutable map is needed so the common parameters can be merged in afterwards.
        Map map = MapUtils.toMutableMap(pairs);
        // Merged after the event's own entries, so a common key that matches one of them replaces
        // it.
        map.putAll(AnalyticsHelper.getCommonParams());
        AnalyticsHelper.sendEvent("ttsocial_aiasst_suggestreply_click", map);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("IMSmartReplyAnalysis@270c.tryReportImSuggestReplyClick$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Passes all seven captured values, in constructor order, to the new copy.
        return (Continuation<Unit>) (Continuation) new ReplyClickReport(this.$enterFrom, this.$inboxMode, this.$replyMessageId, this.$toUserId, this.$rankNum, this.$conversation, this.$suggestReplySource, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Resumes the copy with Unit at once, and the click is reported in that single call.
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
