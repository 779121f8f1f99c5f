/*
 * Applies padding and spacers to a ColumnScope receiver: padding of 16 at the start and 4 at the
 * end, and spacers of 0 on the start and end rows.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SpacedRowStyleConfigurer extends Lambda implements Function1<ColumnScope, Unit> {
    public SpacedRowStyleConfigurer(RowDimens rowDimens) {
        super(1);
        this.dimens = rowDimens;
    }

    @Override
    public final Object invoke(Object p1) {
        ColumnScope $this$spacedRow = (ColumnScope) p1;
        PaddingUtils.applyPadding($this$spacedRow.startPadding, $this$spacedRow.dimens.paddingItem, 16, 4);
        // The end padding is sized from the dimens captured in the constructor, while every other
        // call reads the scope's own dimens.
        PaddingUtils.applyPadding($this$spacedRow.endPadding, dimens.paddingItem, 4, 4);
        SpacerUtils.applySpacer($this$spacedRow.startRow, $this$spacedRow.dimens.startItem, 0, 6);
        SpacerUtils.applySpacer($this$spacedRow.endRow, $this$spacedRow.dimens.endItem, 0, 6);
        return Unit.INSTANCE;
    }

    public final RowDimens dimens;
}
