package app.ui;

import android.util.LruCache;

import com.bytedance.lighten.loader.SmartImageView;

/**
 * Image loader for comment modules: preloads and displays CommentMediaSpec images.
 */
public final class CommentMediaLoader {

    /**
     * Preload — does NOT attach to any view.
     * Records the preload time of list scenes by scene and cache key.
     */
    public static void preload(CommentMediaSpec spec) {
        // The warning comes first and never stops the preload.
        warnLegacyCall(spec.scene, "preload");

        String cacheKey = spec.cacheKey;
        // A timestamp is kept only for list scenes with a cache key, under "SCENE|key", for
        // example "LIST_PHOTO|123".
        if (cacheKey != null) {
            MediaScene scene = spec.scene;
            switch (scene) {
                case LIST_PHOTO:
                case LIST_STICKER:
                case LIST_AVATAR: {
                    LruCache<String, Long> cache = CommentMediaCache.preloadTimestamps;
                    MediaScene keyScene = spec.scene;
                    cache.put(StringBuilderUtils.releaseToString(
                                    StringBuilderUtils.acquire().append(keyScene.name()).append('|').append(cacheKey)),
                            System.currentTimeMillis());
                    break;
                }
                default:
                    break;
            }
        }

        // Never retries, runs on the background executor at PRELOAD priority and binds no view.
        CommentImageRequest request = ImageLoaderFacade.createRequest(spec, false);
        request.executor = BackgroundExecutor.getExecutor();
        request.setPriority(MediaPriority.PRELOAD);
    }

    /**
     * LEGACY warning probe. Per-call warning, non-fatal — the caller still
     * preloads/displays after the warning is reported.
     */
    public static void warnLegacyCall(MediaScene scene, String methodName) {
        // When the gate is on, nothing is reported.
        if (ExperimentGate6.isEnabled()) return;
        String msg = StringBuilderUtils.releaseToString(
                StringBuilderUtils.acquire().append("CommentMediaLoader.").append(methodName)
                        .append(" called in LEGACY AB group at scene=").append(scene)
                        .append("; caller entered without 'if (useNewLoader)' gate (spec D12)."));
        Logger5.report(msg);
        Logger15.log("CommentMediaLoader", msg);
    }

    /**
     * Display an image on the given view.
     * INNER_FIRST_PHOTO is preload-only and is rejected here.
     */
    public static void display(
            CommentMediaSpec spec,
            SmartImageView target,
            ImageLoadListener loadListener,
            ImageInfoCallback imageInfoCallback,
            boolean retry) {
        CommentMediaSpec requestSpec;
        // Rejected before the legacy warning, so no warning is logged for this scene.
        if (spec.scene == MediaScene.INNER_FIRST_PHOTO) {
            throw new IllegalArgumentException("INNER_FIRST_PHOTO is a preload-only scene; use DETAIL_FULL_* for detail page display");
        } else {
            requestSpec = spec;
        }
        warnLegacyCall(requestSpec.scene, "display");

        // Hook for timing
        TimedRequestListener timingCallback = new TimedRequestListener(System.currentTimeMillis(), requestSpec);
        ImageInfoCallback finalCallback = imageInfoCallback != null
                ? new CombinedListener(timingCallback, imageInfoCallback)
                : timingCallback;

        CommentImageRequest request = ImageLoaderFacade.createRequest(requestSpec, retry);
        request.setView(target);
        request.imageInfoCallback = finalCallback;
        request.setLoadListener(loadListener);
    }
}
