/*
 * Coroutine body that logs each prepared event map as a "video_receive" event through
 * EventTracker2, in list order. invoke builds a fresh task through create, bound to the given
 * continuation, and runs it with Unit. invokeSuspend first rethrows a failed resume result, then
 * walks the events and returns Unit.
 */
package app.ui;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.feed.utils.FeedMobReportUtils$Companion$reportVideosReceive$1", f = "FeedMobReportUtils.kt", l = {}, m = "invokeSuspend")
public final class FeedVideoReceiveTask extends SuspendTask implements Function2 {
    public final List<Map<String, String>> events;

    public FeedVideoReceiveTask(List<? extends Map<String, String>> list, SuspendContinuation<? super FeedVideoReceiveTask> continuation) {
        super(2, (SuspendContinuation) continuation);
        // The list is stored by reference rather than copied, so later changes by the caller show
        // up when the task runs.
        events = (List<Map<String, String>>) list;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object scope, SuspendContinuation<?> continuation) {
        // The new instance shares the same events list; the scope is not kept.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new FeedVideoReceiveTask(events, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendBlock) (Object) create(scope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("FeedMobReportUtils$Companion@9c2a.reportVideosReceive$1");
        SuspendMarkers.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        Iterator<Map<String, String>> iterator = events.iterator();
        // An empty list logs nothing. If logEvent throws, the remaining events are skipped and the
        // end trace marker is not reached.
        while (iterator.hasNext()) {
            EventTracker2.logEvent("video_receive", iterator.next());
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("FeedMobReportUtils$Companion@9c2a.reportVideosReceive$1");
        return unit;
    }
}
