/*
 * Decides whether to show a re-engage recommendation. Ads carts read the mode from
 * RecommendModeProvider, the ads config, and signals from the params map. Other carts use the
 * fallback provider, the standard config, and signals from the prefs JSON. In both, a disabled
 * mode returns false, a submitted order can block, the precise mode checks the trigger signals,
 * and the broader mode always recommends.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.ecommerce.anchor.settings.EcSvReEngageRecommendationParamsAdsConfig
import com.ss.android.ugc.aweme.ecommerce.anchor.settings.EcSvReEngageRecommendationParamsConfig
import org.json.JSONObject

/**
 *  Re-engage recommendation trigger evaluation.
 */
object ReEngageRecommender {

    fun isEnabled(isAdsCart: Boolean): Boolean {
        return if (isAdsCart) {
            RecommendModeProvider.current() != RecommendMode.DISABLED
        } else {
            RecommendModeFallbackProvider.current() != RecommendModeFallback.DISABLED
        }
    }

    fun shouldRecommend(params: Map<String, String>, prefs: JSONObject, isAdsCart: Boolean): Boolean {
        if (!isEnabled(isAdsCart)) return false
        if (isAdsCart) {
            val mode = RecommendModeProvider.current()
            // If the settings lookup returns null, the built-in defaults are used.
            val config = SettingsManager.LIZLLL()
                .LJIIIIZZ("ec_sv_re_engage_recommendation_params_ads",
                    EcSvReEngageRecommendationParamsAdsConfig::class.java,
                    DefaultAdsConfig.defaults) ?: DefaultAdsConfig.defaults
            // A key missing from params gives null, which parseInt turns into 0.
            val dynProvider = { key: String -> params[key] }
            val hasSubmittedOrder = parseInt(dynProvider("has_submitted_order")) != 0
            if (mode == RecommendMode.DISABLED) return false
            // Only when the config requires it does a submitted order (a nonzero
            // has_submitted_order) block the recommendation.
            if (config.isOrderSubmitRequired && hasSubmittedOrder) return false
            return when (mode) {
                RecommendMode.DISABLED -> false
                RecommendMode.PRECISE_SETTING -> isTriggerMet(
                    config.minSameVideoVisitCount,
                    config.minPDPStayDuration,
                    dynProvider,
                    config.isScrollingRequired
                )
                RecommendMode.BROADER_SETTING -> true
            }
        } else {
            val mode = RecommendModeFallbackProvider.current()
            val config = SettingsManager.LIZLLL()
                .LJIIIIZZ("ec_sv_re_engage_recommendation_params",
                    EcSvReEngageRecommendationParamsConfig::class.java,
                    DefaultConfig.defaults) ?: DefaultConfig.defaults
            // A key missing from prefs reads as "0", so a missing signal counts as not met.
            val dynProvider = { key: String -> prefs.optString(key, "0") }
            val hasSubmittedOrder = parseInt(dynProvider("has_submitted_order")) != 0
            if (mode == RecommendModeFallback.DISABLED) return false
            if (config.isOrderSubmitRequired && hasSubmittedOrder) return false
            return when (mode) {
                RecommendModeFallback.DISABLED -> false
                RecommendModeFallback.PRECISE_SETTING -> isTriggerMet(
                    config.minSameVideoVisitCount,
                    config.minPDPStayDuration,
                    dynProvider,
                    config.isScrollingRequired
                )
                RecommendModeFallback.BROADER_SETTING -> true
            }
        }
    }

    private fun isTriggerMet(
        requiredVisitCount: Int,
        requiredDuration: Long,
        dynProvider: (String) -> String?,
        isScrollingRequired: Boolean
    ): Boolean {
        // Any one signal is enough. For example, 3 visits against a requirement of 2 returns true
        // whatever the duration.
        val withCta = parseInt(dynProvider("is_cta_triggered")) > 0
        // A missing or non-numeric duration counts as 0. For example, "1500" against 2000 fails
        // this check.
        val overDuration = (dynProvider("duration_ms")?.toLongOrNull() ?: 0L) >= requiredDuration
        val hasScrolled = parseInt(dynProvider("has_scrolled")) > 0
        val overVisits = parseInt(dynProvider("same_video_visit_count")) >= requiredVisitCount
        // Scrolling counts only when the config asks for it.
        return withCta || overDuration || (isScrollingRequired && hasScrolled) || overVisits
    }

    /**
     * Null or non-integer text gives 0. For example, "abc" gives 0 and "5" gives 5.
     */
    private fun parseInt(value: String?): Int {
        return if (value == null) {
            0
        } else {
            value.toIntOrNull() ?: 0
        }
    }
}
