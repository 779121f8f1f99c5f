/*
 * Decides whether the AI-alive entrance banner and its tooltip may show, using values stored in
 * InboxBannerCacheHelper.keva, a remote setting and the shoot-guide flag. Both flags are lazy, so
 * each is worked out once, on first read, and keeps that value for the life of the controller.
 * shouldShowTooltip is true when either flag is true.
 */
package app.ui

class AiAliveTooltipController @JvmOverloads constructor(forceShowBanner: Boolean = false) : GuideController2 {

    init {
        Logger6.debug(
            LogTag5.DEFAULT,
            "RecordAIAliveTooltipController",
            "forceShowBanner:$forceShowBanner"
        )
    }
    override val tooltipType: GuideType2
        get() = GuideType2.AI_ALIVE
    override val shouldShowTooltip: Boolean
        get() = showBannerFlag.value || tooltipShownFlag.value

    /**
     * Before any banner show time is stored, the banner shows while its view count is below the
     * configured limit. After that, it shows only if no permanent quit is stored and more than 10
     * hours (36,000,000 ms) have passed since the temporary quit time. When forceShowBanner is
     * true, `||` skips the rest, so neither the check nor its log runs.
     */
    val showBannerFlag = lazy {
        val lastShownTimeMs = InboxBannerCacheHelper.keva.getLong("BANNER_SHOW_TIME_MS", 0L)
        val quitTimeMs = InboxBannerCacheHelper.keva.getLong("RECORD_BANNER_TEMPORARY_QUIT_TIME_MS", 0L)
        val isEarlyStage = lastShownTimeMs == 0L
        val isOverTime = System.currentTimeMillis() - quitTimeMs > 10 * 60 * 60 * 1000

        forceShowBanner ||
                if (isEarlyStage) {
                    InboxBannerCacheHelper.getBannerViewCount(
                        InboxBannerCacheHelper.RECORD_BANNER_EXVIEW_FREQUENCY,
                        true,
                        0
                    ) < SettingsManager2.getInstance().getIntValue(0b111110000000000, 1, "studio_ai_alive_shoot_banner_View_frequency_limit", true)
                } else {
                    !InboxBannerCacheHelper.keva.getBoolean("RECORD_BANNER_FOREVER_QUIT", false) && isOverTime
                }.also {
                    Logger6.info(
                        LogTag5.DEFAULT,
                        "RecordAIAliveTooltipController",
                        "show_ai_alive_banner_flag $it, isEarlyStage:$isEarlyStage, isOverTime:$isOverTime"
                    )
                }
    }

    /**
     * True until the shoot guide is marked shown, but being lazy it won't change later in this
     * controller's life.
     */
    val tooltipShownFlag = lazy { !InboxBannerCacheHelper.hasShownShootGuide() }

    override fun onTooltipShown() {}

    override fun onTooltipHidden() {}
}
