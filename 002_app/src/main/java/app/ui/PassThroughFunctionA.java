/*
 * Exposes a single INSTANCE whose invoke returns its argument unchanged, so null in gives null
 * out.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/** Identity function. */
public final class PassThroughFunctionA implements Function1 {
    public static final PassThroughFunctionA INSTANCE = new PassThroughFunctionA();

    @Override
    public final Object invoke(final Object t) { return t; }
}
