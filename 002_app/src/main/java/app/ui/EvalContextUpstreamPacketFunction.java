/*
 * Fetches the data of one upstream packet of the task for an expression evaluation context, as a
 * three-argument suspend lambda that runs straight through. The first argument is an upstream key
 * written as a string. It is parsed to a long and used as the key into the task's upstream packet
 * map.
 */
package app.ui;

import com.bytedance.android.starship.engine.graph.foundation.Packet;
import com.bytedance.android.starship.engine.graph.foundation.Task;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.bytedance.mt.protector.impl.string2number.CastLongProtector;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.bytedance.android.starship.engine.graph.node.ExpressionNode$run$evalContext$1$5", f = "ExpressionNode.kt", l = {}, m = "invokeSuspend")
public final class EvalContextUpstreamPacketFunction extends SuspendLambda implements Function3 {

    public final Task task;
    // Holds the argument list from invoke's second argument.
    public Object args;

    public EvalContextUpstreamPacketFunction(Task task, Continuation<? super EvalContextUpstreamPacketFunction> continuation2) {
        super(3, (Continuation) continuation2);
        this.task = task;


    }


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {

        EvalContextUpstreamPacketFunction evalContextUpstreamPacketFunction = new EvalContextUpstreamPacketFunction(this.task, (Continuation<? super EvalContextUpstreamPacketFunction>) p3);
        evalContextUpstreamPacketFunction.args = p2;
        return evalContextUpstreamPacketFunction.invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ExpressionNode@8dd8.run$evalContext$1$5");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        List<?> argList = (List<?>) args;
        // The cast requires a String, so a number in the list would throw ClassCastException here.
        String argName2 = (String) ListProtector.get(argList, 0);
        // For the argument "12" the key is Long 12, and the result is that packet's data, or null
        // when no packet is stored under it.
        Packet packet = this.task.packets.upstream.get(Long.valueOf(CastLongProtector.parseLong(argName2)));
        Object data = packet != null ? packet.data : null;

        TraceLogger.end("ExpressionNode@8dd8.run$evalContext$1$5");
        return data;


    }
}
