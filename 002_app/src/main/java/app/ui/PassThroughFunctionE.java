/*
 * A shared INSTANCE whose invoke returns the same reference it was given, so null maps to null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/** Identity function. */
public final class PassThroughFunctionE implements Function1 {
    public static final PassThroughFunctionE INSTANCE = new PassThroughFunctionE();

    @Override
    public final Object invoke(final Object t) { return t; }
}
