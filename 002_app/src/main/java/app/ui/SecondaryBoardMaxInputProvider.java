/*
 * Gets the secondary board item max-input config from SettingsManager under the key
 * "live_secondary_board_item_max_input". LiveSecondaryBoardItemMaxInputSetting.DEFAULT is passed
 * as the fallback.
 */
package app.ui;

import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.control.setting.LiveSecondaryBoardItemMaxInputSetting;
import com.bytedance.android.livesdk.comp.impl.pcs.business.growth.decoration.control.setting.SecondaryBoardInputConfig;

import kotlin.jvm.functions.Function0;

public final class SecondaryBoardMaxInputProvider extends Lambda2 implements Function0 {
    public SecondaryBoardMaxInputProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SecondaryBoardInputConfig config = LiveSecondaryBoardItemMaxInputSetting.DEFAULT;
        Object valueSafely = SettingsManager.INSTANCE.getValueSafely("live_secondary_board_item_max_input", config);
        // A null from getValueSafely is also replaced by DEFAULT, so callers get the same fallback
        // whether the setting is missing or the lookup returns null.
        if (valueSafely == null) {
            valueSafely = config;
        }
        return valueSafely;
    }
}
