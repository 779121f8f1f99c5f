/*
 * Returns the ServiceO from the instance holder in LazyHolder10's handlerU, via the holder's
 * getOrCreateInstance; that lazy value must be a LazyInstanceHolder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ServiceProviderF8 extends LambdaBase implements Function0<ServiceO> {
    @Override
    public final ServiceO invoke() {
        LazyHolder10.INSTANCE.getClass();
        return (ServiceO) ((LazyInstanceHolder) LazyHolder10.handlerU.getValue()).getOrCreateInstance();
    }

    public ServiceProviderF8() {
        super(0);
    }
}
