/*
 * Zero-argument function object bound to a loading component; each invoke casts the stored
 * receiver, calls handleEnterEditStarted on it and returns Unit, so it fits any Function0 slot.
 */
package app.ui;

import X._02xV;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function reference to AutoPickLoadingComponent::handleEnterEditStarted
public final class HandleEnterEditStartedReference extends _02xV implements Function0 {

    @Override
    public final Object invoke() {
        ((AutoPickLoadingComponent) receiver).handleEnterEditStarted();
        return Unit.INSTANCE;
    }

    public HandleEnterEditStartedReference(AutoPickLoadingComponent component) { super(0, component, AutoPickLoadingComponent.class, "handleEnterEditStarted", "handleEnterEditStarted()V", 0); }

}
