/*
 * Coroutine body that reports a click inside the feedback reason panel as
 * "ttsocial_ai_feedback_reason_panel_click". It draws conversation id, message id, panel type and
 * entry method from the panel config. It adds the reason, the button name and a text-feedback flag
 * from its own captured values. Chat type comes from the message store and relation tag from the
 * conversation id. The ten entries are sent through the account service's analytics. invoke runs a
 * fresh copy made by create.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.FeedbackPanelConfig;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.b0;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMSmartReplyFeedbackAnalysis$reportFeedbackReasonPanelClick$1", f = "IMSmartReplyFeedbackAnalysis.kt", l = {}, m = "invokeSuspend")
public final class FeedbackPanelClickReport extends SuspendLambda implements Function2 {
    public final String $buttonName;
    public final FeedbackPanelConfig $config;
    public final String $feedbackReason;
    // Sent as is_text_feedback, "1" when true and "0" when false.
    public final boolean $isTextFeedback;

    public FeedbackPanelClickReport(FeedbackPanelConfig feedbackPanelConfig, String str, String str2, boolean z, Continuation<? super FeedbackPanelClickReport> continuation) {
        super(2, (Continuation) continuation);
        this.$config = feedbackPanelConfig;
        this.$feedbackReason = str;
        this.$buttonName = str2;
        this.$isTextFeedback = z;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        TraceLogger.beginSection("IMSmartReplyFeedbackAnalysis@b3b2.reportFeedbackReasonPanelClick$1");
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Stays "private" unless a conversation is found for the config's id.
        String str2 = "private";
        String conversationId = this.$config.conversationId;
        ImMessageStore imMessageStore = ImServiceLocator.get(ImMessageStore.KEY);
        Conversation findMessage = imMessageStore != null ? imMessageStore.findMessage(conversationId) : null;
        if (findMessage != null) {
            AnalyticsHelper analyticsHelper = AnalyticsHelper.INSTANCE;
            str2 = AnalyticsHelper.getChatType(findMessage);
        }
        String relationTag = RelationTagUtils.getRelationTag(conversationId);
        // Starts as "1" and is switched to "0" further down for non-text feedback, before the
        // entry is added at index 9.
        String str3 = "1";
        String msgId = this.$config.msgId;
        // Only PanelType.CREATOR maps to role "creator"; any other panel type reports "user".
        if (this.$config.panelType == PanelType.CREATOR) {
            str = "creator";
        } else {
            str = "user";
        }
        String enterMethod = this.$config.enterMethod;
        // Falls back to "long_press" when the config gives null or the b0.LJJJJIZL check passes.
        // The same default is used by the panel-show event.
        if (b0.LJJJJIZL(enterMethod) || enterMethod == null) {
            enterMethod = "long_press";
        }
        // The array is sized exactly for the ten entries filled at indexes 0 to 9; adding a
        // parameter needs a larger size.
        Pair[] map = new Pair[10];
        map[0] = new Pair<>("enter_from", "chat");
        map[1] = new Pair<>("enter_method", enterMethod);
        map[2] = new Pair<>("conversation_id", conversationId);
        map[3] = new Pair<>("message_id", msgId);
        map[4] = new Pair<>("chat_type", str2);
        map[5] = new Pair<>("relation_tag", relationTag);
        map[6] = new Pair<>("feedback_role", str);
        map[7] = new Pair<>("feedback_reason", this.$feedbackReason);
        map[8] = new Pair<>("button_name", this.$buttonName);
        if (!this.$isTextFeedback) {
            str3 = "0";
        }
        map[9] = new Pair<>("is_text_feedback", str3);
        Map map2 = MapUtils.toMap(map);
        AnalyticsUtils analytics = AccountService.getAnalytics();
        analytics.sendEvent("ttsocial_ai_feedback_reason_panel_click", map2);
        Unit unit = Unit.INSTANCE;
        TraceLogger.endSection("IMSmartReplyFeedbackAnalysis@b3b2.reportFeedbackReasonPanelClick$1");
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Passes every captured value, including the flag, so the copy reports the same click.
        return (Continuation<Unit>) (Continuation) new FeedbackPanelClickReport(this.$config, this.$feedbackReason, this.$buttonName, this.$isTextFeedback, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Resumes the copy with Unit, and the whole report runs in that one call.
        return ((BaseContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
