/*
 * Coroutine body that sends a source-reference show event at most once per pair of conversation id
 * and reference id. create copies the nine captured strings into a new instance, and invoke runs
 * it straight away. invokeSuspend rethrows a failed resume result and builds a composite key from
 * the two ids. It then adds that key to the static sourceReferenceShowKeys set under the set's
 * lock, and reports only if the key was new. The report holds eight captured values; the reference
 * id is used only for the key, and no common parameters are merged.
 */
package app.ui;

import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.CoroutineScope;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMSmartReplyAnalysis$reportSourceReferenceShow$1", f = "IMSmartReplyAnalysis.kt", l = {}, m = "invokeSuspend")
public final class ReportSourceReferenceShow extends SuspendLambda implements Function2 {
    public final String conversationId;
    // Used only to form the dedup key. It is not sent with the event.
    public final String referenceId;
    public final String enterFrom;
    public final String chatType;
    public final String isSelf;
    public final String referenceType;
    public final String referenceContentType;
    public final String replyMessageId;
    public final String toUserId;

    public ReportSourceReferenceShow(String conversationId, String referenceId, String enterFrom, String chatType, String isSelf,
                                String referenceType, String referenceContentType, String replyMessageId, String toUserId, Continuation<? super ReportSourceReferenceShow> continuation) {
        super(2, (Continuation) continuation);
        this.conversationId = conversationId;
        this.referenceId = referenceId;
        this.enterFrom = enterFrom;
        this.chatType = chatType;
        this.isSelf = isSelf;
        this.referenceType = referenceType;
        this.referenceContentType = referenceContentType;
        this.replyMessageId = replyMessageId;
        this.toUserId = toUserId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ReportSourceReferenceShow(this.conversationId, this.referenceId, this.enterFrom, this.chatType, this.isSelf, this.referenceType, this.referenceContentType, this.replyMessageId, this.toUserId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CoroutineScope) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("IMSmartReplyAnalysis@270c.reportSourceReferenceShow$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The key is the conversation id, an underscore and the reference id. For example, "c1"
        // and "r9" give "c1_r9".
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        String conversationId = this.conversationId;
        // Null becomes empty, so a null id and an empty id produce the same key. Two nulls give
        // "_".
        if (conversationId == null) {
            conversationId = "";
        }
        StringBuilder append = newBuilder.append(conversationId).append('_');
        String referenceId = this.referenceId;
        if (referenceId == null) {
            referenceId = "";
        }
        String sb = StringBuilderUtils.build(append.append(referenceId));
        Set<String> set = IMSmartReplyAnalysis.sourceReferenceShowKeys;

        // Each conversation/reference pair is reported only once.
        boolean added;
        // The lock is the shared set, since runs of different instances on different threads
        // update it together.
        synchronized (set) {
            added = set.add(sb);
        }
        // If the pair was seen before, the method ends the trace and returns without an event. A
        // second run with "c1" and "r9" stops here.
        if (!added) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.end("IMSmartReplyAnalysis@270c.reportSourceReferenceShow$1");
            return unit;
        }

        IMSmartReplyAnalysis analysis = IMSmartReplyAnalysis.INSTANCE;
        String str = "ttsocial_aiasst_source_reference_show";
        // conversationId is sent as captured, possibly null, even though the key used an empty
        // string in its place.
        Map<String, String> mapOf = MapUtils.mapOf(new Pair("conversation_id", this.conversationId), new Pair("enter_from", this.enterFrom), new Pair("chat_type", this.chatType), new Pair("is_self", this.isSelf), new Pair("reference_type", this.referenceType), new Pair("reference_content_type", this.referenceContentType), new Pair("reply_message_id", this.replyMessageId), new Pair("to_user_id", this.toUserId));
        IMSmartReplyAnalysis.reportEvent(str, mapOf);
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.end("IMSmartReplyAnalysis@270c.reportSourceReferenceShow$1");
        return unit2;
    }
}
