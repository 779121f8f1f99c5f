/*
 * Coroutine body that sends a common-tag show analytics event at most once per dedup key. Like the
 * click variant, create copies the captured values into a new instance and invoke runs it straight
 * away. invokeSuspend first rethrows a failed resume result. It then tries to add the key to the
 * static commonTagShowKeys set, and reports only when the key was new. The report merges seven
 * captured strings with the common parameters. The trace is ended on both the early-return path
 * and the reporting path.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMSmartReplyAnalysis$reportCommonTagShow$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class ReportCommonTagShow extends SuspendLambda implements Function2 {
    public final String enterFrom;
    public final String chatType;
    public final String isSelf;
    public final String replyMessageId;
    public final String toUserId;
    public final String conversationId;
    public final String tagType;
    // Key checked against commonTagShowKeys. It is not included in the event itself.
    public final String dedupKey;

    public ReportCommonTagShow(String enterFrom, String chatType, String isSelf, String replyMessageId, String toUserId,
                               String conversationId, String tagType, String dedupKey, Continuation<? super ReportCommonTagShow> continuation) {
        super(2, (Continuation) continuation);
        this.enterFrom = enterFrom;
        this.chatType = chatType;
        this.isSelf = isSelf;
        this.replyMessageId = replyMessageId;
        this.toUserId = toUserId;
        this.conversationId = conversationId;
        this.tagType = tagType;
        this.dedupKey = dedupKey;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportCommonTagShow(this.enterFrom, this.chatType, this.isSelf, this.replyMessageId, this.toUserId, this.conversationId, this.tagType, this.dedupKey, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyAnalysis@270c.reportCommonTagShow$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Set<String> set = IMSmartReplyAnalysis.commonTagShowKeys;
        String str = this.dedupKey;

        // The tag is reported only once per key.
        boolean added;
        // The lock is the shared set itself, because separate instances may run on different
        // threads and add to it at the same time.
        synchronized (set) {
            added = set.add(str);
        }
        // If the key was already present, the method ends the trace and returns without reporting.
        // For example, two runs with key "k": the first adds "k" and reports, and the second finds
        // "k" present and stops here.
        if (!added) {
            Unit result = Unit.INSTANCE;
            TraceLogger.end("IMSmartReplyAnalysis@270c.reportCommonTagShow$1");
            return result;
        }
        IMSmartReplyAnalysis analysis = IMSmartReplyAnalysis.INSTANCE;
        String str2 = "ttsocial_aiasst_common_tag_show";
        Pair[] pairArr = new Pair[7];
        pairArr[0] = new Pair("enter_from", this.enterFrom);
        pairArr[1] = new Pair("chat_type", this.chatType);
        pairArr[2] = new Pair("is_self", this.isSelf);
        pairArr[3] = new Pair("reply_message_id", this.replyMessageId);
        pairArr[4] = new Pair("to_user_id", this.toUserId);
        pairArr[5] = new Pair("conversation_id", this.conversationId);
        pairArr[6] = new Pair("tag_type", this.tagType);
        Map mapOf = MapUtils.mutableMapOf(pairArr);
        // Shared common parameters are merged in after the captured values, so on a clash their
        // values win.
        mapOf.putAll(IMSmartReplyAnalysis.commonParams());
        IMSmartReplyAnalysis.reportEvent(str2, mapOf);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@270c.reportCommonTagShow$1");
        return unit2;
    }
}
