/*
 * Shows a banner that asks whether the ads in the feed feel repetitive. mount makes the
 * show-or-skip decision at most once per aid while ItemCountProvider.shared keeps it cached. The
 * decision needs no active show or click cooldown, an item count at or above a threshold, and a
 * random draw below a configured probability. When the banner shows, it is built either from the
 * shared bottom-banner template held in bannerHolder or from an inflated layout with yes and no
 * listeners. onShow records the show with ItemCountProvider and logs it, and release clears the
 * template holder.
 */
package app.ui

import android.content.Context
import android.view.ViewGroup
import android.widget.Button
import com.bytedance.mt.protector.impl.string2number.CastDoubleProtector
import com.bytedance.tux.icon.TuxIconView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentAppearModel
import com.ss.android.ugc.aweme.commercialize.model.AnoleComponentModel
import com.ss.android.ugc.aweme.feed.model.bottom.banner.standard.StandardFeedBottomBannerConfig
import java.util.Random
import online.lihon.tiktok.R

class RepetitiveVideoBannerComponent(
    anoleModel: AnoleComponentModel,
    dgd: AdComponentData,
    emd: ComponentHost2,
    context: Context,
) : AnoleComponent2(anoleModel, dgd, emd, context) {

    /**
     * If parsing fails, this is null; here it is only read for the modelReady field of the mount
     * log.
     */
    var config: RepetitiveConfig? = run {
        runCatching {
            anoleModel.data.let {
                JsonParser2.fromJson(JsonParser2.toJs(it), RepetitiveConfig::class.java)
            }
        }.getOrNull()
    }

    var bannerHolder: BannerHolder5? = null

    override fun keepAlive() = true

    override fun isReady(): ComponentReadyState {
        return ComponentReadyState(true, null)
    }

    override fun shouldAutoMount(): Boolean = false

    /**
     * Reads survey_type from this component's data; an empty string or the literal text "null" is
     * treated as no survey type.
     */
    fun getSurveyType(): String? {
        return activityDelegate.anoleSource
            .getAnoleModel()
            .components
            ?.get(KEY_REPETITIVE_VIDEO_BANNER)
            ?.data
            ?.get("survey_type")
            ?.toString()
            ?.takeIf { it.isNotEmpty() && it != "null" }
    }

    /**
     * Writes a debug line and then a display event through adLogger; a blank survey type is sent
     * as null.
     */
    private fun logShow(surveyType: String?) {
        Logger14.d(
            LOG_TAG,
            "[didShow] aid=${activityDelegate.aid}, " +
                    "surveyType=$surveyType, " +
                    "componentId=${animTextStickerView.getID()}"
        )
        val logger = adLogger()
        val componentId = animTextStickerView.getID()
        val loggedSurveyType = surveyType?.takeIf { it.isNotBlank() }
        logger.logAd(DisplayEventType.EVENT) { params ->
            params.surveyType = loggedSurveyType
            params.componentId = componentId
        }
    }

    /**
     * Only writes a debug line; the template path passes the interaction action string here.
     */
    fun logClick(action: String) {
        Logger14.d(
            LOG_TAG,
            "[click] action=$action, " +
                    "aid=${activityDelegate.aid}, " +
                    "surveyType=${getSurveyType()}, " +
                    "componentId=${animTextStickerView.getID()}"
        )
    }

    /**
     * The looked-up value goes through toString, and the default is used only when that string is
     * empty.
     */
    fun getStringOrDefault(key: String, default: String): String {
        return activityDelegate.anoleSource
            .getAnoleModel()
            .components
            ?.get(KEY_REPETITIVE_VIDEO_BANNER)
            ?.data
            ?.get(key)
            .toString()
            .ifEmpty { default }
    }

    override fun onShow(
        data: AnoleComponentAppearModel
    ) {
        super.onShow(data)
        ItemCountProvider.shared.recordShow()
        val surveyType = getSurveyType()
        logShow(surveyType)
    }

    override fun mount(root: ViewGroup, callback: ComponentCallback?) {
        super.mount(root, callback)
        // A cached decision, true or false, is reused as is, so mounting the same aid again does
        // not roll the chance again.
        val cached = ItemCountProvider.shared.getCachedDecision(activityDelegate.aid)
        val shouldBannerShow = if (cached != null) {
            cached
        } else {
            val componentData = activityDelegate.anoleSource
                .getAnoleModel()
                .components
                ?.get(KEY_REPETITIVE_VIDEO_BANNER)
                ?.data

            // Each setting is read as text and parsed as a double; a missing or malformed value
            // becomes null and falls back to a default below, and count and day settings are
            // truncated with toInt.
            val displayProbability = runCatching {
                CastDoubleProtector.parseDouble(componentData?.get("display_probability").toString())
            }.getOrNull()
            val itemCount = runCatching {
                CastDoubleProtector.parseDouble(componentData?.get("item_count").toString()).toInt()
            }.getOrNull()
            val pauseDaysAfterShow = runCatching {
                CastDoubleProtector.parseDouble(componentData?.get("pause_days_after_show").toString()).toInt()
            }.getOrNull()
            val pauseDaysAfterClick = runCatching {
                CastDoubleProtector.parseDouble(componentData?.get("pause_days_after_click").toString()).toInt()
            }.getOrNull()
            // 以秒为单位的暂停时长，大于 0 时优先于按天的配置
            val pauseSecondsAfterShow = runCatching {
                CastDoubleProtector.parseDouble(componentData?.get("pause_seconds_after_show").toString()).toLong()
            }.getOrNull()
            val pauseSecondsAfterClick = runCatching {
                CastDoubleProtector.parseDouble(componentData?.get("pause_seconds_after_click").toString()).toLong()
            }.getOrNull()

            val showPauseDays = pauseDaysAfterShow ?: 3
            val feedbackPauseDays = pauseDaysAfterClick ?: 7
            val showPauseSeconds = pauseSecondsAfterShow ?: 0L
            val feedbackPauseSeconds = pauseSecondsAfterClick ?: 0L
            // Example: pause_seconds_after_show 30 gives 30000 ms; with no seconds value the
            // default 3 days gives 3 * 86400000 = 259200000 ms; a days value of 0 or less gives 0,
            // which turns the show cooldown off.
            val showPauseMs = showPauseSeconds.takeIf { it > 0L }?.let { it * 1000L }
                ?: if (showPauseDays > 0) showPauseDays * MS_PER_DAY else 0L
            val feedbackPauseMs = feedbackPauseSeconds.takeIf { it > 0L }?.let { it * 1000L }
                ?: if (feedbackPauseDays > 0) feedbackPauseDays * MS_PER_DAY else 0L

            val resolvedItemCount = itemCount ?: 20
            // Values above 1 are read as percentages: 25 becomes 0.25 and 150 is capped at 1.0.
            // Values of 0 or below become 0.0, and the default is 0.2.
            val resolvedProbability = (displayProbability ?: 0.2).let { probability ->
                when {
                    probability <= 0.0 -> 0.0
                    probability > 1.0 -> {
                        val normalized = probability / 100.0
                        if (normalized > 1.0) 1.0 else normalized
                    }
                    else -> probability
                }
            }

            // A pause length of 0 skips the ItemCountProvider check altogether.
            val withinShowPause = showPauseMs > 0L &&
                ItemCountProvider.shared.isWithinShowPause(showPauseMs)
            val withinFeedbackPause = feedbackPauseMs > 0L &&
                ItemCountProvider.shared.isWithinClickPause(feedbackPauseMs)
            val count = ItemCountProvider.shared.getItemCount()
            val countReached = count >= resolvedItemCount
            // The seed is the current time modulo one hour in milliseconds; nextDouble lies in [0,
            // 1), so a probability of 0.0 never hits and 1.0 always hits.
            val random = Random(System.currentTimeMillis() % (60 * 60 * 1000)).nextDouble()
            val hit = random < resolvedProbability
            // All four conditions must pass. The reason string lists each failing one,
            // comma-joined, and is null when the banner shows.
            val result = !withinShowPause && !withinFeedbackPause && countReached && hit
            val reason = buildList {
                if (withinShowPause) add("show_cooldown")
                if (withinFeedbackPause) add("click_cooldown")
                if (!countReached) add("item_count_not_reached")
                if (!hit) add("probability_not_hit")
            }.joinToString(",").takeIf { it.isNotEmpty() }
            Logger14.d(
                LOG_TAG,
                "[shouldBannerShow:${if (result) "show" else "not_show"}] " +
                        "aid=${activityDelegate.aid}, " +
                        "${reason?.let { "reason=$it, " }.orEmpty()}" +
                        "showMs=$showPauseMs, " +
                        "clickMs=$feedbackPauseMs, " +
                        "showWithin=$withinShowPause, " +
                        "feedbackWithin=$withinFeedbackPause, " +
                        "count=$count/$resolvedItemCount, " +
                        "prob=$resolvedProbability, " +
                        "random=$random"
            )
            // Both outcomes are cached, so a negative result also suppresses the banner for this
            // aid on later mounts.
            ItemCountProvider.shared.cacheDecision(activityDelegate.aid, result)
            result
        }

        val resultReason = when (cached) {
            true -> "cached_true"
            false -> "cached_false"
            null -> "evaluated"
        }
        Logger14.d(
            LOG_TAG,
            "[mount] aid=${activityDelegate.aid}, cached=$cached, " +
                    "shouldShow=$shouldBannerShow, reason=$resultReason, " +
                    "modelReady=${config != null}"
        )
        // When the banner is not shown, no view is built and the layout params are left untouched.
        if (!shouldBannerShow) {
            return
        }

        if (RepetitiveBannerHelper2.useCandidateFeed()) {
            // 复用 bottomBanner 模板
            val holder = BannerHolder5(root.context).also { this.bannerHolder = it }
            contextHead = holder.view
            val configV2 = StandardFeedBottomBannerConfig.Builder(HANDLER_NAME).apply {
                icon { }
                title { getStringOrDefault("banner_text", "Do the ads in your feed feel repetitive?") }
                interaction { action -> logClick(action) }
                style { root.context }
            }.build()
            holder.bindTemplate { configV2 }
            // Set here as well as at the end of the method, because this branch returns early.
            layoutParams = LayoutParamsHolder(-1.0, -2.0)
            return
        }

        // 原生控件实现（开关关闭时走此路径）
        contextHead = root.context.layoutInflater().inflateView(R.layout.pt, root, false)?.also { view ->
            val bannerText = getStringOrDefault("banner_text", "Do the ads in your feed feel repetitive?")
            val iconView = view.findViewById<TuxIconView>(R.id.u92)
            val titleView = view.findViewById<TuxTextView>(R.id.u91).apply {
                text = bannerText
            }
            val yesButton = view.findViewById<Button>(R.id.u94).apply {
                text = getStringOrDefault("button_yes_text", "Yes")
            }
            val noButton = view.findViewById<Button>(R.id.u93).apply {
                text = getStringOrDefault("button_no_text", "No")
            }
            // The yes listener receives the component and root; the no listener receives the
            // title, the icon and both buttons.
            RepetitiveYesListener(this, root).attachTo(yesButton)
            RepetitiveNoListener(this, titleView, iconView, yesButton, noButton).attachTo(noButton)
        }
        layoutParams = LayoutParamsHolder(-1.0, -2.0)
    }

    /**
     * Clears the holder's config and provider before dropping the reference; the native-layout
     * path has no holder, so this does nothing there.
     */
    override fun release() {
        bannerHolder?.let {
            it.configProvider = null
            it.config = null
        }
        bannerHolder = null
    }

    private companion object {
        const val KEY_REPETITIVE_VIDEO_BANNER = "repetitive_video_banner"
        const val LOG_TAG = "AnoleRepetitiveVideoBannerComponent"
        const val HANDLER_NAME = "bottom_banner_anole_repetitive_survey"
        /**
         * One day in milliseconds: 24 * 60 * 60 * 1000.
         */
        const val MS_PER_DAY = 86400000L
    }
}
