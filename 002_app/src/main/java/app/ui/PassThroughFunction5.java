/*
 * Singleton Function1 that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PassThroughFunction5 implements Function1 {
    public static final PassThroughFunction5 INSTANCE = new PassThroughFunction5();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
