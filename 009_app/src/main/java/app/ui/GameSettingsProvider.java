/*
 * Supplies the game center settings config on demand. Each invoke delegates to
 * GameSettingsFactory.getSettingsConfig, and nothing is cached here.
 */
package app.ui;

import com.ss.android.ugc.aweme.interactive.task.minigames.IMGameCenterSettingsConfig;

import kotlin.jvm.functions.Function0;

public final class GameSettingsProvider extends LambdaBase implements Function0<IMGameCenterSettingsConfig> {
    public GameSettingsProvider() {
        super(0);
    }

    public Object invoke() {
        return GameSettingsFactory.getSettingsConfig();
    }
}
