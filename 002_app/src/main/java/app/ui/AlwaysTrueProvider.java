/*
 * Returns Boolean.TRUE on every invoke, with no inputs or state, so the shared INSTANCE can be
 * reused anywhere.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

// Simple true provider
public final class AlwaysTrueProvider extends Lambda implements Function0<Boolean> {

    public static final AlwaysTrueProvider INSTANCE = new AlwaysTrueProvider();

    public AlwaysTrueProvider() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return Boolean.TRUE;
    }
}
