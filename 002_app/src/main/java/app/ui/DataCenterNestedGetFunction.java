/*
 * Reads a value from the data center's concurrent two-level store for the owning expression node,
 * as a three-argument suspend lambda that runs to completion on each call. The outer key is the
 * string the processor maps the node id to, and the inner key is the text of the first argument.
 * Each invoke copies itself with the caller's continuation and argument list before running the
 * body.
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

@DebugMetadata(c = "com.bytedance.android.starship.engine.graph.node.ExpressionNode$injectDataCenterFunction$3", f = "ExpressionNode.kt", l = {}, m = "invokeSuspend")
public final class DataCenterNestedGetFunction extends SuspendLambda implements Function3 {

    public final ExpressionNode node;
    public final CepProcessor processor;
    // Holds the argument list passed as invoke's second argument; invoke's first argument is
    // ignored.
    public Object args;


    public DataCenterNestedGetFunction(CepProcessor processor, ExpressionNode node, Continuation<? super DataCenterNestedGetFunction> continuation) {
        super(3, (Continuation) continuation);

        this.processor = processor;
        this.node = node;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {

        DataCenterNestedGetFunction function = new DataCenterNestedGetFunction(this.processor, this.node, (Continuation<? super DataCenterNestedGetFunction>) p3);
        function.args = p2;
        return function.invokeSuspend(Unit.INSTANCE);
    }




    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ExpressionNode@8dd8.injectDataCenterFunction$3");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        List<?> argList = (List<?>) args;
        DataCenter2 store = this.processor.getDataCenter();
        // idToKey gives the outer key, so values written by DataCenterNestedPutFunction for the
        // same node are visible here.
        String str2 = this.processor.idToKey(this.node.id);
        Object field0 = ListProtector.get(argList, 0);

        String field0Text = String.valueOf(field0);
        DataCenterConcurrentStore field1 = store.concurrentStore;

        // A negative threshold selects the shared lazy map; otherwise the own map is created on first use
        ConcurrentHashMap localField1;
        if (field1.threshold < 0) {
            localField1 = (ConcurrentHashMap) field1.lazyMap.getValue();
        } else {
            localField1 = field1.map;
            if (localField1 == null) {
                localField1 = new ConcurrentHashMap<>();
                field1.map = localField1;
            }
        }

        ConcurrentHashMap map2 = (ConcurrentHashMap) localField1.get(str2);
        // Returns null when the node has no inner map or the inner map lacks the key; a null
        // argument is looked up as the text null.
        Object retval = map2 != null ? map2.get(field0Text) : null;

        TraceLogger.end("ExpressionNode@8dd8.injectDataCenterFunction$3");
        return retval;
    }

}
