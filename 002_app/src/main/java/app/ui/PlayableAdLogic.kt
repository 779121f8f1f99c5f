/*
 * Holds the per-ad state of one playable ad and the analytics events it can report. Each event is
 * built once per instance from a category derived from the ad's raw data, an event label, a fixed
 * tag and the parameter keys it accepts; logAd fills those keys when the event is logged. Mutable
 * fields such as stage, the timing values and componentModel are written from outside, mainly by
 * the presenter, and read when events are logged.
 */
package app.ui

import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.Aweme

class PlayableAdLogic(val aweme: Aweme) : AdBaseLogic(aweme) {
    /**
     * No internal sub-logics are registered for this ad type.
     */
    override val internalLogics = arrayOf<InternalLogic<*>>()

    /**
     * Category for most events: draw ads log under "draw_ad" and all other ads under
     * "playable_ad".
     */
    private val adType = if (AdUtils.isDrawAd(aweme.awemeRawAd)) "draw_ad" else "playable_ad"
    var componentModel: AnoleComponentModel? = null
    /**
     * Chooses what logOtherShow reports: 2 and 3 log an event, while the starting value 1 and any
     * other value log nothing.
     */
    var stage = 1
    var viewState = 0
    var loadState = 0
    /**
     * -1 marks a timestamp that has not been set.
     */
    var playStartTime = -1L
    var viewableStartTime = -1L
    var isPlayable = false
    var pendingTime = 0L

    val playStayEvent = AdEvent.create(
        adType, "playable_stay_duration", "playable_ad",
        arrayOf(
            AdEventConfig.params(
                PlayableAdLogKeys.durationKey,
                PlayableAdLogKeys.statusKey
            )
        )
    )

    val removeLoadingEvent = AdEvent.create(
        adType, "remove_loading_page", "playable_ad",
        arrayOf(
            AdEventConfig.params(
                PlayableAdLogKeys.loadingStatusKey,
                PlayableAdLogKeys.loadDurationKey
            )
        )
    )

    val viewableTrueEvent = AdEvent.create(adType, "viewable_true", "playable_ad", arrayOf())

    val viewableFalseEvent = AdEvent.create(adType, "viewable_false", "playable_ad", arrayOf())

    val otherShowEvent = AdEvent.create(
        adType, "othershow", "playable_ad",
        arrayOf(
            AdEventConfig.params(
                PlayableAdLogKeys.componentIdKey,
                PlayableAdLogKeys.componentTypeKey
            )
        )
    )

    val otherShowFailEvent = AdEvent.create(
        adType, "othershow_fail", "playable_ad",
        arrayOf(
            AdEventConfig.params(
                PlayableAdLogKeys.failReasonKey,
                PlayableAdLogKeys.failedDetailReasonKey,
                PlayableAdLogKeys.componentIdKey,
                PlayableAdLogKeys.componentTypeKey
            )
        )
    )

    val userClickEvent = AdEvent.create(
        adType, "playable_infeed_user_click", "playable_ad",
        arrayOf(
            AdEventConfig.params(
                PlayableAdLogKeys.ifFirstTimeKey
            )
        )
    )

    /**
     * Always logs under the draw-ad category, whatever adType is.
     */
    val leaveAfterPlayEvent = AdEvent.create(
        "draw_ad", "leave_after_play", "playable_ad",
        arrayOf(
            AdEventConfig.params(
                PlayableAdLogKeys.playableClickTimesKey
            )
        )
    )

    // Stage 2 reports a shown component, stage 3 a failed one
    fun logOtherShow() {
        // Both branches attach the same component id and type, which are null when no component
        // has been bound.
        when (stage) {
            2 -> {
                logAd(otherShowEvent) {
                    addParam(PlayableAdLogKeys.componentIdKey, componentModel?.id)
                    addParam(PlayableAdLogKeys.componentTypeKey, componentModel?.type)
                }
            }

            3 -> {
                logAd(otherShowFailEvent) {
                    addParam(PlayableAdLogKeys.componentIdKey, componentModel?.id)
                    addParam(PlayableAdLogKeys.componentTypeKey, componentModel?.type)
                }
            }
        }
    }

}
