/*
 * Exposes a shared INSTANCE whose invoke returns the given object as is, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/** Identity function. */
public final class PassThroughFunctionB implements Function1 {
    public static final PassThroughFunctionB INSTANCE = new PassThroughFunctionB();

    @Override
    public final Object invoke(final Object t) { return t; }
}
