/*
 * Writes a value into the data center's concurrent two-level store under the owning node's key, as
 * a three-argument suspend lambda that never suspends and returns Unit. The first argument, turned
 * to text, is the inner key and the second is the value. Both are handed to
 * ConcurrentMapHelper.putEntry together with the outer map and the node key.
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

@DebugMetadata(c = "com.bytedance.android.starship.engine.graph.node.ExpressionNode$injectDataCenterFunction$6", f = "ExpressionNode.kt", l = {}, m = "invokeSuspend")
public final class DataCenterNestedPutFunction extends SuspendLambda implements Function3 {

    public final ExpressionNode node;
    public final CepProcessor processor;
    // Holds the argument list taken from invoke's second argument on the fresh copy.
    public Object args;

    public DataCenterNestedPutFunction(CepProcessor processor, ExpressionNode node, Continuation<? super DataCenterNestedPutFunction> continuation) {
        super(3, (Continuation) continuation);

        this.processor = processor;
        this.node = node;
    }


    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        DataCenterNestedPutFunction function = new DataCenterNestedPutFunction(this.processor, this.node, (Continuation<? super DataCenterNestedPutFunction>) p3);
        function.args = p2;
        return function.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {

        ConcurrentHashMap field;

        TraceLogger.begin("ExpressionNode@8dd8.injectDataCenterFunction$6");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        List<?> argList = (List<?>) args;
        DataCenter2 store = this.processor.getDataCenter();
        // This is the same idToKey outer key that DataCenterNestedGetFunction uses, so a get with
        // the same first argument addresses the slot written here.
        String str2 = this.processor.idToKey(this.node.id);
        Object field0 = ListProtector.get(argList, 0);

        String field0Text = String.valueOf(field0);
        // The value is passed on exactly as it is stored in the list, with no conversion to text.
        Object field1 = ListProtector.get(argList, 1);

        DataCenterConcurrentStore storeField1 = store.concurrentStore;

        // A negative threshold selects the shared lazy map; otherwise the own map is created on first use
        if (storeField1.threshold < 0) {
            field = (ConcurrentHashMap) storeField1.lazyMap.getValue();
        } else {
            field = storeField1.map;
            if (field == null) {
                field = new ConcurrentHashMap<>();
                storeField1.map = field;
            }
        }

        // The outer map, the node key and a MapEntryPutterB carrying the value and the inner key
        // are passed to putEntry, which decides how the inner map is found or made.
        ConcurrentMapHelper.putEntry(field, str2, new MapEntryPutterB(field1, field0Text));

        Unit retVal = Unit.INSTANCE;
        TraceLogger.end("ExpressionNode@8dd8.injectDataCenterFunction$6");

        return retVal;
    }

}
