/*
 * Arity-1 function reference to createDataFlow on GameGuessFeedFactory; invoke does not read its
 * argument and returns a new GuessDataFlow every time.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class GuessDataFlowFunction extends FunctionReferenceBase implements Function1 {
    public GuessDataFlowFunction(Object obj) {
        super(1, obj, GameGuessFeedFactory.class, "createDataFlow", "createDataFlow(Lcom/bytedance/android/feed/api/DrawerExtraData;)Lcom/bytedance/android/livesdk/feed/drawerfeed/base/IDrawerDataFlow;", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        return new GuessDataFlow();
    }
}
