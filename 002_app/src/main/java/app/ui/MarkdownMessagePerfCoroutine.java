/*
 * Coroutine body that reports markdown message timing once per message id. A null id ends the run
 * without an event. Otherwise the id is checked and recorded in the shared recent-id set under
 * that set's lock, and the event is sent after the lock is released.
 */
package app.ui;

import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.BaseContinuation;

@DebugMetadata(c = "com.ss.android.ugc.aweme.im.smartreply.impl.analysis.IMMarkdownAnalysis$reportMarkdownMessagePerf$1", f = "IMMarkdownAnalysis.kt", l = {}, m = "invokeSuspend")
public final class MarkdownMessagePerfCoroutine extends SuspendLambda implements Function2 {
    public final String messageId;
    public final long updateDuration;
    public final long totalDuration;

    // The two longs are the update and total durations, and the string is the message id.
    public MarkdownMessagePerfCoroutine(long j, long j2, String str, Continuation continuation) {
        this.messageId = str;
        this.updateDuration = j;
        this.totalDuration = j2;
        super(2, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MarkdownMessagePerfCoroutine(this.updateDuration, this.totalDuration, this.messageId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BaseContinuation) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("IMMarkdownAnalysis@d29c.reportMarkdownMessagePerf$1");
        SuspendIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        String str = this.messageId;
        if (str == null) {
            Unit unit = Unit.INSTANCE;
            TraceLogger.exit("IMMarkdownAnalysis@d29c.reportMarkdownMessagePerf$1");
            return unit;
        }
        // Each message is reported once; at most 500 recent ids are remembered.
        Set<String> recentMessageIds = MarkdownAnalysis.recentMessageIds;
        // Check, eviction and insert share one lock, so two runs with the same id cannot both
        // send.
        synchronized (recentMessageIds) {
            if (recentMessageIds.contains(str)) {
                Unit unit3 = Unit.INSTANCE;
                TraceLogger.exit("IMMarkdownAnalysis@d29c.reportMarkdownMessagePerf$1");
                return unit3;
            }
            // Eviction removes the first, oldest inserted id until there is room; with 500 stored
            // ids one is removed and the new id brings the count back to 500.
            while (MarkdownAnalysis.recentMessageIds.size() >= 500) {
                Set<String> oldestIds = MarkdownAnalysis.recentMessageIds;
                oldestIds.remove(CollectionUtils.firstOrNull(oldestIds));
            }
            MarkdownAnalysis.recentMessageIds.add(str);
        }
        // Durations are sent as decimal text, for example 1200 becomes "1200".
        AnalyticsParams.getEventTracker().sendEvent("ttsocial_im_markdown_message_perf", MapUtils2.mapOf(new Pair[]{new Pair<>("update_duration", String.valueOf(this.updateDuration)), new Pair<>("total_duration", String.valueOf(this.totalDuration)), new Pair<>("message_id", this.messageId)}));
        Unit unit2 = Unit.INSTANCE;
        TraceLogger.exit("IMMarkdownAnalysis@d29c.reportMarkdownMessagePerf$1");
        return unit2;
    }
}
