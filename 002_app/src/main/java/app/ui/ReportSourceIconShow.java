/*
 * Coroutine body that sends the source-icon show event at most once per numeric dedup key. create
 * copies the captured values into a fresh instance, and invoke runs it at once. invokeSuspend
 * rethrows a failed resume result. It then adds the boxed key to the static iconShowKeys set while
 * holding the set's lock, and returns early when the key was already there. Otherwise it reports
 * the common-tag show event with tag type "source" and the common parameters merged in. A trace
 * wraps the work on both paths.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMSmartReplyAnalysis$reportSourceIconShow$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class ReportSourceIconShow extends SuspendLambda implements Function2 {
    public final String enterFrom;
    public final String chatType;
    public final String isSelf;
    public final String replyMessageId;
    public final String toUserId;
    public final String conversationId;
    // Numeric key recorded in iconShowKeys. It is separate from the string keys that the
    // common-tag show uses.
    public final long dedupKey;

    public ReportSourceIconShow(String enterFrom, String chatType, String isSelf, String replyMessageId, String toUserId,
                                String conversationId, long dedupKey, Continuation<? super ReportSourceIconShow> continuation) {
        super(2, (Continuation) continuation);
        this.enterFrom = enterFrom;
        this.chatType = chatType;
        this.isSelf = isSelf;
        this.replyMessageId = replyMessageId;
        this.toUserId = toUserId;
        this.conversationId = conversationId;
        this.dedupKey = dedupKey;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportSourceIconShow(this.enterFrom, this.chatType, this.isSelf, this.replyMessageId, this.toUserId, this.conversationId, this.dedupKey, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyAnalysis@270c.reportSourceIconShow$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        Set<Long> set = IMSmartReplyAnalysis.iconShowKeys;
        long j = this.dedupKey;

        // The icon is reported only once per key.
        boolean added;
        // The lock is the set itself, since concurrent runs from any instance add to the same
        // static set.
        synchronized (set) {
            // The long is boxed because the set holds Long objects, and equal values match through
            // Long.equals. For example, key 42 reports once, and any later run with 42 returns
            // early.
            added = set.add(NumberBoxing.box(j));
        }
        if (!added) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("IMSmartReplyAnalysis@270c.reportSourceIconShow$1");
            return unit;
        }
        IMSmartReplyAnalysis analysis = IMSmartReplyAnalysis.INSTANCE;
        // Shares its event name with the common-tag show; tag_type "source" tells the two apart.
        String str = "ttsocial_aiasst_common_tag_show";
        Pair[] pairArr = new Pair[7];
        pairArr[0] = new Pair("enter_from", this.enterFrom);
        pairArr[1] = new Pair("chat_type", this.chatType);
        pairArr[2] = new Pair("is_self", this.isSelf);
        pairArr[3] = new Pair("reply_message_id", this.replyMessageId);
        pairArr[4] = new Pair("to_user_id", this.toUserId);
        pairArr[5] = new Pair("conversation_id", this.conversationId);
        pairArr[6] = new Pair("tag_type", "source");
        Map mapOf = MapUtils.mutableMapOf(pairArr);
        // Common parameters are added last, so they replace captured values on a key clash.
        mapOf.putAll(IMSmartReplyAnalysis.commonParams());
        IMSmartReplyAnalysis.reportEvent(str, mapOf);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@270c.reportSourceIconShow$1");
        return unit2;
    }
}
