/*
 * Creates a new ConfigHandler backed by a new ConfigLoader on every call, reading the holder's
 * loaderInput at that moment rather than at construction.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigLoaderFactory extends Lambda implements Function0<BaseHandler> {
    public final ConfigHolder config;

    @Override
    public final Object invoke() {
        return new ConfigHandler(new ConfigLoader(config.loaderInput));
    }

    public ConfigLoaderFactory(ConfigHolder configHolder) {
        super(0);
        config = configHolder;
    }
}
