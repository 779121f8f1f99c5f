/*
 * Reducer that copies the board state with a new EmptyUpdate as the first value passed to copy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardEmptyUpdate extends Lambda implements Function1<BoardState, BoardState> {

    public BoardEmptyUpdate() {
        super(1);
    }

    @Override
    public final BoardState invoke(BoardState it) {
        return BoardState.copy(it, new EmptyUpdate(), null, null, 30);
    }

}
