/*
 * A two-argument callback that enables or disables the blank cell's action button from an integer
 * status given as the second argument; the first argument is not read.
 */
package app.ui;

import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.biz.shell.managepage.cell.LiveBoardBlankCell;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlankCellEnabledUpdater extends LambdaBase implements Function2 {
    public final LiveBoardBlankCell cell;

    public BlankCellEnabledUpdater(LiveBoardBlankCell cell) {
        super(2);
        this.cell = cell;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(Object item, Object status) {
        // Status 1 enables the button and 0 or 2 disables it; any other value leaves it unchanged.
        // The status must be a Number, or the cast throws.
        switch(((Number)status).intValue()) {
            case 0: {
                this.cell.getActionButton().setEnabled(false);
                return Unit.INSTANCE;
            }
            case 1: {
                this.cell.getActionButton().setEnabled(true);
                return Unit.INSTANCE;
            }
            case 2: {
                this.cell.getActionButton().setEnabled(false);
            }
        }
        return Unit.INSTANCE;
    }
}
