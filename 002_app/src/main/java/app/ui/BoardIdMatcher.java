/*
 * Predicate that is true when a BoardIdEntry carries the same board id captured at construction;
 * the test is exact equality on long values.
 */
package app.ui;

import X._02pH;
import kotlin.jvm.functions.Function1;

public final class BoardIdMatcher extends _02pH implements Function1 {
    public final long boardId;

    public BoardIdMatcher(long boardId) {
        super(1);
        this.boardId = boardId;
    }

    @Override
    public final Object invoke(Object boardIdEntry) {
        return ((BoardIdEntry) boardIdEntry).boardId == this.boardId;
    }
}
