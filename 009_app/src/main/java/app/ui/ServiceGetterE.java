/*
 * Returns the service host's FeatureActivationManager through getFeatureActivationManager2 each
 * time it is called; nothing is stored here.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function0;

public final class ServiceGetterE extends _02pH implements Function0<FeatureActivationManager> {
    public final ServiceContainer holder;

    public ServiceGetterE(ServiceContainer serviceContainer) {
        super(0);
        this.holder = serviceContainer;
    }

    @Override
    public final Object invoke() {
        return holder.serviceHost.getFeatureActivationManager2();
    }
}
