/*
 * Exposes feed-consumption switches as static constants taken from a settings-backed config, with
 * built-in defaults in config. getConfig resolves configLazy through FeedConsumeSettingsFactory,
 * and the static block copies each value when the class loads. These fields are final, so setting
 * changes made afterwards never reach them.
 */
package app.ui;

import com.ss.android.ugc.aweme.experiment.consumption.FeedConsumeParamsWithRequestConfig;

public final class FeedFlags {
    public static final int paramsSize;
    public static final boolean refactorGetValue;
    public static final boolean enableVv;
    public static final boolean enableIsDisliked;
    public static final boolean enableIsReported;
    public static final boolean enableAuthorId;
    public static final boolean enableIsFollowed;
    public static final boolean enableIsEnterProfile;
    public static final boolean enableIsLiked;
    public static final boolean enableIsFavorited;
    public static final boolean enableDuration;
    public static final boolean enableIsShared;

    public static final FeedConsumeParamsWithRequestConfig config = new FeedConsumeParamsWithRequestConfig(
            16, true,
            true, true,
            false, true,
            true, true,
            true, true,
            true, true,
            true, true,
            true, true, true);

    /**
     * Keep config and configLazy above the static block. Statics initialize in textual order, and
     * the factory passes config as its default. If the block ran first, configLazy would still be
     * null; if config came later, the factory would receive null.
     */
    public static final LazyValue configLazy = LazyFactory.lazy(new FeedConsumeSettingsFactory());

    static {
        paramsSize = getConfig().params_size;
        enableDuration = getConfig().enable_duration;
        enableVv = getConfig().enable_vv;
        enableAuthorId = getConfig().enable_author_id;
        enableIsFollowed = getConfig().enable_is_followed;
        enableIsEnterProfile = getConfig().enable_is_enter_profile;
        enableIsLiked = getConfig().enable_is_liked;
        enableIsFavorited = getConfig().enable_is_favorited;
        enableIsShared = getConfig().enable_is_shared;
        enableIsDisliked = getConfig().enable_is_disliked;
        enableIsReported = getConfig().enable_is_reported;
        refactorGetValue = getConfig().refactor_get_value;
    }

    public static FeedConsumeParamsWithRequestConfig getConfig() {
        return (FeedConsumeParamsWithRequestConfig) configLazy.getValue();
    }
}
