/*
 * Coroutine body that sends one common-tag click analytics event built from seven captured
 * strings. The constructor stores the strings. create copies them into a fresh instance bound to a
 * new continuation, and invoke runs that copy's invokeSuspend at once. invokeSuspend first
 * rethrows a failed resume result. It then merges the captured values with the shared common
 * parameters and passes the map to IMSmartReplyAnalysis.reportEvent, with a trace begun and ended
 * around the work. It has no suspension point, so it finishes in one step.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMSmartReplyAnalysis$reportCommonTagClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class ReportCommonTagClick extends SuspendLambda implements Function2 {
    public final String enterFrom;
    public final String chatType;
    public final String isSelf;
    public final String replyMessageId;
    public final String toUserId;
    public final String conversationId;
    public final String tagType;

    public ReportCommonTagClick(String enterFrom, String chatType, String isSelf, String replyMessageId, String toUserId,
                                String conversationId, String tagType, Continuation<? super ReportCommonTagClick> continuation) {
        super(2, (Continuation) continuation);
        this.enterFrom = enterFrom;
        this.chatType = chatType;
        this.isSelf = isSelf;
        this.replyMessageId = replyMessageId;
        this.toUserId = toUserId;
        this.conversationId = conversationId;
        this.tagType = tagType;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance carrying the same captured values, so one run never
        // changes another run's state.
        return (Continuation<Unit>) (Continuation) new ReportCommonTagClick(this.enterFrom, this.chatType, this.isSelf, this.replyMessageId, this.toUserId, this.conversationId, this.tagType, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyAnalysis@270c.reportCommonTagClick$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        // A failed result handed in on resume is thrown here, before any event data is built.
        ResultUtils.throwOnFailure(obj);
        IMSmartReplyAnalysis analysis = IMSmartReplyAnalysis.INSTANCE;
        String str = "ttsocial_aiasst_common_tag_click";
        Pair[] pairArr = new Pair[7];
        pairArr[0] = new Pair("enter_from", this.enterFrom);
        pairArr[1] = new Pair("chat_type", this.chatType);
        pairArr[2] = new Pair("is_self", this.isSelf);
        pairArr[3] = new Pair("reply_message_id", this.replyMessageId);
        pairArr[4] = new Pair("to_user_id", this.toUserId);
        pairArr[5] = new Pair("conversation_id", this.conversationId);
        pairArr[6] = new Pair("tag_type", this.tagType);
        // The map must be mutable so that the common parameters can be added to it. On a key
        // clash, putAll makes the common value replace the captured one.
        Map mapOf = MapUtils.mutableMapOf(pairArr);
        mapOf.putAll(IMSmartReplyAnalysis.commonParams());
        // The common-tag click event name goes with the seven keyed values plus whatever
        // commonParams returns.
        IMSmartReplyAnalysis.reportEvent(str, mapOf);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@270c.reportCommonTagClick$1");
        return unit;
    }
}
