/*
 * Arity-1 function reference to createDataFlow on DrawerFeedFactory; invoke returns a fresh
 * DrawerDataFlow on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final
class DataFlowFunction
        extends
        FunctionReferenceBase
        implements
        Function1 {
    public DataFlowFunction(Object obj) {
        super(1, obj, DrawerFeedFactory.class, "createDataFlow", "createDataFlow(Lcom/bytedance/android/feed/api/DrawerExtraData;)Lcom/bytedance/android/livesdk/feed/drawerfeed/base/IDrawerDataFlow;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        // The DrawerExtraData argument is never read, so every input, null included, gives the
        // same kind of result.
        return new DrawerDataFlow();
    }
}
