/*
 * Coroutine body that asks a MiddleTouchWidget to create its spark view. invoke builds a fresh
 * task bound to the given continuation through create and runs it with Unit. invokeSuspend
 * rethrows a failed resume result first, so createSparkView runs only on success, and then returns
 * Unit.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import coroutines.SuspendBlock;

@SuspendDebugInfo(c = "com.bytedance.android.livesdk.chatroom.viewmodule.MiddleTouchWidget$createSparkViewOnDemand$3", f = "MiddleTouchWidget.kt", l = {}, m = "invokeSuspend")
public final class MiddleTouchSparkTask extends SuspendTask implements Function2 {
    public final MiddleTouchWidget widget;

    public MiddleTouchSparkTask(MiddleTouchWidget middleTouchWidget, SuspendContinuation<? super MiddleTouchSparkTask> continuation) {
        // The 2 matches the two parameters of Function2.invoke.
        super(2, (SuspendContinuation) continuation);
        widget = middleTouchWidget;
    }

    @Override
    public final SuspendContinuation<Unit> create(Object scope, SuspendContinuation<?> continuation) {
        // The scope is not kept; the copy shares the same widget.
        return (SuspendContinuation<Unit>) (SuspendContinuation) new MiddleTouchSparkTask(widget, (SuspendContinuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SuspendBlock) (Object) create(scope, (SuspendContinuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("MiddleTouchWidget@3b6f.createSparkViewOnDemand$3");
        SuspendMarkers.coroutineSuspended();
        ResultUtils.throwOnFailure(result);
        // Any exception from createSparkView propagates, and the end trace marker is then skipped.
        widget.createSparkView();
        Unit unit = Unit.INSTANCE;
        TraceLogger.end("MiddleTouchWidget@3b6f.createSparkViewOnDemand$3");
        return unit;
    }
}
