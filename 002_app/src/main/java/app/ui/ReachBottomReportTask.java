/*
 * Coroutine body that calls LoadMorePerfComponent.doReportReachBottom with a stored Aweme,
 * position and JSON extra. invoke builds a fresh task through create, which also records the
 * scope, and runs it with Unit. invokeSuspend rethrows a failed resume result, then runs the
 * report inside try/catch so that any failure is absorbed and the task always completes with Unit.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.feed.platform.panel.loadmorepanel.LoadMorePerfComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

import org.json.JSONObject;

@SuspendDebugInfo(c = "com.ss.android.ugc.feed.platform.panel.loadmorepanel.LoadMorePerfComponent$reportReachBottom$2", f = "LoadMorePerfComponent.kt", l = {}, m = "invokeSuspend")
public final class ReachBottomReportTask extends SuspendTask implements Function2 {
    // Set by create to the launch scope; invokeSuspend never reads it.
    public Object scope;
    public final Aweme aweme;
    public final JSONObject extra;
    public final LoadMorePerfComponent component;
    public final int position;

    public ReachBottomReportTask(LoadMorePerfComponent component, Aweme aweme, int position, JSONObject extra, SuspendContinuation<? super ReachBottomReportTask> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.component = component;
        this.aweme = aweme;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object scope, SuspendContinuation<?> continuation) {
        // Copies every captured value into the new task before attaching the scope.
        ReachBottomReportTask task = new ReachBottomReportTask(component, aweme, position, extra, (SuspendContinuation) continuation);
        task.scope = scope;
        return (SuspendContinuation<Unit>) (SuspendContinuation) task;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendBlock) (Object) create(scope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("LoadMorePerfComponent@d571.reportReachBottom$2");
        SuspendMarkers.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Fields are copied into locals before the guarded call.
        LoadMorePerfComponent component = this.component;
        Aweme aweme = this.aweme;
        int position = this.position;
        JSONObject extra = this.extra;
        // Success and failure are each wrapped through Result2.constructor_impl, but neither value
        // is kept. A Throwable from doReportReachBottom therefore never leaves this method, and
        // the end trace marker still runs.
        try {
            component.doReportReachBottom(aweme, position, extra);
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable e) {
            Result2.constructor_impl(new ResultFailure(e));
        }
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("LoadMorePerfComponent@d571.reportReachBottom$2");
        return unit;
    }
}
