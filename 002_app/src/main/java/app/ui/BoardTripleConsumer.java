/*
 * Saves a board from a triple made of the board, a room id string and a number that is passed on
 * as an int.
 */
package app.ui;

import com.bytedance.android.livesdk.model.Board;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoardTripleConsumer extends LambdaBase implements Function1 {
    public final BoardsDisplayView owner;

    public BoardTripleConsumer(BoardsDisplayView owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        ValueTriple triple = (ValueTriple) obj;
        // Components are cast by position, and a Long third value such as 2L is narrowed with
        // intValue.
        this.owner.getViewModel().saveBoard((Board) triple.getFirst(), (String) triple.getSecond(), ((Number) triple.getThird()).intValue());
        return Unit.INSTANCE;
    }
}
