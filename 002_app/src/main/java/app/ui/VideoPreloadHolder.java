/*
 * Provides the video preload configuration wrapper, using the public static field when it has been
 * assigned elsewhere.
 */
package app.ui;

import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfig;
import com.ss.android.ugc.aweme.video.preload.IVideoPreloadConfigInjectWrapper;
import com.ss.android.ugc.playerkit.injector.InjectedConfigManager;

public final class VideoPreloadHolder {

    public static VideoPreloadConfigWrapper instance;

    // Returns the stored wrapper if set; otherwise builds a new one without storing it
    public static VideoPreloadConfigWrapper getConfig() {
        VideoPreloadConfigWrapper cached = instance;
        if (cached != null) {
            return cached;
        }
        IVideoPreloadConfig config = InjectedConfigManager.getConfig(IVideoPreloadConfig.class);
        // The inject wrapper wraps the plain config, and the result is wrapped again in
        // VideoPreloadConfigWrapper.
        IVideoPreloadConfigInjectWrapper configWrapper = InjectedConfigManager.getConfig(IVideoPreloadConfigInjectWrapper.class);
        // Nothing is assigned to instance here, so each call made while it is null fetches both
        // injected configs again and returns a distinct wrapper.
        return new VideoPreloadConfigWrapper(configWrapper.wrap(config));
    }
}
