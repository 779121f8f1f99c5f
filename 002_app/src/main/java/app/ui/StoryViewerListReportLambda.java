/*
 * Suspendable block that logs one story_viewer_list_monitor event from a captured duration and the
 * entry labels held in StoryViewerListPerf, then clears that shared state. Logging sits in a try
 * that turns any throwable into a failure value instead of letting it propagate, so the reset runs
 * whether or not logging succeeds. create copies the duration onto a fresh continuation and invoke
 * runs it at once.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import X._02rB;
import X._02rE;
import X._03X3;
import X._03X7;
import X._03Y4;
import X._03aS;
import X._0ACI;
import muq.a;

@_0ACI(c = "com.ss.android.ugc.aweme.story.feed.immersive.gallery.v2.StoryViewerListPerf$report$1", f = "StoryViewerListPerf.kt", l = {}, m = "invokeSuspend")
public final class StoryViewerListReportLambda extends _03X7 implements Function2 {
    public final long duration;

    public StoryViewerListReportLambda(long j, _03X3<? super StoryViewerListReportLambda> continuation) {
        super(2, (_03X3) continuation);
        this.duration = j;
    }

    @Override
    public final _03X3<Unit> create(Object obj, _03X3<?> continuation) {
        return (_03X3<Unit>) (_03X3) new StoryViewerListReportLambda(this.duration, (_03X3) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((a) (Object) create(obj, (_03X3) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("StoryViewerListPerf@e540.report$1");
        _03Y4.LJFF();
        _03aS.LIZIZ(obj);
        // The captured duration is reported, not StoryViewerListPerf.duration, so the value fixed
        // when the block was built is the one sent.
        long j = this.duration;
        Object outcome;
        try {
            ParamBuilder builder = new ParamBuilder();
            builder.putEncoded("enter_from", StoryViewerListPerf.enterFrom);
            builder.putEncoded("enter_method", StoryViewerListPerf.enterMethod);
            builder.putLong(j, "duration_all");
            builder.putEncoded("version", "1");
            EventLogger2.logMonitorEvent("story_viewer_list_monitor", builder.values);
            outcome = Unit.INSTANCE;
            _02rB.constructor_impl(outcome);
        } catch (Throwable th) {
            outcome = new _02rE(th);
            _02rB.constructor_impl(outcome);
        }
        _02rB.exceptionOrNull_impl(outcome);
        // The fields are cleared even after a failed log, so the next report starts from a zero
        // duration and empty labels.
        StoryViewerListPerf.duration = 0L;
        StoryViewerListPerf.enterFrom = "";
        StoryViewerListPerf.enterMethod = "";
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("StoryViewerListPerf@e540.report$1");
        return unit;
    }
}
