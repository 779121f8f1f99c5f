/*
 * invoke hands back its argument untouched through one shared INSTANCE, and a null input returns
 * null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/** Identity function. */
public final class PassThroughFunctionC implements Function1 {
    public static final PassThroughFunctionC INSTANCE = new PassThroughFunctionC();

    @Override
    public final Object invoke(final Object t) { return t; }
}
