/*
 * Returns the ServiceI from the instance holder in LazyHolder10's handlerT, via the holder's
 * getOrCreateInstance; that lazy value must be a LazyInstanceHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderF6 extends LambdaBase implements Function0<ServiceI> {
    @Override
    public final ServiceI invoke() {
        LazyHolder10.INSTANCE.getClass();
        return (ServiceI) ((LazyInstanceHolder) LazyHolder10.handlerT.getValue()).getOrCreateInstance();
    }

    public ServiceProviderF6() {
        super(0);
    }
}
