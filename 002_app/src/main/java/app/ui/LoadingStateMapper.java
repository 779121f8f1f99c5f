/*
 * Maps an incoming BoardsState to one marked LOADING by passing it to BoardsState.withStatus.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class LoadingStateMapper extends _02pH implements Function1 {
    public LoadingStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a BoardsState throws ClassCastException.
        BoardsState state = (BoardsState) obj;
        return BoardsState.withStatus(state, LoadStatus.LOADING);
    }
}
