/*
 * Receives a Boolean result and dispatches it as a SetBooleanValueState reducer through the owner.
 * The owner must be a BaseEditPresenter, or the cast throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class OnBooleanResult extends Lambda implements Function1<Boolean, Unit> {

    public OnBooleanResult(AIEffectVideoUploadUIComponent owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean value = (Boolean)obj;
        ((BaseEditPresenter) owner).dispatchEvent(new SetBooleanValueState(value));
        return Unit.INSTANCE;
    }

    public final AIEffectVideoUploadUIComponent owner;
}
