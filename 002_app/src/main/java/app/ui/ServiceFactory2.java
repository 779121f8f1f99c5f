/*
 * Lazy value factory that asks ServiceLocator to create its service object for the given
 * ImSdkHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceFactory2 extends LambdaBase implements Function0 {

    public final ImSdkHolder owner;

    @Override
    public final Object invoke() {
        return ServiceLocator.create(this.owner);
    }

    public ServiceFactory2(ImSdkHolder imSdkHolder) {
        super(0);
        this.owner = imSdkHolder;
    }
}
