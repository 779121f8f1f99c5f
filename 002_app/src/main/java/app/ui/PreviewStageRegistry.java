/*
 * A static registry of preview sessions keyed by name, plus shared pending-item and prefetch
 * state. The static block registers preview_slide and preview_watch, each as a LazyValue around
 * its factory. The LinkedHashMap keeps that insertion order when iterated.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;

public final class PreviewStageRegistry {
    public static Pair<? extends Aweme, Boolean> pendingAweme = null;
    public static boolean prefetched = false;
    public static final PreviewStageRegistry INSTANCE = new PreviewStageRegistry();
    public static final Map<String, LazyValue<PreviewSession>> stages = new LinkedHashMap<>();
    public static final SecureRandom random = new SecureRandom();

    static {
        stages.put("preview_slide", LazyFactory.createLazy(new PreviewSlideStageFactory()));
        stages.put("preview_watch", LazyFactory.createLazy(new PreviewWatchStageFactory()));
    }
}
