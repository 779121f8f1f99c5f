/*
 * Writes celebration-related analytics fields into an EventParams3 map, taken either from a
 * CreativeModel or from explicit arguments. The celebration type comes from celebrationData and
 * falls back to onThisDayData. Theme-dependent keys are written only when StoryThemeMapper returns
 * a theme for that type. is_eoy is "1" only when the type equals 2, and every flag is written as a
 * "1"/"0" string.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.CreativeModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext

object CelebrationTracker {
    fun addCelebrationEvent(model: CreativeModel, rp: EventParams3) {
        val celebrationType = model.celebrationData?.celebrationType
            ?: model.onThisDayData.celebrationType

        StoryThemeMapper.themeFor(celebrationType)?.let {
            rp.put("story_theme", it)
        }
        val isEoy = celebrationType == 2
        rp.put("is_eoy", boolToFlag(isEoy))
        rp.put("eoy_entrance_type", model.celebrationData?.entranceType)
    }

    /**
     * Accepts a null model. In that case is_eoy is still written as "0" and eoy_entrance_type as
     * null. has_poster and enter_method are added only when a theme exists, and enter_method only
     * when outPush is true.
     */
    fun addCelebrationDetails(model: CreativeModel?, rp: EventParams3) {
        var isEoy = false
        if (model != null) {
            val celebrationType = model.celebrationData?.celebrationType
                ?: model.onThisDayData.celebrationType
            if (celebrationType != null) {
                StoryThemeMapper.themeFor(celebrationType)?.let { theme ->
                    rp.put("story_theme", theme)
                    val hasPoster = model.celebrationData?.hasPoster == true
                    rp.put("has_poster", boolToFlag(hasPoster))
                    if (model.celebrationData?.outPush == true) {
                        rp.put("enter_method", "out_push")
                    }
                }
                isEoy = celebrationType == 2
            }
        }
        rp.put("is_eoy", boolToFlag(isEoy))
        rp.put("eoy_entrance_type", model?.celebrationData?.entranceType)
    }

    /**
     * A null context writes nothing. previous_page is copied only for the two listed shoot ways.
     */
    fun addPreviousPage(rp: EventParams3, context: ShortVideoContext?) {
        context ?: return
        if (context.shootWay == "on_this_day" || context.shootWay == "end_of_year") {
            rp.put("previous_page", context.enterFrom)
        }
    }

    /**
     * When the type has no theme, nothing is written. Otherwise cover_type is "2" with a poster
     * and "1" without one.
     */
    fun addCoverParams(rp: EventParams3, celebrationType: Int, withPoster: Boolean, enterMethod: String?) {
        StoryThemeMapper.themeFor(celebrationType)?.let { theme ->
            rp.put("story_theme", theme)
            rp.put("cover_type", if (withPoster) "2" else "1")
            rp.put("enter_method", enterMethod)
        }
    }

    fun boolToFlag(b: Boolean): String = if (b) "1" else "0"
}
