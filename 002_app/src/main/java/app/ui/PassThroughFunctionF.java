/*
 * Holds one INSTANCE whose invoke returns its input unchanged, with null passing straight through.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/** Identity function. */
public final class PassThroughFunctionF implements Function1 {
    public static final PassThroughFunctionF INSTANCE = new PassThroughFunctionF();

    @Override
    public final Object invoke(final Object t) { return t; }
}
