/*
 * Returns the data of the task's manual packet to an expression evaluation context, as a
 * three-argument suspend lambda that ignores its arguments and never suspends. Each invoke makes a
 * fresh copy bound to the caller's continuation and runs its body at once.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.foundation.Packet;
import com.bytedance.android.starship.engine.graph.foundation.Task;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.bytedance.android.starship.engine.graph.node.ExpressionNode$run$evalContext$1$6", f = "ExpressionNode.kt", l = {}, m = "invokeSuspend")
public final class EvalContextManualPacketFunction extends SuspendLambda implements Function3 {

    // The task whose packets are read; it is shared by every copy made in invoke.
    public final Task task;

    public EvalContextManualPacketFunction(Task task, Continuation<? super EvalContextManualPacketFunction> continuation) {
        super(3, (Continuation) continuation);

        this.task = task;
    }


    @Override
    public final Object invoke(Object p1, Object argsParam, Object p3) {

        // The argument list is not kept, because the body reads nothing from it.
        EvalContextManualPacketFunction evalContextManualPacketFunction = new EvalContextManualPacketFunction(this.task, (Continuation<? super EvalContextManualPacketFunction>) p3);
        return evalContextManualPacketFunction.invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {

        TraceLogger.begin("ExpressionNode@8dd8.run$evalContext$1$6");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);

        Packet packet = this.task.packets.manual;
        // The result is null when the task has no manual packet.
        Object data = packet != null ? packet.data : null;

        TraceLogger.end("ExpressionNode@8dd8.run$evalContext$1$6");
        return data;

    }

}
