/*
 * Applies a fixed row style to a ColumnScope receiver: spacers on its start and end rows and
 * padding on its end side, each sized from the scope's own dimens.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DefaultRowStyleConfigurer extends Lambda implements Function1<ColumnScope, Unit> {
    public DefaultRowStyleConfigurer() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        ColumnScope $this$applyDefaultRowStyle = (ColumnScope) p1;
        // One spacing value of 16 feeds all three calls, so changing it moves the start spacer,
        // end spacer and end padding together.
        float spacing = 16;
        SpacerUtils.applySpacer($this$applyDefaultRowStyle.startRow, $this$applyDefaultRowStyle.dimens.startItem, spacing, 4);
        SpacerUtils.applySpacer($this$applyDefaultRowStyle.endRow, $this$applyDefaultRowStyle.dimens.endItem, spacing, 4);
        PaddingUtils.applyPadding($this$applyDefaultRowStyle.endPadding, $this$applyDefaultRowStyle.dimens.spacingItem, spacing, 4);
        return Unit.INSTANCE;
    }
}
