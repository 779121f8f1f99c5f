/*
 * Coroutine body that preloads a list of layout ids through LayoutInflaterUtils.preload using a
 * stored Context. invoke builds a fresh task bound to the given continuation through create and
 * runs it with Unit. invokeSuspend rethrows a failed resume result before preloading and then
 * returns Unit.
 */
package app.ui;

import android.content.Context;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.tako.preload.TakoViewPreload$preloadForFirstFrame$3", f = "TakoViewPreload.kt", l = {}, m = "invokeSuspend")
public final class TakoFirstFramePreloadTask extends SuspendTask implements Function2 {
    public final Context context;
    public final List<Integer> layoutIds;

    public TakoFirstFramePreloadTask(Context context, List<Integer> list, SuspendContinuation<? super TakoFirstFramePreloadTask> continuation) {
        super(2, (SuspendContinuation) continuation);
        this.context = context;
        // The list is stored by reference, not copied, so the caller's later changes are seen when
        // the task runs.
        layoutIds = list;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object scope, SuspendContinuation<?> continuation) {
        // The scope is not kept; the copy shares the same context and list.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new TakoFirstFramePreloadTask(context, layoutIds, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendBlock) (Object) create(scope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TakoViewPreload@2e88.preloadForFirstFrame$3");
        SuspendMarkers.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Runs on whatever dispatcher the task was launched with; an exception here skips the end
        // trace marker.
        LayoutInflaterUtils.preload(context, layoutIds);
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("TakoViewPreload@2e88.preloadForFirstFrame$3");
        return unit;
    }
}
