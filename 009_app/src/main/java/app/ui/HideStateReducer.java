/*
 * Returns a copy of the EditUiState whose first field is false and whose supplier yields
 * Boolean.FALSE; ShowStateReducer differs only in using Boolean.TRUE.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class HideStateReducer extends _02pH implements Function1<EditUiState, EditUiState> {

    public HideStateReducer() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return EditUiState.copy((EditUiState)obj, false, new UnitSupplier(Boolean.FALSE), 1);
    }
}
