/*
 * Returns the container of the config from EffectConfigProvider.getConfig, or null when there is
 * no config. Each call reads the config again.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CurrentSessionProvider extends LambdaBase implements Function0<ContainerInfo> {
    public CurrentSessionProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        TutorialConfigSource config = EffectConfigProvider.getConfig();
        if (config != null) {
            return config.getContainer();
        }
        return null;
    }
}
