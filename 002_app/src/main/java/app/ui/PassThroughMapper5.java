/*
 * Shared singleton function that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PassThroughMapper5 implements Function1 {
    public static final PassThroughMapper5 INSTANCE = new PassThroughMapper5();

    @Override
    public final Object invoke(Object model) {
        return model;
    }
}
