/*
 * Coroutine body that sends a tag click event for the source icon. It uses the same event name as
 * the common-tag click, but its tag type is fixed to "source". create copies the six captured
 * strings into a new instance, and invoke runs that copy immediately. invokeSuspend rethrows a
 * failed resume result before building anything. It then merges the event values with the shared
 * common parameters and hands them to reportEvent, inside a trace. There is no dedup, so each run
 * reports.
 */
package app.ui;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMSmartReplyAnalysis$reportSourceIconClick$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class ReportSourceIconClick extends SuspendLambda implements Function2 {
    public final String enterFrom;
    public final String chatType;
    public final String isSelf;
    public final String replyMessageId;
    public final String toUserId;
    public final String conversationId;

    public ReportSourceIconClick(String enterFrom, String chatType, String isSelf, String replyMessageId, String toUserId, String conversationId, Continuation<? super ReportSourceIconClick> continuation) {
        super(2, (Continuation) continuation);
        this.enterFrom = enterFrom;
        this.chatType = chatType;
        this.isSelf = isSelf;
        this.replyMessageId = replyMessageId;
        this.toUserId = toUserId;
        this.conversationId = conversationId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportSourceIconClick(this.enterFrom, this.chatType, this.isSelf, this.replyMessageId, this.toUserId, this.conversationId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyAnalysis@270c.reportSourceIconClick$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        IMSmartReplyAnalysis analysis = IMSmartReplyAnalysis.INSTANCE;
        // Same event name as the common-tag click; only the tag_type value below tells the two
        // apart.
        String str = "ttsocial_aiasst_common_tag_click";
        Pair[] pairArr = new Pair[7];
        pairArr[0] = new Pair("enter_from", this.enterFrom);
        pairArr[1] = new Pair("chat_type", this.chatType);
        pairArr[2] = new Pair("is_self", this.isSelf);
        pairArr[3] = new Pair("reply_message_id", this.replyMessageId);
        pairArr[4] = new Pair("to_user_id", this.toUserId);
        pairArr[5] = new Pair("conversation_id", this.conversationId);
        // The literal "source" stands in place of a captured tag type, which is why this class has
        // six fields instead of seven.
        pairArr[6] = new Pair("tag_type", "source");
        Map mapOf = MapUtils.mutableMapOf(pairArr);
        // Common parameters override any captured value that has the same key.
        mapOf.putAll(IMSmartReplyAnalysis.commonParams());
        IMSmartReplyAnalysis.reportEvent(str, mapOf);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@270c.reportSourceIconClick$1");
        return unit;
    }
}
