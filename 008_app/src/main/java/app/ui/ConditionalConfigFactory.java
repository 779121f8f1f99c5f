/*
 * Builds a new handler on each call: an EmptyHandler when isLocal is true, otherwise a
 * ConfigHandler over a ConfigLoader.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConditionalConfigFactory extends Lambda implements Function0<BaseHandler> {
    public final boolean isLocal;
    public final ConfigHolder config;

    @Override
    public final Object invoke() {
        if (isLocal) {
            return new EmptyHandler();
        }
        // loaderInput is read at call time, and config is never read on the local path.
        return new ConfigHandler(new ConfigLoader(config.loaderInput));
    }

    public ConditionalConfigFactory(boolean local, ConfigHolder configHolder) {
        super(0);
        isLocal = local;
        config = configHolder;
    }
}
