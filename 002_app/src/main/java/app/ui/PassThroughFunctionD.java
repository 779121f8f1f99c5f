/*
 * Provides one INSTANCE whose invoke returns exactly what it receives, including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/** Identity function. */
public final class PassThroughFunctionD implements Function1 {
    public static final PassThroughFunctionD INSTANCE = new PassThroughFunctionD();

    @Override
    public final Object invoke(final Object t) { return t; }
}
