/*
 * Runnable that asks the business chat service's resource preloader to preload for the ad label
 * view's current video, wrapped in trace begin and end markers. The landing parameters are built
 * from the stored source, the video's author id and the video itself. When no service is
 * registered in the holder, the fallback instance is used, and its preloader does nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService;

public final class PreloadImResourceTask implements Runnable {

    public final LandingSource source;

    public final BaseAdBottomLabelView view;

    public PreloadImResourceTask(BaseAdBottomLabelView bc, LandingSource as) {
        this.view = bc;
        this.source = as;
    }

    @Override
    public final void run() {
        BaseAdBottomLabelView view = this.view;
        LandingSource source = this.source;
        TraceLogger.begin("BaseAdBottomLabelView@6b7.preloadIMResourceAfterXSeconds$1L");
        Aweme aweme = view.aweme;
        // The view's video is read when the task runs, not when it is built, so if it is null by
        // then nothing is preloaded.
        if (aweme != null) {
            LandingParams params = new LandingParams(source, AwemeExtKt.getAuthorUid(aweme), view.aweme);
            int mode = ImPreloadConfig.mode;
            IIMBusinessChatService.Companion.getClass();
            IIMBusinessChatService service = BusinessChatServiceHolder.instance;
            // Fall back to the no-op implementation when no service is registered
            (service == null ? BusinessChatServiceImpl.INSTANCE : service).getResourcePreloader().preload(params);
        }
        TraceLogger.end("BaseAdBottomLabelView@6b7.preloadIMResourceAfterXSeconds$1L");
    }
}
