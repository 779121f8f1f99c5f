/*
 * Asks a named DataCenterFunction from the shared lazy DataCenterFunctionTable for data, as a
 * three-argument suspend lambda that runs to completion on each call. The text of the first
 * argument picks the function, and the text of the second is passed to its getData. An unknown
 * name yields null.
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

@DebugMetadata(c = "com.bytedance.android.starship.engine.graph.node.ExpressionNode$injectDataCenterFunction$1", f = "ExpressionNode.kt", l = {}, m = "invokeSuspend")
public final class DataCenterTableGetFunction extends SuspendLambda implements Function3 {
    public final CepProcessor processor;
    // Holds the argument list from invoke's second argument.
    public Object args;

    public DataCenterTableGetFunction(CepProcessor processor, Continuation<? super DataCenterTableGetFunction> continuation) {
        super(3, (Continuation) continuation);

        this.processor = processor;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        DataCenterTableGetFunction dataCenterTableGetFunction = new DataCenterTableGetFunction(this.processor, (Continuation<? super DataCenterTableGetFunction>) p3);
        dataCenterTableGetFunction.args = p2;
        return dataCenterTableGetFunction.invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object $result) {

        DataCenterFunction function;

        TraceLogger.begin("ExpressionNode@8dd8.injectDataCenterFunction$1");
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        List<?> argList = (List<?>) args;
        DataCenter2 store = this.processor.getDataCenter();
        Object field0 = ListProtector.get(argList, 0);
        String field0Text = String.valueOf(field0);
        Object field1 = ListProtector.get(argList, 1);
        // Both arguments go through String.valueOf, so a null second argument reaches getData as
        // the text null.
        String field1Text = String.valueOf(field1);

        // The table is created on the first getValue and is then shared by every instance.
        ConcurrentHashMap<String, DataCenterFunction> table = (ConcurrentHashMap<String, DataCenterFunction>) DataCenterFunctionTable.table.getValue();

        function = (DataCenterFunction) table.get(field0Text);

        // For the arguments ("user", "name") this returns table.get("user").getData("name"), or
        // null when no function is registered as user.
        Object retVal = function != null ? function.getData(field1Text) : null;

        TraceLogger.end("ExpressionNode@8dd8.injectDataCenterFunction$1");
        return retVal;
    }

}
