/*
 * Zero-argument function object bound to a loading component that calls handleMuteToggle on the
 * stored receiver at each invoke and returns Unit.
 */
package app.ui;

import X._02xV;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function reference to AutoPickLoadingComponent::handleMuteToggle
public final class HandleMuteToggleReference extends _02xV implements Function0 {

    @Override
    public final Object invoke() {
        ((AutoPickLoadingComponent) receiver).handleMuteToggle();
        return Unit.INSTANCE;
    }

    public HandleMuteToggleReference(AutoPickLoadingComponent component) { super(0, component, AutoPickLoadingComponent.class, "handleMuteToggle", "handleMuteToggle()V", 0); }

}
