/*
 * Adapts the page component's onCancelClick into a no-argument callback bound to one receiver;
 * invoke calls it, drops its boolean result and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CancelClickReference extends BoundFunctionReference implements Function0<Unit> {
    public CancelClickReference(Object $receiver) {
        super(0, $receiver, AIEffectPreviewPageComponent.class, "onCancelClick", "onCancelClick()Z", 8);
    }

    @Override
    public final Object invoke() {
        ((AIEffectPreviewPageComponent) super.receiver).onCancelClick();
        return Unit.INSTANCE;
    }
}
