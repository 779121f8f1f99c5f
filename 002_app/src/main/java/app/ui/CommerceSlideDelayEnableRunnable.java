/*
 * Binds the current video's Aweme and the ad scroll-to-jump experiment value to a
 * CommerceSlideConfigAssem, then marks itself enabled. Failures accepted by ExceptionFilter are
 * swallowed and leave enabled false; others are rethrown.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.experiment.AdScrollToJumpExperiment;
import com.ss.android.ugc.aweme.api.component.slide.CommerceSlideConfigAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;

public final class CommerceSlideDelayEnableRunnable implements Runnable {
    public final CommerceSlideConfigAssem configAssem;
    /**
     * Set only after both binds succeed; stays false if any step throws.
     */
    public boolean enabled;

    public CommerceSlideDelayEnableRunnable(CommerceSlideConfigAssem assem) {
        this.configAssem = assem;
    }

    @Override
    public final void run() {
        TraceLogger.begin("CommerceSlideConfigAssem$DelayEnableRunnable@f2b.run");
        try {
            VideoItemParams params = (VideoItemParams) ParamsResolver.resolve(this.configAssem);
            Aweme aweme = params.getAweme();
            this.configAssem.bindAweme(aweme, true);
            Boolean experiment = (Boolean) AdScrollToJumpExperiment.ENABLED.getValue();
            this.configAssem.bindExperiment(experiment);
            this.enabled = true;
        } catch (Throwable e) {
            if (!ExceptionFilter.isHandled(e)) {
                throw e;
            }
        }
        TraceLogger.end("CommerceSlideConfigAssem$DelayEnableRunnable@f2b.run");
    }
}
