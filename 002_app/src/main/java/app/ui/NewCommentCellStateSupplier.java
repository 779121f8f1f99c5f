/*
 * Returns a new CellState3 on every call, so no state is shared between callers.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class NewCommentCellStateSupplier extends LambdaBase implements Function0<CellState3> {
    public NewCommentCellStateSupplier() {
        super(0);
    }

    @Override
    public final CellState3 invoke() {
        return new CellState3();
    }
}
