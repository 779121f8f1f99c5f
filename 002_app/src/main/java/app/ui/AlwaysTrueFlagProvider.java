/*
 * Supplies Boolean.TRUE on every call as a zero-argument Kotlin function; INSTANCE lets callers
 * share one stateless object.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// Simple true flag provider
public final class AlwaysTrueFlagProvider extends Lambda implements Function0<Boolean> {

    public static final AlwaysTrueFlagProvider INSTANCE = new AlwaysTrueFlagProvider();

    public AlwaysTrueFlagProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return Boolean.TRUE;
    }
}
