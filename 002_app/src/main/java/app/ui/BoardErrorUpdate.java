/*
 * Reducer that copies the board state with an ErrorResult wrapping a new NullPointerException as
 * its first value.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardErrorUpdate extends Lambda implements Function1<BoardState, BoardState> {

    public BoardErrorUpdate() {
        super(1);
    }

    @Override
    public final BoardState invoke(BoardState it) {
        return BoardState.copy(it, new ErrorResult<>(new NullPointerException()), null, null, 30);
    }

}
