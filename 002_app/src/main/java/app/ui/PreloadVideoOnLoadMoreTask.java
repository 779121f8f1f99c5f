/*
 * Runnable that starts a preload for one video by its aid, within a trace section. Before
 * preloading, it calls clearFlag on the strategy config held by the component's
 * preloadConfigHolder, if both the holder and the config exist.
 */
package app.ui;

import android.text.TextUtils;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.video.preload.model.PreloadStrategyConfig;
import com.ss.android.ugc.feed.platform.panel.player.PlayerPreloadDataComponent;

public final class PreloadVideoOnLoadMoreTask implements Runnable {
    public final Aweme aweme;
    public final PlayerPreloadDataComponent component;

    public PreloadVideoOnLoadMoreTask(Aweme aweme, PlayerPreloadDataComponent component) {
        this.aweme = aweme;
        this.component = component;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("PlayerPreloadDataComponent@c41c.tryPreloadVideoWhenLoadMore$1$1");
        try {
            String aid = aweme.getAid();
            // A null or empty aid skips the whole step, so nothing is cleared or preloaded.
            if (!TextUtils.isEmpty(aid)) {
                PlayerPreloadDataComponent c = component;
                PreloadConfigHolder cfg = c.preloadConfigHolder;
                // The holder or its config may be null. The preload still goes ahead in that case,
                // just without clearing.
                if (cfg != null) {
                    PreloadStrategyConfig lastConfig = cfg.strategyConfig;
                    if (lastConfig != null) {
                        lastConfig.clearFlag();
                    }
                }
                c.preloadByAid(aid);
            }
        } catch (Throwable t) {
            // Filtered failures are swallowed; other failures are rethrown.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("PlayerPreloadDataComponent@c41c.tryPreloadVideoWhenLoadMore$1$1");
    }
}
