/*
 * Coroutine body that reports a click on the feedback button of an automatic-reply message as
 * "ttsocial_aiasst_autoreply_msg_feedback_btn_click". invoke creates a fresh copy through create
 * and runs invokeSuspend on it. That call reads the conversation id from the message and resolves
 * the chat type through the message store. It then takes the query message id from the message's
 * latency extension, picks the feedback role from the message's sender kind, and sends nine
 * parameters through AnalyticsHelper.
 */
package app.ui;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMSmartReplyAnalysis$reportAIAsstAutoReplyMsgFeedbackBtnClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class FeedbackButtonClickReport extends SuspendLambda implements Function2 {
    public final ChatMessage $message;
    public final String $inboxMode;
    public final String $clickType;

    public FeedbackButtonClickReport(ChatMessage chatMessage, String str, String str2, Continuation<? super FeedbackButtonClickReport> continuation) {
        super(2, (Continuation) continuation);
        this.$message = chatMessage;
        this.$inboxMode = str;
        this.$clickType = str2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        TraceLogger.beginSection("IMSmartReplyAnalysis@270c.reportAIAsstAutoReplyMsgFeedbackBtnClick$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Default chat type when the store is absent or has no conversation for this id.
        String str2 = "private";
        String conversationId = this.$message.getConversationId();
        ImMessageStore imMessageStore = ImServiceLocator.get(ImMessageStore.KEY);
        Conversation findMessage = imMessageStore != null ? imMessageStore.findMessage(conversationId) : null;
        if (findMessage != null) {
            AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
            str2 = AnalyticsHelper.getChatType(findMessage);
        }
        String uuid = this.$message.getUuid();
        uuid.toString();
        // May be null or empty when the message has no usable latency data; either way it is still
        // sent as reply_message_id.
        String queryMessageId = ReplyLatencyUtils.getQueryMessageId(this.$message);
        // Unlike the share-post event, a non-positive value is not nulled out: 0 is sent as "0".
        String valueOf = String.valueOf(ImConversationUtilsKt.parseTimestamp(conversationId));
        // A creator message yields role "creator"; every other message yields "user".
        if (MessageUtils.isCreatorMessage(this.$message)) {
            str = "creator";
        } else {
            str = "user";
        }
        AnalyticsHelper analyticsHelper2 = AnalyticsHelper.INSTANCE;
        // Sent through AnalyticsHelper.sendEvent rather than the account service's analytics
        // object used by other reports.
        AnalyticsHelper.sendEvent("ttsocial_aiasst_autoreply_msg_feedback_btn_click", MapUtils.toMap(new Pair<>("enter_from", "chat"), new Pair<>("chat_type", str2), new Pair<>("inbox_mode", this.$inboxMode), new Pair<>("message_id", uuid), new Pair<>("reply_message_id", queryMessageId), new Pair<>("to_user_id", valueOf), new Pair<>("click_type", this.$clickType), new Pair<>("conversation_id", conversationId), new Pair<>("feedback_role", str)));
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("IMSmartReplyAnalysis@270c.reportAIAsstAutoReplyMsgFeedbackBtnClick$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Copies all three captured values into a new instance tied to the given continuation.
        return (Continuation<Unit>) (Continuation) new FeedbackButtonClickReport(this.$message, this.$inboxMode, this.$clickType, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Starts the fresh copy immediately with Unit as the resume value.
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
