/*
 * One-argument function object that unboxes any Number to an int page, so a Long 3 becomes page 3,
 * and passes it to the bound component's onMediaPageChanged; a null argument throws
 * NullPointerException.
 */
package app.ui;

import X._02xV;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Function reference to AutoPickLoadingComponent::onMediaPageChanged
public final class OnMediaPageChangedReference extends _02xV implements Function1 {

    @Override
    public final Object invoke(Object o) {
        int page = ((Number) o).intValue();
        ((AutoPickLoadingComponent) receiver).onMediaPageChanged(page);
        return Unit.INSTANCE;
    }

    public OnMediaPageChangedReference(AutoPickLoadingComponent component) { super(1, component, AutoPickLoadingComponent.class, "onMediaPageChanged", "onMediaPageChanged(I)V", 0); }

}
