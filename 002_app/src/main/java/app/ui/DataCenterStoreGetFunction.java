/*
 * Reads one entry from the data center's flat map, as a three-argument suspend lambda that returns
 * at once. The key is the text form of the first argument, which matches how DataCenterPutFunction
 * writes it. A missing key yields null.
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

@DebugMetadata(c = "com.bytedance.android.starship.engine.graph.node.ExpressionNode$injectDataCenterFunction$2", f = "ExpressionNode.kt", l = {}, m = "invokeSuspend")
public final class DataCenterStoreGetFunction extends SuspendLambda implements Function3 {
    public final CepProcessor processor;
    // Holds the argument list from invoke's second argument; it is set on each fresh copy before
    // invokeSuspend runs.
    public Object args;

    public DataCenterStoreGetFunction(CepProcessor processor, Continuation<? super DataCenterStoreGetFunction> continuation) {
        super(3, (Continuation) continuation);

        this.processor = processor;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Because each call creates a new instance, the args of separate calls on a shared object
        // are kept apart.
        DataCenterStoreGetFunction function = new DataCenterStoreGetFunction(this.processor, (Continuation<? super DataCenterStoreGetFunction>) p3);
        function.args = p2;
        return function.invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("ExpressionNode@8dd8.injectDataCenterFunction$2");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        List<?> argList = (List<?>) args;
        DataCenter2 store = this.processor.getDataCenter();
        Object field0 = ListProtector.get(argList, 0);
        // String.valueOf turns a null argument into the key "null" as text, not into a null key.
        Object str2 = String.valueOf(field0);
        DataCenterStore storeLocal = store.store;
        Object retVal = storeLocal.getMap().get(str2);

        TraceLogger.end("ExpressionNode@8dd8.injectDataCenterFunction$2");
        return retVal;
    }

}
