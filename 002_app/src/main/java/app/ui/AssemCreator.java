/*
 * Zero-argument function that asks the captured cell to create its assem on every invocation and
 * returns whatever object that call produces.
 */
package app.ui;

import com.bytedance.ext_power_list.AssemPowerCell;

import kotlin.jvm.functions.Function0;

public final class AssemCreator extends Lambda implements Function0 {
    public final AssemPowerCell cell;

    public AssemCreator(AssemPowerCell cell) {
        super(0);
        this.cell = cell;
    }

    @Override
    public final Object invoke() {
        return cell.createAssem();
    }
}
