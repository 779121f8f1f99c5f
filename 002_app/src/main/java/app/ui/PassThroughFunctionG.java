/*
 * Offers a single INSTANCE whose invoke simply returns its argument, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/** Identity function. */
public final class PassThroughFunctionG implements Function1 {
    public static final PassThroughFunctionG INSTANCE = new PassThroughFunctionG();

    @Override
    public final Object invoke(final Object t) { return t; }
}
