/*
 * Function0 that reads the DynamicOptionConfig stored under
 * "player_dynamic_option_config_player_kernel" from SettingsManager2. Its default is null, so the
 * result may be null.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.experiment.DynamicOptionConfig;

import kotlin.jvm.functions.Function0;

public final class PlayerKernelConfigProvider extends LambdaBase implements Function0 {

    public PlayerKernelConfigProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return SettingsManager2.instance().getValue(DynamicOptionConfig.class, null, "player_dynamic_option_config_player_kernel", true);
    }
}
