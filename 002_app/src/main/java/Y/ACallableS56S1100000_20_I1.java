/*
 * Three background tasks chosen by tag: a recommended-music cache read keyed by text, a sticker
 * query, and a sticker detail fetch. The sticker bodies block on Future.get(), which is why call()
 * declares InterruptedException and ExecutionException. The detail fetch first tries a preloaded
 * list held in static StickerCache state shared across calls, and falls back to the API.
 */
package Y;

import app.ui.TraceLogger;
import app.ui.ServiceLocator;
import app.ui.StickerCache;
import app.ui.FeatureFlags;
import app.ui.ShootMusicRecommendComponent;
import app.ui.StickerPropPresenter;

import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerListBean;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class ACallableS56S1100000_20_I1 implements Callable {
    // selects which call$N body runs
    public final int tag;
    public Object target;
    public String text;

    public ACallableS56S1100000_20_I1(Object obj, String str, int i) {
        this.tag = i;
        this.target = obj;
        this.text = str;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        switch (tag) {
            case 0: {
                return call$0(this);
            }
            case 1: {
                return call$1(this);
            }
            case 2: {
                return call$2(this);
            }
            default: {
                return null;
            }
        }
    }

    /**
     * Returns whatever the cache maps text to, or null on a miss, without fetching.
     */
    public static final Object call$0(ACallableS56S1100000_20_I1 callable) {
        TraceLogger.beginSection("RecommendMusicLogicComponent@cd97.getRecommendMusicByEffect$1");
        Object obj = ((ShootMusicRecommendComponent) callable.target).getRecommendMusicCache().get(callable.text);
        TraceLogger.endSection("RecommendMusicLogicComponent@cd97.getRecommendMusicByEffect$1");
        return obj;
    }

    /**
     * Queries stickers for id text with the app version, then blocks the calling thread until the
     * response arrives.
     */
    public static final Object call$1(ACallableS56S1100000_20_I1 callable) throws InterruptedException, ExecutionException {
        String str = callable.text;
        TraceLogger.beginSection("StickerPropDetailPresenter@dd19.fetchData$1L");
        Object obj = StickerPropPresenter.stickerApi.queryStickers(str, 1, ServiceLocator.get().getApplicationService().getAppVersion()).get();
        TraceLogger.endSection("StickerPropDetailPresenter@dd19.fetchData$1L");
        return obj;
    }

    public static final Object call$2(ACallableS56S1100000_20_I1 callable) throws InterruptedException, ExecutionException {
        StickerPropPresenter stickerPropPresenter = (StickerPropPresenter) callable.target;
        String str = callable.text;
        TraceLogger.beginSection("StickerPropDetailPresenter@dd19.fetchData$2L");
        Object obj = null;
        // The preloaded list is used only when the flag is on, this presenter opted in, and
        // StickerCache holds a non-empty key.
        if (FeatureFlags.isEnabled() && stickerPropPresenter.usePreloadedList && StickerCache.cacheKey.length() != 0) {
            try {
                NewFaceStickerListBean bean = StickerCache.cachedBean;
                // A bean already in StickerCache is used first; otherwise the pending preload
                // future is awaited and its result is stored for later calls, with null when no
                // future exists.
                if (bean == null) {
                    Future<NewFaceStickerListBean> future = StickerCache.pendingBean;
                    bean = future != null ? future.get() : null;
                    StickerCache.cachedBean = bean;
                }
                obj = bean;
            } catch (Exception e) {
                // keep null
            }
        }
        // A null result or a swallowed exception from the preload path leads here: the detail for
        // id text is fetched and awaited, and exceptions from this wait propagate to the caller.
        if (obj == null) {
            obj = StickerPropPresenter.stickerApi.getStickerDetail(str, ServiceLocator.get().getApplicationService().getAppVersion()).get();
        }
        Object obj2 = obj;
        TraceLogger.endSection("StickerPropDetailPresenter@dd19.fetchData$2L");
        return obj2;
    }
}
