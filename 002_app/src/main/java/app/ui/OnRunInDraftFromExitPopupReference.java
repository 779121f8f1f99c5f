/*
 * Zero-argument function object for onRunInDraftFromExitPopup; the constructor takes any Object,
 * so a wrong receiver type surfaces only at invoke, as ClassCastException.
 */
package app.ui;

import X._02xV;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Function reference to AutoPickLoadingComponent::onRunInDraftFromExitPopup
public final class OnRunInDraftFromExitPopupReference extends _02xV implements Function0 {

    @Override
    public final Object invoke() {
        ((AutoPickLoadingComponent) receiver).onRunInDraftFromExitPopup();
        return Unit.INSTANCE;
    }

    public OnRunInDraftFromExitPopupReference(Object owner) { super(0, owner, AutoPickLoadingComponent.class, "onRunInDraftFromExitPopup", "onRunInDraftFromExitPopup()V", 0); }

}
