/*
 * Function0 that builds a fresh HintHandler with argument 0 on every call, so no two calls share
 * an instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * DefaultStateFactory6 - Creates a hint handler.
 */
public final class DefaultStateFactory6 extends Lambda implements Function0<HintHandler> {
    public DefaultStateFactory6() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new HintHandler(0);
    }


}
