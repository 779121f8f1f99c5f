/*
 * Returns a copy of the EditUiState built with false, a null supplier and mask 2, whereas the show
 * and hide reducers pass a supplier with mask 1.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class ResetStateReducer2 extends _02pH implements Function1<EditUiState, EditUiState> {

    public ResetStateReducer2() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return EditUiState.copy((EditUiState)obj, false, null, 2);
    }
}
