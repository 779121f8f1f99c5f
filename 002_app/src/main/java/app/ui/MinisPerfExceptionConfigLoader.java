/*
 * Settings load task that reads the minis_perf_exception_config model from SettingsManager. It
 * parses that model and stores the result in the static config field of
 * MinisPerfExceptionConfigSettings. PerfLogger2 reads its filtering config from that same class.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.minis.settings.MinisPerfExceptionConfigSettings;

public final class MinisPerfExceptionConfigLoader implements SettingsLoadTask {
    public static final MinisPerfExceptionConfigLoader INSTANCE = new MinisPerfExceptionConfigLoader();

    @Override
    public final void load() {
        MinisPerfExceptionConfigSettings settings = MinisPerfExceptionConfigSettings.INSTANCE;
        SettingsManager manager = SettingsManager.getInstance();
        Class<MinisPerfExceptionConfigSettings.MinisPerfExceptionConfigModel> modelClass = MinisPerfExceptionConfigSettings.MinisPerfExceptionConfigModel.class;
        MinisPerfExceptionConfigSettings.MinisPerfExceptionConfigModel defaultModel = MinisPerfExceptionConfigSettings.DEFAULT_MODEL;
        MinisPerfExceptionConfigSettings.MinisPerfExceptionConfigModel configModel = (MinisPerfExceptionConfigSettings.MinisPerfExceptionConfigModel) manager.getValue("minis_perf_exception_config", modelClass, defaultModel);
        // A null from getValue falls back to DEFAULT_MODEL, so parse receives a non-null model
        // whenever DEFAULT_MODEL is non-null.
        MinisPerfExceptionConfigSettings.config = MinisPerfExceptionConfigSettings.parse(configModel != null ? configModel : defaultModel);
    }
}
