/*
 * Reads the panel view's uiStateFlow through _00sr.LIZ with the composer and renders the current
 * PanelUiState with PanelContentRenderer. When the flags and the composer allow a skip, it calls
 * composer.LIZJ() instead.
 */
package app.ui;

import X._008Z;
import X._00sr;
import X._02pH;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelContentComposable2 extends _02pH implements Function2<_008Z, Integer, Unit> {
    public final PanelContentView panelView;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        _008Z composer = (_008Z) obj;
        // The skip happens only when the low two bits equal 2 (as in 2 or 6) and composer.LIZ()
        // returns true.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.LIZ()) {
            PanelUiState state = (PanelUiState) _00sr.LIZ(this.panelView.uiStateFlow, composer).getValue();
            // A null state is replaced with new PanelUiState(0), so the renderer never receives
            // null.
            PanelContentRenderer.render(state == null ? new PanelUiState(0) : state, composer, 0);
        } else {
            composer.LIZJ();
        }
        return Unit.INSTANCE;
    }

    public PanelContentComposable2(PanelContentView panelContentView) {
        this.panelView = panelContentView;
        super(2);
    }
}
