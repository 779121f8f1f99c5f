package app.ui

import app.tasks.TrackerTask

import com.ss.android.ugc.aweme.feed.model.Aweme

import kotlin.jvm.internal.AFwS149S0000000_26_I1

import org.json.JSONObject

object StoryGuideCardTracker {

    @JvmField
    val debugFlag: LazyValue<*> = LazyBinding.bind(AFwS149S0000000_26_I1.`get$arr$`(832))

    @JvmStatic
    fun track(event: String, function: (JSONObject) -> Unit) {
        val params = JSONObject()
        runCatching { function(params) }
            .onFailure { error ->
                if (debugFlag.value as Boolean) {
                    val logValue = LogConfig.value
                    Logger4.error(
                        "StoryGuideCardTracker",
                        "error occurs when assembling mob params",
                        error
                    )
                    throw error
                }
            }
            .onSuccess {
                TaskExecutor.submit(TrackerTask(event, params, 2))
            }
    }

    @JvmStatic
    fun trackSpecialShapedCard(
        cardType: Int,
        position: Int,
        aweme: Aweme?,
        otherAweme: Aweme?,
        source: String?,
        action: String?
    ) {
        track("special_shaped_card",
            SpecialShapedCardLambda(cardType, position, aweme, otherAweme, source, action)
        )
        if (FeatureToggle.isEnabled() && action == "show") {
            val logger: MobLogger = MobServices.logger
            logger.report(GuideCardEvent(position, aweme, "social", "story_guide", source))
        }
    }
}
