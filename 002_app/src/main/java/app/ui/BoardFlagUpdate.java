/*
 * Reducer that copies the board state with the captured flag, wrapped in a ValueHolder, as the
 * third value passed to copy.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardFlagUpdate extends Lambda implements Function1<BoardState, BoardState> {
    public final boolean value;

    public BoardFlagUpdate(boolean z) {
        super(1);
        this.value = z;
    }

    @Override
    public final BoardState invoke(BoardState it) {
        return BoardState.copy(it, null, null, new ValueHolder<>(value), 15);
    }

}
