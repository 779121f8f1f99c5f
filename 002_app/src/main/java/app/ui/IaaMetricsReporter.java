/*
 * Reports IAA ad lifecycle events. Six public entry points cover init, load and watch for
 * interstitial and reward video. Each forwards a fixed event name to reportIaaEvent and then
 * builds a debug string naming the scene. reportIaaEvent picks one of three paths from the ad
 * context: a session-id send when there is no context, a provider send, or suppression.
 */
package app.ui;

public final class IaaMetricsReporter {
    public static final int defaultCode = 0;

    public static void reportInterstitialVideoInit(AdErrorCode errorCodeScene, AdContext adContext) {
        reportIaaEvent("tm_iaa_interstitial_video_ads_init", errorCodeScene, adContext);
        int level = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.builder().append("onIaaInterstitialVideoAdsInit, errorCodeScene:").append(errorCodeScene));
    }

    public static void reportInterstitialVideoLoad(AdErrorCode errorCodeScene, AdContext adContext) {
        reportIaaEvent("tm_iaa_interstitial_video_ads_load", errorCodeScene, adContext);
        int level = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.builder().append("onIaaInterstitialVideoAdsLoad, errorCodeScene:").append(errorCodeScene));
    }

    public static void reportInterstitialVideoWatch(AdErrorCode errorCodeScene, AdContext adContext) {
        reportIaaEvent("tm_iaa_interstitial_video_ads_watch", errorCodeScene, adContext);
        int level = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.builder().append("onIaaInterstitialVideoAdsWatch, errorCodeScene:").append(errorCodeScene));
    }

    public static void reportRewardVideoInit(AdErrorCode errorCodeScene, AdContext adContext) {
        reportIaaEvent("tm_iaa_reward_video_ads_init", errorCodeScene, adContext);
        int level = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.builder().append("onIaaRewardVideoAdsInit, errorCodeScene:").append(errorCodeScene));
    }

    public static void reportRewardVideoLoad(AdErrorCode errorCodeScene, AdContext adContext) {
        reportIaaEvent("tm_iaa_reward_video_ads_load", errorCodeScene, adContext);
        int level = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.builder().append("onIaaRewardVideoAdsLoad, errorCodeScene:").append(errorCodeScene));
    }

    public static void reportRewardVideoWatch(AdErrorCode errorCodeScene, AdContext adContext) {
        reportIaaEvent("tm_iaa_reward_video_ads_watch", errorCodeScene, adContext);
        int level = LogConfig.level;
        StringBuilderUtils.release(StringBuilderUtils.builder().append("onIaaRewardVideoAdsWatch, errorCodeScene:").append(errorCodeScene));
    }

    /**
     * Turns the scene into strings: code through String.valueOf, and subCode through toString, or
     * null when absent. For example, code 5 with no subCode is sent as "5" and null. The scene is
     * dereferenced on both sending paths, so a null scene throws there; only the suppressed path
     * tolerates it.
     */
    public static void reportIaaEvent(String eventName, AdErrorCode errorCodeScene, AdContext adContext) {
        if (adContext == null) {
            // Without an ad context, the event goes through utils with the current session id and
            // a trailing true flag.
            IaaEventSender.utils(MinisSession.getSessionId(), eventName, String.valueOf(errorCodeScene.code),
                    errorCodeScene.subCode != null ? errorCodeScene.subCode.toString() : null, null, null,
                    errorCodeScene.requestInfo, errorCodeScene.placementInfo, errorCodeScene.sourceInfo, true);
            return;
        }
        ContextProvider5 provider = adContext.contextProvider;
        // A missing provider, or one that lacks an exact Context, drops the event entirely and
        // logs a warning under minis-IaaMetricsReporter.
        if (provider == null || !provider.hasExactContext()) {
            int level = LogConfig.level;
            Logger4.w("minis-IaaMetricsReporter", StringBuilderUtils.release(StringBuilderUtils.builder().append(eventName).append(" suppressed: exact Context unavailable")));
            return;
        }
        // The provider path passes the provider where the other path passes the session id, and it
        // has no trailing boolean.
        IaaEventSender.reportWithContext(provider,
                eventName,
                String.valueOf(errorCodeScene.code),
                errorCodeScene.subCode != null ? errorCodeScene.subCode.toString() : null,
                null, null,
                errorCodeScene.requestInfo,
                errorCodeScene.placementInfo,
                errorCodeScene.sourceInfo);
    }
}
