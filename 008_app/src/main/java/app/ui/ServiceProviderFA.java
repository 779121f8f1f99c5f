/*
 * Returns the ServiceS from the instance holder in LazyHolder10's handlerW, via the holder's
 * getOrCreateInstance; that lazy value must be a LazyInstanceHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderFA extends LambdaBase implements Function0<ServiceS> {
    @Override
    public final ServiceS invoke() {
        LazyHolder10.INSTANCE.getClass();
        return (ServiceS) ((LazyInstanceHolder) LazyHolder10.handlerW.getValue()).getOrCreateInstance();
    }

    public ServiceProviderFA() {
        super(0);
    }
}
