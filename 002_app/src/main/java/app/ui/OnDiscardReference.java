/*
 * Zero-argument function object for onDiscard; since the constructor accepts any Object, a
 * receiver that is not a loading component fails only when invoked, with ClassCastException.
 */
package app.ui;

import X._02xV;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function reference to AutoPickLoadingComponent::onDiscard
public final class OnDiscardReference extends _02xV implements Function0 {

    @Override
    public final Object invoke() {
        ((AutoPickLoadingComponent) receiver).onDiscard();
        return Unit.INSTANCE;
    }

    public OnDiscardReference(Object owner) { super(0, owner, AutoPickLoadingComponent.class, "onDiscard", "onDiscard()V", 0); }

}
