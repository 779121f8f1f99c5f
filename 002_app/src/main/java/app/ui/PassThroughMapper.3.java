package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged. Use the single shared instance.
 */
public final class PassThroughMapper implements Function1 {
    public static final PassThroughMapper INSTANCE = new PassThroughMapper();

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
