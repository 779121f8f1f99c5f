/*
 * Returns a copy of the EditUiState with the first field false and a supplier that yields
 * Boolean.TRUE, mirroring HideStateReducer.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class ShowStateReducer extends _02pH implements Function1<EditUiState, EditUiState> {

    public ShowStateReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return EditUiState.copy((EditUiState)obj, false, new UnitSupplier(Boolean.TRUE), 1);
    }
}
