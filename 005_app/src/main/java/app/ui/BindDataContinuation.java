/*
 * Runs a coroutine body that forwards one item's binding data to a CarryInImageMonitor by calling
 * its bind with the position, view, image key and parameter map captured at construction. Nothing
 * in the body suspends, so it finishes in a single invokeSuspend pass. invoke builds a fresh copy
 * through create and runs that copy straight away.
 */
package app.ui;

import android.view.View;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

@DebugInfo(c = "com.ss.android.ugc.aweme.search.pages.result.aigc.tako.Top1TakoCarryInImageMonitor$bindData$1", f = "Top1TakoCarryInImageMonitor.kt", l = {}, m = "invokeSuspend")
public final class BindDataContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CarryInImageMonitor monitor;
    public final View view;
    public final Map<String, String> params;
    public final String imageKey;
    public final int position;

    @Override
    public final Object invokeSuspend(Object obj) {
        ThreadMethodProxy.enter("Top1TakoCarryInImageMonitor@66e9.bindData$1");
        CoroutineIntrinsics.getCoroutineSuspended();
        ResultUtils.throwOnFailure(obj);
        // The argument order differs from the constructor's: position comes first here, followed
        // by view, image key and params.
        this.monitor.bind(this.position, this.view, this.imageKey, this.params);
        Unit unit = Unit.INSTANCE;
        ThreadMethodProxy.exit("Top1TakoCarryInImageMonitor@66e9.bindData$1");
        return unit;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BindDataContinuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public BindDataContinuation(CarryInImageMonitor monitor, int i, Map<String, String> map, View view, String str, Continuation<? super BindDataContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.monitor = monitor;
        this.position = i;
        this.params = map;
        this.view = view;
        this.imageKey = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        // create copies every captured value into a new instance tied to the given completion, so
        // each invoke works on its own copy.
        return new BindDataContinuation(this.monitor, this.position, this.params, this.view, this.imageKey, (Continuation<? super BindDataContinuation>) completion);
    }
}
