/*
 * Zero-argument function returning ConfigProvider.getInstance() on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigFactory3 extends LambdaBase implements Function0<ConfigHolder> {

    @Override
    public ConfigHolder invoke() {
        return ConfigProvider.getInstance();
    }

    public ConfigFactory3() {
        super(0);
    }
}
