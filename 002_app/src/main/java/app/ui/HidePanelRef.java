/*
 * Function object that calls hide() on the receiver it was given; the receiver must be an
 * EffectSearchPanel, or invoke throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HidePanelRef extends FunctionReferenceBase implements Function0<Unit> {
    public HidePanelRef(Object obj) {
        super(0, obj, EffectSearchPanel.class, "hide", "hide()V", 0);
    }

    @Override
    public final Unit invoke() {
        ((EffectSearchPanel) this.receiver).hide();
        return Unit.INSTANCE;
    }
}
