/*
 * Arity-1 function reference to createDataFlow on ModeFeedFactory. Unlike the other data-flow
 * functions here, invoke passes its DrawerExtraData argument on and returns a new ModeDataFlow
 * built from it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final
class ModeDataFlowFunction
        extends
        FunctionReferenceBase
        implements
        Function1 {
    public ModeDataFlowFunction(Object obj) {
        super(1, obj, ModeFeedFactory.class, "createDataFlow", "createDataFlow(Lcom/bytedance/android/feed/api/DrawerExtraData;)Lcom/bytedance/android/livesdk/feed/drawerfeed/base/IDrawerDataFlow;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        final DrawerExtraData drawerExtraData = (DrawerExtraData) obj;
        return new ModeDataFlow(drawerExtraData);
    }
}
