/*
 * Reducer that copies the board state with ValueHolder(true) as the second value passed to copy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardTrueFlagUpdate extends Lambda implements Function1<BoardState, BoardState> {

    public BoardTrueFlagUpdate() {
        super(1);
    }

    @Override
    public final BoardState invoke(BoardState it) {
        return BoardState.copy(it, null, new ValueHolder<>(true), null, 23);
    }

}
