/*
 * Looks up a value in the data center's long-keyed two-level store for the owning expression node,
 * as a three-argument suspend lambda. Each invoke makes a fresh instance bound to the given
 * continuation, stores the argument list on it and runs invokeSuspend at once, so the body never
 * suspends. The outer map is keyed by the node id and the inner map by the text of the first
 * argument.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.bytedance.android.starship.engine.graph.node.ExpressionNode$injectDataCenterFunction$4", f = "ExpressionNode.kt", l = {}, m = "invokeSuspend")
public final class DataCenterLongKeyGetFunction extends SuspendLambda implements Function3 {

    public final ExpressionNode node;
    public final CepProcessor processor;
    // Holds the argument list from invoke's second argument; it is set on the fresh copy before
    // invokeSuspend reads it.
    public Object args;

    public DataCenterLongKeyGetFunction(CepProcessor processor, ExpressionNode node, Continuation<? super DataCenterLongKeyGetFunction> continuation) {
        super(3, (Continuation) continuation);
        this.node = node;

        this.processor = processor;
    }
    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        DataCenterLongKeyGetFunction function = new DataCenterLongKeyGetFunction(this.processor, this.node, (Continuation<? super DataCenterLongKeyGetFunction>) p3);
        function.args = p2;
        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ExpressionNode@8dd8.injectDataCenterFunction$4");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        List<?> argList = (List<?>) args;
        DataCenter2 store = this.processor.getDataCenter();
        long plong1 = this.node.id;

        Object indexObj0 = ListProtector.get(argList, 0);

        // String.valueOf turns a null argument into the text null and a number into its digits, so
        // 5 and "5" reach the same inner entry.
        String indexObj0Text = String.valueOf(indexObj0);
        DataCenterLongStore localField9 = store.longStore;

        // A negative threshold selects the shared lazy map; otherwise the own map is created on first use
        ConcurrentHashMap localHashMap1;
        if (localField9.threshold < 0) {
            localHashMap1 = (ConcurrentHashMap) localField9.lazyMap.getValue();
        } else {
            localHashMap1 = localField9.map;
            if (localHashMap1 == null) {
                localHashMap1 = new ConcurrentHashMap<>();
                localField9.map = localHashMap1;
            }
        }

        // The long id is boxed to a Long key: for id 42 and argument score the result is
        // outer.get(42L).get("score"), or null when either level is absent.
        ConcurrentHashMap retMap = (ConcurrentHashMap) localHashMap1.get(plong1);
        Object retVal = retMap != null ? retMap.get(indexObj0Text) : null;
        TraceLogger.end("ExpressionNode@8dd8.injectDataCenterFunction$4");
        return retVal;
    }

}
