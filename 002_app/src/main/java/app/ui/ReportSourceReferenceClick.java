/*
 * Coroutine body that sends one source-reference click event. It carries nine captured strings,
 * including the action type. create copies the strings into a new instance bound to a new
 * continuation, and invoke runs that copy immediately. invokeSuspend rethrows a failed resume
 * result. It then builds the event map from the captured values alone and passes it to
 * reportEvent, inside a trace. Nothing is deduplicated and no common parameters are added, which
 * sets it apart from the tag and icon events.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMSmartReplyAnalysis$reportSourceReferenceClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class ReportSourceReferenceClick extends SuspendLambda implements Function2 {
    public final String conversationId;
    public final String enterFrom;
    public final String chatType;
    public final String isSelf;
    public final String referenceType;
    public final String referenceContentType;
    public final String replyMessageId;
    public final String toUserId;
    // Sent as action_type. It is the only value here with no counterpart in the show event.
    public final String actionType;

    public ReportSourceReferenceClick(String conversationId, String enterFrom, String chatType, String isSelf,
                                      String referenceType, String referenceContentType, String replyMessageId, String toUserId, String actionType,
                                      Continuation<? super ReportSourceReferenceClick> continuation) {
        super(2, (Continuation) continuation);
        this.conversationId = conversationId;
        this.enterFrom = enterFrom;
        this.chatType = chatType;
        this.isSelf = isSelf;
        this.referenceType = referenceType;
        this.referenceContentType = referenceContentType;
        this.replyMessageId = replyMessageId;
        this.toUserId = toUserId;
        this.actionType = actionType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each run gets its own copy of all nine values, so concurrent starts do not share
        // instance state.
        return (Continuation<Unit>) (Continuation) new ReportSourceReferenceClick(this.conversationId, this.enterFrom, this.chatType, this.isSelf, this.referenceType, this.referenceContentType, this.replyMessageId, this.toUserId, this.actionType, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyAnalysis@270c.reportSourceReferenceClick$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed result passed on resume is thrown before the event is built.
        ResultUtils.throwOnFailure(obj);
        IMSmartReplyAnalysis analysis = IMSmartReplyAnalysis.INSTANCE;
        String str = "ttsocial_aiasst_source_reference_click";
        // Built with mapOf rather than a mutable map, because nothing is merged in later. The
        // event carries exactly these nine keys.
        Map<String, String> mapOf = MapUtils.mapOf(new Pair("conversation_id", this.conversationId), new Pair("enter_from", this.enterFrom), new Pair("chat_type", this.chatType), new Pair("is_self", this.isSelf), new Pair("reference_type", this.referenceType), new Pair("reference_content_type", this.referenceContentType), new Pair("reply_message_id", this.replyMessageId), new Pair("to_user_id", this.toUserId), new Pair("action_type", this.actionType));
        IMSmartReplyAnalysis.reportEvent(str, mapOf);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@270c.reportSourceReferenceClick$1");
        return unit;
    }
}
