/*
 * Zero-argument function that returns the shared DefaultValue.INSTANCE on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

import defaults.DefaultValue;

public final class DefaultValueFactory extends Lambda implements Function0 {
    public DefaultValueFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return DefaultValue.INSTANCE;
    }
}
