/*
 * Final chain step: calls the callbacks' finish and returns Unit without using next.
 */
package app.ui;

import kotlin.Unit;

public final class BoardFinishHandler extends BaseDecorationHandler {
    @Override
    public final Object handle(BoardEditState boardEditState, Continuation<? super Unit> continuation) {
        boardEditState.callbacks.finish();
        return Unit.INSTANCE;
    }
}
