/*
 * Zero-argument factory that wraps the captured cell in a new PhotoStoreOwner on each invocation;
 * all such owners read and write the same cell's store state.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemPowerCell;

import kotlin.jvm.functions.Function0;

public final class PhotoStoreOwnerFactory extends Lambda implements Function0 {
    public final AssemPowerCell cell;

    public PhotoStoreOwnerFactory(AssemPowerCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override
    public final Object invoke() {
        return new PhotoStoreOwner(cell);
    }
}
