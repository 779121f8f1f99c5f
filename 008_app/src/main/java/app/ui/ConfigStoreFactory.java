/*
 * Creates a new ConfigStoreHandler over a new ConfigStore on every call, reading the holder's
 * storeInput at that moment rather than at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigStoreFactory extends Lambda implements Function0<BaseHandler> {
    public final ConfigHolder config;

    @Override
    public final Object invoke() {
        return new ConfigStoreHandler(new ConfigStore(config.storeInput));
    }

    public ConfigStoreFactory(ConfigHolder configHolder) {
        super(0);
        config = configHolder;
    }
}
