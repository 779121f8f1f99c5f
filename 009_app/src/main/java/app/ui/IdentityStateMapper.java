/*
 * Maps a list UI state to itself, returning the very object it received.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityStateMapper extends LambdaBase implements Function1<ListUiState, ListUiState> {
    @Override
    public Object invoke(Object state) {
        return state;
    }

    public IdentityStateMapper() {
        super(1);
    }
}
