/*
 * Confirm listener that runs its stored action when confirmed and does nothing when cancelled.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissListener10 implements ConfirmListener {
    public final Function0<Unit> action;

    public DismissListener10(final Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public void onConfirm() {
        this.action.invoke();
    }

    /**
     * Cancelling leaves the stored action unrun.
     */
    @Override
    public void onCancel() {
    }
}
