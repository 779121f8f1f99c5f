/*
 * One-argument function with no state that returns its argument as given, exposed as a single
 * shared instance.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PassThroughFunction2 implements Function1 {
    public static final PassThroughFunction2 INSTANCE = new PassThroughFunction2();

    @Override
    public final Object invoke(Object t) {
        return t;
    }
}
