/*
 * A coroutine body that defers scrolling to a target position until the RecyclerView next lays
 * out. When it runs, it only registers a ScrollOnLayoutListener that carries every captured value,
 * and that listener launches the actual scroll work. invoke creates a fresh instance through
 * create and runs it immediately with Unit. invokeSuspend returns Unit without suspending.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.tako.common.ui.anim.AdjustableFooterUtilKt$delayScrollToPositionWhenHeightReady$1", f = "AdjustableFooterUtil.kt", l = {}, m = "invokeSuspend")
public final class DelayedScrollCoroutine extends CoroutineLambda implements Function2 {
    public final long timeoutMillis;
    public final RecyclerView recyclerView;
    public final LifecycleOwner lifecycleOwner;
    // Takes an Integer; it is passed untouched to the listener and from there to the launched
    // task.
    public final Function1<Integer, Unit> scrollCallback;
    // Supplies an Integer; it is handed on unchanged and is not called here.
    public final Function0<Integer> heightProvider;
    public final int targetPosition;
    public final long scrollDelayMillis;

    // The long values are passed through as given, with no range check at this point.
    public DelayedScrollCoroutine(RecyclerView recyclerView, LifecycleOwner lifecycleOwner, long timeoutMillis, Function1<? super Integer, Unit> scrollCallback, Function0<Integer> heightProvider, int targetPosition, long scrollDelayMillis, CoroutineContinuation<? super DelayedScrollCoroutine> continuation) {
        super(2, (CoroutineContinuation) continuation);
        this.recyclerView = recyclerView;
        this.lifecycleOwner = lifecycleOwner;
        this.timeoutMillis = timeoutMillis;
        this.scrollCallback = (Function1<Integer, Unit>) scrollCallback;
        this.heightProvider = heightProvider;
        this.targetPosition = targetPosition;
        this.scrollDelayMillis = scrollDelayMillis;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The first argument is ignored by create; each call runs a new instance once.
        return ((SuspendBlock) (Object) create(obj, (CoroutineContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final CoroutineContinuation<Unit> create(Object obj, CoroutineContinuation<?> continuation) {
        return (CoroutineContinuation<Unit>) (CoroutineContinuation) new DelayedScrollCoroutine(this.recyclerView, this.lifecycleOwner, this.timeoutMillis, this.scrollCallback, this.heightProvider, this.targetPosition, this.scrollDelayMillis, (CoroutineContinuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AdjustableFooterUtilKt@6ea4.delayScrollToPositionWhenHeightReady$1");
        CoroutineState.suspendedMarker();
        ResultUtils.throwOnFailure(obj);
        RecyclerView view = this.recyclerView;
        // Nothing scrolls during this call: the work waits for the view's next layout change,
        // which may come long after this method has returned, and the listener removes itself on
        // that first change.
        view.addOnLayoutChangeListener(new ScrollOnLayoutListener(this.lifecycleOwner, this.timeoutMillis, this.scrollCallback, this.heightProvider, this.targetPosition, view, this.scrollDelayMillis));
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("AdjustableFooterUtilKt@6ea4.delayScrollToPositionWhenHeightReady$1");
        return unit;
    }
}
