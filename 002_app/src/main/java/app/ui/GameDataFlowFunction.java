/*
 * Arity-1 function reference to createDataFlow on GameBottomFeedFactory; invoke never reads its
 * argument and returns a new GameDataFlow on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final
class GameDataFlowFunction
        extends
        FunctionReferenceBase
        implements
        Function1 {
    public GameDataFlowFunction(Object obj) {
        super(1, obj, GameBottomFeedFactory.class, "createDataFlow", "createDataFlow(Lcom/bytedance/android/feed/api/DrawerExtraData;)Lcom/bytedance/android/livesdk/feed/drawerfeed/base/IDrawerDataFlow;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        return new GameDataFlow();
    }
}
