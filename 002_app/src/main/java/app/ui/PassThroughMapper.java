/*
 * Returns whatever value it receives, unchanged; a single shared instance serves all callers.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class PassThroughMapper implements Function1 {
    public static final PassThroughMapper INSTANCE = new PassThroughMapper();

    @Override
    public final Object invoke(Object value) {
        return value;
    }
}
