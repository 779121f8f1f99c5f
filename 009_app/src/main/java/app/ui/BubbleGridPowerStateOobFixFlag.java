/*
 * Reads the boolean setting dm_customize_bubble_grid_powerstate_oob_fix through SettingsManager on
 * every invocation, supplying true as the default value, and returns it boxed.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;

import kotlin.jvm.functions.Function0;

public final class BubbleGridPowerStateOobFixFlag extends Lambda implements Function0<Boolean> {
    public BubbleGridPowerStateOobFixFlag() { super(0); }
    @Override
    public Boolean invoke() {
        SettingsManager.getInstance().getClass();
        return SettingsManager.getBooleanValue("dm_customize_bubble_grid_powerstate_oob_fix", true);
    }
}
