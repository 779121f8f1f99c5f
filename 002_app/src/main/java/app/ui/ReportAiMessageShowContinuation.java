/*
 * Sends the AI message show event for a chat message at most once per message id, and only when
 * the service marks the message's conversation as eligible. The set of reported ids in
 * AnalyticsHelper is shared across instances, so later displays of the same message send nothing.
 * invoke creates a new instance through create and runs the body once, without suspending.
 */
package app.ui;

import java.util.Set;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMSmartReplyAnalysis$reportAIMessageShow$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class ReportAiMessageShowContinuation extends SuspendLambda implements Function2 {
    public final ChatMessage2 message;

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyAnalysis@270c.reportAIMessageShow$1");
        IntrinsicsKt__IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);

        // An ineligible conversation returns early without touching the id set, so the same
        // message can still be reported if a later check passes.
        if (!SmartReplyService.INSTANCE.isTextEligible(message.getConversationId())) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("IMSmartReplyAnalysis@270c.reportAIMessageShow$1");
            return unit;
        }
        Set<Long> set = AnalyticsHelper.editPreviewApi;
        ChatMessage2 chatMessage2 = message;
        // Each message id is reported only once.
        synchronized (set) {
            // Set.add returns false for an id that is already present. The lock makes the check
            // and the insert one step when several coroutines run at once. The id is recorded
            // before the event is sent.
            if (!set.add(IntBoxer.boxLong(chatMessage2.getMsgId()))) {
                Unit unit = Unit.INSTANCE;
                TraceLogger.end("IMSmartReplyAnalysis@270c.reportAIMessageShow$1");
                return unit;
            }
        }
        AnalyticsHelper analyticsHelper = AnalyticsHelper.featureEnabledCache;

        Pair[] pairs = new Pair[2];
        pairs[0] = new Pair<>("enter_from", "notification_page");
        // message_id carries the uuid, while duplicates are detected by the numeric msg id.
        pairs[1] = new Pair<>("message_id", message.getUuid().toString());
        AnalyticsHelper.trackEvent("ttsocial_aiasst_message_show", MapUtils2.mapOf(pairs));

        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@270c.reportAIMessageShow$1");
        return unit2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportAiMessageShowContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public ReportAiMessageShowContinuation(ChatMessage2 chatMessage, Continuation<? super ReportAiMessageShowContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.message = chatMessage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportAiMessageShowContinuation(this.message, (Continuation) continuation);
    }
}
