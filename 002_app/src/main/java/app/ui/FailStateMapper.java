/*
 * Maps an incoming BoardsState to one marked FAIL by passing it to BoardsState.withStatus.
 */
package app.ui;

import X._02pH;

import kotlin.jvm.functions.Function1;

public final class FailStateMapper extends _02pH implements Function1 {
    public FailStateMapper() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        BoardsState state = (BoardsState) obj;
        return BoardsState.withStatus(state, LoadStatus.FAIL);
    }
}
