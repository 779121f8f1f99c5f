/*
 * Lazily supplies the service factory from the app config, for CachedServiceLocator's holder when
 * its lazy mode is negative.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ConfigFactoryLambda extends LambdaBase implements Function0 {
    public ConfigFactoryLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return ((AppConfigHolder2) ((AppHost) AppHost.getInstance()).getConfigHolder()).config.serviceFactory;
    }
}
