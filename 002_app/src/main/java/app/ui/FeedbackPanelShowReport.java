/*
 * Coroutine body that reports the feedback reason panel being shown, as
 * "ttsocial_ai_feedback_reason_panel_show". invoke runs a fresh copy from create. That copy reads
 * conversation id, message id, panel type and entry method from the captured panel config. It
 * resolves chat type through the message store and relation tag from the conversation id, then
 * sends seven entries through the account service's analytics. It carries no reason, button or
 * text flag; those belong only to the click event.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.FeedbackPanelConfig;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMSmartReplyFeedbackAnalysis$reportFeedbackReasonPanelShow$1", f = "IMSmartReplyFeedbackAnalysis.kt", l = {}, m = "invokeSuspend")
public final class FeedbackPanelShowReport extends SuspendLambda implements Function2 {
    public final FeedbackPanelConfig $config;

    public FeedbackPanelShowReport(FeedbackPanelConfig feedbackPanelConfig, Continuation<? super FeedbackPanelShowReport> continuation) {
        super(2, (Continuation) continuation);
        this.$config = feedbackPanelConfig;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        TraceLogger.beginSection("IMSmartReplyFeedbackAnalysis@b3b2.reportFeedbackReasonPanelShow$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The default chat type when no conversation is found for the config's id.
        String str2 = "private";
        String conversationId = this.$config.conversationId;
        ImMessageStore imMessageStore = ImServiceLocator.get(ImMessageStore.KEY);
        Conversation findMessage = imMessageStore != null ? imMessageStore.findMessage(conversationId) : null;
        if (findMessage != null) {
            AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
            str2 = AnalyticsHelper.getChatType(findMessage);
        }
        // Looked up from the conversation id alone, independent of whether the store found a
        // conversation.
        String relationTag = RelationTagUtils.getRelationTag(conversationId);
        String msgId = this.$config.msgId;
        // CREATOR panels report role "creator"; any other type reports "user".
        if (this.$config.panelType == PanelType.CREATOR) {
            str = "creator";
        } else {
            str = "user";
        }
        String enterMethod = this.$config.enterMethod;
        // Uses "long_press" when the config's method is null or the b0.LJJJJIZL check passes.
        if (b0.LJJJJIZL(enterMethod) || enterMethod == null) {
            enterMethod = "long_press";
        }
        // Seven entries in a fixed order; unlike the click report, it has no feedback_reason,
        // button_name or is_text_feedback.
        Map map = MapUtils.toMap(new Pair<>("enter_from", "chat"), new Pair<>("conversation_id", conversationId), new Pair<>("message_id", msgId), new Pair<>("chat_type", str2), new Pair<>("relation_tag", relationTag), new Pair<>("feedback_role", str), new Pair<>("enter_method", enterMethod));
        AnalyticsUtils analytics = AccountService.getAnalytics();
        analytics.sendEvent("ttsocial_ai_feedback_reason_panel_show", map);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("IMSmartReplyFeedbackAnalysis@b3b2.reportFeedbackReasonPanelShow$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Only the config is captured, so the copy reports the same panel.
        return (Continuation<Unit>) (Continuation) new FeedbackPanelShowReport(this.$config, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the copy with Unit at once, and the event is sent before this returns.
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
