/*
 * On video replay, shows the cards again for the aweme found for the scene, inside a trace with
 * the same exception filtering as the other tasks.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class VideoReplayTask implements Runnable {
    public final String sceneId;
    public final Aweme aweme;
    public final Context context;

    public VideoReplayTask(Context ctx, Aweme aw, String sceneId) {
        this.sceneId = sceneId;
        this.aweme = aw;
        this.context = ctx;
    }

    @Override
    public void run() {
        String name = "EcUgVSAManager@aafd.onVideoReplay$$inlined$runOnWorkerThread$1";

        TraceLogger.begin(name);
        try {
            String scene = sceneId;
            Aweme target = aweme;
            Aweme found = VsaManager.findAweme(target, scene);
            if (found != null) {
                // No isSceneActive check is made here. A missing aweme or a hidden node skips the
                // show, and nothing else changes.
                boolean hidden = VsaManager.nodeHidden;
                if (!hidden) {
                    Context ctx = context;
                    String sid = sceneId;
                    VsaManager.showCards(ctx, found, sid);
                }
            }
        } catch (Throwable t) {
            boolean shouldIgnore = ExceptionFilter.shouldIgnore(t);
            if (!shouldIgnore) {
                throw t;
            }
        }
        TraceLogger.end(name);
    }
}
