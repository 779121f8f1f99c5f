/*
 * Returns the ServiceH from the instance holder in LazyHolder10's handlerR, via the holder's
 * getOrCreateInstance; that lazy value must be a LazyInstanceHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderF5 extends LambdaBase implements Function0<ServiceH> {
    @Override
    public final ServiceH invoke() {
        LazyHolder10.INSTANCE.getClass();
        return (ServiceH) ((LazyInstanceHolder) LazyHolder10.handlerR.getValue()).getOrCreateInstance();
    }

    public ServiceProviderF5() {
        super(0);
    }
}
