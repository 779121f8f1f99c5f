/*
 * Wraps an EffectSearchPanelPresenter as a one-argument function taking a Boolean.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ControlKeyboardCallback extends FunctionReferenceBase implements Function1 {
    public ControlKeyboardCallback(EffectSearchPanelPresenter presenter) {
        super(1, presenter, EffectSearchPanelPresenter.class, "controlKeyboard", "controlKeyboard(Z)V", 0);
    }

    /**
     * Unboxes the argument and passes it to setLoading; a null argument throws
     * NullPointerException during unboxing.
     */
    @Override
    public final Object invoke(Object value) {
        ((EffectSearchPanelPresenter) this.receiver).setLoading(((Boolean) value).booleanValue());
        return Unit.INSTANCE;
    }
}
