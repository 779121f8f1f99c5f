/*
 * Runnable that preloads cover images for a list of awemes. For each aweme it builds an
 * ImageRequest2 from the video cover URL, using the given context and priority, optional RGB_565
 * decoding, a size from ImageLoaderFactory and a cache name chosen by feature flags. It then
 * starts loading with one of two callbacks, each given the aweme and a PreloadTask10. run wraps
 * this in trace calls and drops throwables that ExceptionFilter marks ignorable.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

import java.util.List;

import kotlin.Pair;

public final class LightenImagePreloader implements Runnable {
    public final List<Aweme> awemes;
    public final Context context;
    public final ImagePriority priority;
    public final boolean withCallback;
    public final boolean useRgb565;

    public LightenImagePreloader(Context context, ImagePriority priority, List awemes,
            boolean withCallback, boolean useRgb565) {
        this.awemes = awemes;
        this.context = context;
        this.priority = priority;
        this.withCallback = withCallback;
        this.useRgb565 = useRgb565;
    }

    public final void preloadImages() {
        List<Aweme> list = this.awemes;
        // A null list preloads nothing. Each element is dereferenced, so the list must not contain
        // null entries.
        if (list != null) {
            Context ctx = this.context;
            ImagePriority pri = this.priority;
            boolean callback = this.withCallback;
            boolean rgb565 = this.useRgb565;
            for (Aweme aweme : list) {
                Video v1 = aweme.getVideo();
                UrlModel coverUrl = v1 != null ? v1.getCover() : null;
                ImageRequest2 request = ImageLoader.createRequest(UrlModelConverter.convert(coverUrl));
                request.attachContext(ctx);
                request.priority = pri;
                // RGB_565 is used only when requested and both ImageConfig checks agree; otherwise
                // the request keeps its default bitmap config.
                if (rgb565 && ImageConfig.isRgbAvailable() && ImageConfig.get().useRgb565) {
                    request.bitmapConfig = Bitmap.Config.RGB_565;
                }
                Pair dims = ImageLoaderFactory.getImageSize(aweme);
                // Without dimensions from getImageSize, the request's width and height are left
                // untouched.
                if (dims != null) {
                    int w = ((Number) dims.getFirst()).intValue();
                    int h = ((Number) dims.getSecond()).intValue();
                    request.width = w;
                    request.height = h;
                }
                boolean usePreloadPriority = PreloadPriorityHelper.isEnabled();
                // The preload-priority flag takes precedence over the photo-mode flag. With
                // neither on, scale type and cache name keep their defaults.
                if (usePreloadPriority) {
                    request.scaleType = ImageScaleType.CUSTOM;
                    request.cacheName = "explore_feed_image_cache";
                } else if (PhotoModeFlag.isEnabled()) {
                    request.scaleType = ImageScaleType.CUSTOM;
                    request.cacheName = "photomode_image_cache_v2";
                }
                Video v2 = aweme.getVideo();
                UrlModel coverUrl2 = v2 != null ? v2.getCover() : null;
                PreloadTask10 task = new PreloadTask10(aweme.getAid(), UrlModelConverter.convert(coverUrl2), aweme, 0, false, 56);
                // withCallback selects PreloadAwemeCallback, which also receives the RGB_565
                // choice; otherwise PreloadFallbackCallback is used.
                if (callback) {
                    request.loadWithCallback(new PreloadAwemeCallback(rgb565, aweme, task));
                } else {
                    request.load(new PreloadFallbackCallback(aweme, task));
                }
            }
        }
    }

    @Override
    public final void run() {
        TraceLogger.begin("LightenHelper@f2a4.lightenPreloadImage$3");
        try {
            preloadImages();
        } catch (Throwable throwable) {
            if (!ExceptionFilter.isIgnorable(throwable)) {
                throw throwable;
            }
        }
        TraceLogger.end("LightenHelper@f2a4.lightenPreloadImage$3");
    }
}
