/*
 * Identity function that returns its argument unchanged and is shared through a single instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PassThroughFunction implements Function1 {
    public static final PassThroughFunction INSTANCE = new PassThroughFunction();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
