package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns MainHandler2.get() on each invocation.
 */
public final class ServiceProvider extends Lambda implements Function0<MainHandler2> {

    public ServiceProvider() {
        super(0);
    }

    @Override
    public final MainHandler2 invoke() {
        return MainHandler2.get();
    }
}
