/*
 * Returns its argument unchanged; the one shared INSTANCE serves every caller.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PassThroughMapper4 implements Function1 {
    public static final PassThroughMapper4 INSTANCE = new PassThroughMapper4();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
