/*
 * Zero-argument function object bound to a loading component; each invoke calls onRunInDraftButton
 * on the stored receiver and returns Unit, fitting any Function0 slot.
 */
package app.ui;

import X._02xV;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function reference to AutoPickLoadingComponent::onRunInDraftButton
public final class OnRunInDraftButtonReference extends _02xV implements Function0 {

    @Override
    public final Object invoke() {
        ((AutoPickLoadingComponent) receiver).onRunInDraftButton();
        return Unit.INSTANCE;
    }

    public OnRunInDraftButtonReference(AutoPickLoadingComponent component) { super(0, component, AutoPickLoadingComponent.class, "onRunInDraftButton", "onRunInDraftButton()V", 0); }

}
