/*
 * Stores or clears one entry in the data center's flat map, as a three-argument suspend lambda
 * that returns Unit without suspending. The first argument, turned to text, is the key and the
 * second is the value. A null value removes the key instead of being stored.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.bytedance.android.starship.engine.graph.node.ExpressionNode$injectDataCenterFunction$5", f = "ExpressionNode.kt", l = {}, m = "invokeSuspend")
public final class DataCenterPutFunction extends SuspendLambda implements Function3 {
    public final CepProcessor processor;
    // Holds the argument list from invoke's second argument; invoke's first argument is ignored.
    public Object args;

    public DataCenterPutFunction(CepProcessor processor, Continuation<? super DataCenterPutFunction> continuation) {
        super(3, (Continuation) continuation);

        this.processor = processor;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {

        DataCenterPutFunction function = new DataCenterPutFunction(this.processor, (Continuation<? super DataCenterPutFunction>) p3);
        function.args = p2;
        return function.invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {

        TraceLogger.begin("ExpressionNode@8dd8.injectDataCenterFunction$5");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        List<?> argList = (List<?>) args;
        DataCenter2 store = this.processor.getDataCenter();
        Object field0 = ListProtector.get(argList, 0);

        // Keys are text, so a put with 7 and a read with "7" through DataCenterStoreGetFunction
        // hit the same entry.
        String field0Text = String.valueOf(field0);
        Object field1 = ListProtector.get(argList, 1);

        DataCenterStore storeLocal2 = store.store;

        // A null value removes the key
        if (field1 == null) {

            // After removal, a read of the same key through DataCenterStoreGetFunction gets null.
            storeLocal2.getMap().remove(field0Text);
        } else {
            // A non-null value replaces any earlier value stored under that key.
            storeLocal2.getMap().put(field0Text, field1);
        }
        Unit retVale = Unit.INSTANCE;

        TraceLogger.end("ExpressionNode@8dd8.injectDataCenterFunction$5");
        return retVale;
    }

}
