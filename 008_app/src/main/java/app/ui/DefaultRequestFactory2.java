/*
 * Creates a new player on each call from fresh options with caching turned on, through the shared
 * settings manager instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultRequestFactory2 extends LambdaBase implements Function0<VideoPlayer> {

    public DefaultRequestFactory2() {
        super(0);
    }

    @Override
    public VideoPlayer invoke() {
        PlayerOptions playerOptions = new PlayerOptions();
        playerOptions.enableCache = true;
        return AppSettingsManager2.getInstance().createPlayer(playerOptions);
    }
}
