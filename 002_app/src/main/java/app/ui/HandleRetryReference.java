/*
 * Zero-argument function object that, on each invoke, calls handleRetry on the bound loading
 * component and returns Unit to the Kotlin caller.
 */
package app.ui;

import X._02xV;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function reference to AutoPickLoadingComponent::handleRetry
public final class HandleRetryReference extends _02xV implements Function0 {

    @Override
    public final Object invoke() {
        ((AutoPickLoadingComponent) receiver).handleRetry();
        return Unit.INSTANCE;
    }

    public HandleRetryReference(AutoPickLoadingComponent component) { super(0, component, AutoPickLoadingComponent.class, "handleRetry", "handleRetry()V", 0); }

}
