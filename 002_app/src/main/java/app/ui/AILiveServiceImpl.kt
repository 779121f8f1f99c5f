/*
 * Implements the AI live photo service: feature gates built from experiment values and plugin
 * state, an inbox banner frequency limiter, a guide sheet shown before the story or post album
 * opens, quota refresh calls and anchor text translation with an in-memory cache. The album entry
 * methods either show the guide sheet, store it in `sheet` and leave album opening to the guide
 * callbacks, or open the album directly. `enterMethod` and `shootWay` are written by the story
 * album methods and read later by `showGuideSheet` and `onResultEvent`. The three banner methods
 * share the persisted cache from `AiLiveDeviceCheck.freqCache()`: `canShowBanner` resets counters,
 * `onShowBanner` increments them and `onClickBanner` clears the no-operation count.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.bytedance.tux.sheet.sheet.TuxSheet
import com.google.gson.Gson
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.ailivephoto.AILivePhotoSheetFragment
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.ailive.AILivePhotoConsumptionModel
import com.ss.android.ugc.aweme.feed.model.AIAliveInfo
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.mob.record.IRecordMobService
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.services.external.HelpCenterResultEvent
import com.ss.android.ugc.aweme.services.external.IAILiveService
import com.ss.android.ugc.aweme.services.external.IShortVideoContext
import com.ss.android.ugc.aweme.services.external.ImageMonitorParams
import com.ss.android.ugc.aweme.services.external.OpenPostAlbumParams
import com.ss.android.ugc.aweme.services.external.RefreshQuotaScene
import com.ss.android.ugc.aweme.services.story.IAlbumParam
import com.ss.android.ugc.aweme.shortvideo.CameraComponentModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.WorkSpace.Workspace
import com.ss.android.ugc.aweme.shortvideo.model.ShootExtraData
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoActivity
import com.ss.android.ugc.aweme.shortvideo.util.performance.PhotoModeTemplateOpenAlbumPanelPerformanceMonitor
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.EnterStoryParam
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocMediaPickerService
import com.ss.android.ugc.aweme.social.creation.api.mediapicker.SocialMediaPickerConfig
import com.ss.android.ugc.aweme.translation.service.ITranslationService
import com.ss.android.ugc.aweme.utils.OriginalTextInfo
import com.ss.android.ugc.aweme.utils.TextStruct
import com.ss.android.ugc.aweme.utils.TextTranslationApi
import com.ss.android.ugc.aweme.utils.TextTranslationConfig
import com.ss.android.ugc.gamora.editor.ailive.util.AILiveInboxBannerFreqCache
import java.text.ParseException
import java.time.LocalDate
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AILiveServiceImpl : IAILiveService {
    /**
     * Keyed by the original anchor text, valued by its translation. Wrapped with
     * Collections.synchronizedMap so that `translateAnchorText` writes and `getTranslateResult`
     * reads go through the map's lock.
     */
    @JvmField
    val translateCache: MutableMap<String, String> = Collections.synchronizedMap(LruAwemeMap<String, String>(100))
    /**
     * Written by `goStoryAlbum` and `goStoryAlbumWithGuideCheck`, and read by `onResultEvent` when
     * it rebuilds a story param after action type 1001. Stays empty until one of those methods
     * gets past its checks.
     */
    @JvmField
    var enterMethod = ""
    /**
     * Set together with `enterMethod`. `showGuideSheet` passes it into the guide text and the
     * guide "show" event, so it holds whatever the last story album call stored.
     */
    @JvmField
    var shootWay = ""
    /**
     * The guide sheet currently tracked. It is non-null from `showGuideSheet` until `hideGuide`,
     * and `onResultEvent` takes its activity from it, because the event carries none.
     */
    @JvmField
    var sheet: TuxSheet? = null


    /**
     * Story picker configuration for the AI live photo album. The built-in default is a
     * story-style, image-only, single-selection picker at 9:16 with multi-select, duration and
     * long-press preview off. It is returned when the album entrance experiment is off, when no
     * picker service is available, or when the service returns no story config.
     */
    fun buildStoryPickerConfig(): SocialMediaPickerConfig {
        val default =
            SocialMediaPickerConfig(
                SocialMediaPickerConfig.PageUIConfig(false, PickerStyle.STORY_STYLE, false),
                SocialMediaPickerConfig.TitleAreaUIConfig(false, false, null, null),
                null,
                SocialMediaPickerConfig.StickySelectorAreaUIConfig(false, false),
                SocialMediaPickerConfig.TabAreaUIConfig(mediaType = MediaType.IMAGE_ONLY),
                SocialMediaPickerConfig.MediaAreaUIConfig(
                    false,
                    false,
                    false,
                    AspectRatio.WIDTH_HEIGHT_9_16,
                    enableMultiSelect = false,
                    showDuration = false,
                    enableLongPressPreview = false,
                ),
                SocialMediaPickerConfig.MediaLoadingStrategy(MediaType.IMAGE_ONLY, false, false, MediaLoadingPosition.FIXED_TOP),
                SocialMediaPickerConfig.MediaSelectorStrategy(maxSelectCount = 1),
                false,
                false,
                false,
                false,
            )

        // Checked first, so no service lookup happens while the entrance is disabled.
        if (!enableStoryAILivePhotoAlbumEntrance()) return default

        val socService = pluggableSpi(SocMediaPickerService::class.java) ?: return default

        FeatureFlags.load()
        val storyConfig = socService.storyPickerConfig() ?: return default
        // Every section comes from the service config. The ninth and tenth positional values are
        // forced to true, where the default passes false, and the last two keep the service's own
        // values.
        return storyConfig.copy(
            storyConfig.pageUIConfig,
            storyConfig.titleAreaUIConfig,
            storyConfig.multiEntranceAreaUIConfig,
            storyConfig.stickySelectorAreaUIConfig,
            storyConfig.tabAreaUIConfig,
            storyConfig.mediaAreaUIConfig,
            storyConfig.mediaLoadingStrategy,
            storyConfig.selectorStrategy,
            true,
            true,
            storyConfig.hasStoryArchiveV2Entrance,
            storyConfig.enableFullCoverDirectoryMenu,
        )
    }


    /**
     * Records the guide as shown and builds the guide text and config, with open, dismiss and
     * action callbacks bound to `fromWhere`. It replaces any tracked sheet, configures a new
     * non-cancelable sheet and stores it in `sheet`. The album itself is not opened here:
     * `onOpenAlbumCallback` is handed to `GuideOpenCallback`. The "show" event is logged even when
     * `fragmentManager` is null and no sheet appears.
     */
    fun showGuideSheet(
        activity: Activity,
        context: Context,
        lifecycleOwner: LifecycleOwner,
        fragmentManager: FragmentManager?,
        fromWhere: String?,
        onOpenAlbumCallback: () -> Unit,
    ) {
        // Runs before anything is built, so the guide counts as shown even when `fragmentManager`
        // is null and the sheet is never displayed.
        AiLiveDeviceCheck.markGuideShown()
        val videoUrl = VideoUrlProvider.get()
        val localUrl = VideoCacheConfig.cacheUrl()

        val guideText: SpannableStringBuilder = AILiveDialogHelper.buildGuideText(
            context,
            null,
            null,
            "feed",
            shootWay,
            fromWhere,
            AigcTermsOpenAction(this, activity),
        )
        val guideConfig = GuideConfig(
            videoUrl,
            localUrl,
            guideText,
            GuideOpenCallback(this, fromWhere, onOpenAlbumCallback),
            GuideDismissCallback(this, fromWhere),
            GuideActionCallback(this, fromWhere),
        )
        // Dismisses and clears any earlier guide before the field is overwritten, so at most one
        // guide sheet is tracked at a time.
        if (sheet != null) hideGuide()

        val builder = SheetBuilder(false)
        val lifecycle: Lifecycle = lifecycleOwner.lifecycle
        builder.sheet.content = GuideView(guideConfig, lifecycle, null, context)
        builder.setPeekMode(4)
        builder.setTheme(R.style.y1, false)

        val guideSheet: TuxSheet = builder.sheet
        // The user can neither cancel the sheet nor drag it away, so closing is left to the
        // guide's callbacks and to `hideGuide`.
        guideSheet.sheetCancelable = false
        guideSheet.isDraggable = false
        guideSheet.showHandle = true
        guideSheet.isFullScreen = false
        guideSheet.dismissListener = SheetDismissCallback(this)
        sheet = guideSheet

        // The feed event and the show call happen only when a fragment manager was supplied. The
        // sheet is stored in `sheet` either way, so a later `hideGuide` still clears it.
        fragmentManager?.let {
            FeedEventDispatcher.dispatch(SlideInterceptEvent(true, false, 4))
            sheet?.show(it, "guide")
        }

        AiLiveEditUtils.mobGuideEvent(null, null, "show", "feed", shootWay, fromWhere)
    }

    /**
     * Removes the tracked guide fragment through its parent fragment manager, and only while its
     * activity exists and is not destroyed. AndroidX throws IllegalStateException from
     * `parentFragmentManager` when the fragment is not attached to a manager; that case is logged
     * instead of propagating.
     */
    fun hideGuide() {
        (sheet as? Fragment)?.run {
            try {
                val focusFragmentManager = parentFragmentManager
                val activity = activity
                if (activity != null && !activity.isDestroyed) {
                    focusFragmentManager.LJIIJ()?.apply {
                        LJIJ(this@run)
                        LJIILIIL()
                    }
                }
            } catch (e: IllegalStateException) {
                CreativeLog.error(LogCategory.AI_LIVE_SERVICE, "AILiveService hide guide error")
            }
        }
        // Cleared on every path, including a caught failure, so the next `showGuideSheet` does not
        // try to hide this sheet again.
        sheet = null
    }

    /**
     * Returns true only when the inbox banner is enabled, `noOperationTime` is below
     * `limitNoOperationReject`, today's count is below `limitPerDay`, and either the
     * high-frequency phase still has room or the current low-frequency phase has no show yet. It
     * only resets counters and never increments them; `onShowBanner` does that. Changes are saved
     * on every path except a failed date parse and the no-operation rejection.
     */
    override fun canShowBanner(): Boolean {
        val enableInboxBanner = AiLiveInboxUtils.aiLiveService.value.enableInboxBanner()
        var canShow = false
        if (enableInboxBanner) {
            val cache: AILiveInboxBannerFreqCache = AiLiveDeviceCheck.freqCache()
            // `noOperationTime` grows only on low-frequency shows and is cleared by
            // `onClickBanner`. Example: with a limit of 3, three low-frequency shows without a
            // click give 3, and the banner stays off until the next click.
            if (cache.noOperationTime < AiLiveInboxUtils.config().limitNoOperationReject) {
                val today = AiLiveDeviceCheck.currentDateString()
                // A ParseException here makes the whole check return false without saving
                // anything.
                val currentDate: Date = try {
                    AiLiveDeviceCheck.dateFormat.parse(AiLiveDeviceCheck.currentDateString())
                } catch (e: ParseException) {
                    null
                } ?: return false
                CreativeLog.info(LogCategory.AI_LIVE_SERVICE, "AILiveInboxBanner", "currentDate=$currentDate")
                // On first use the reset day becomes today, so a daily reset can only happen from
                // the next calendar day onward.
                if (cache.lastResetDayDate.isEmpty()) {
                    cache.lastResetDayDate = today
                }
                // Reset the daily show count once a new day has started and the refresh hour passed
                val lastResetDayDate = AiLiveDeviceCheck.freqCache().lastResetDayDate
                if (lastResetDayDate.isNotEmpty()) {
                    val lastResetDate: Date? = try {
                        AiLiveDeviceCheck.dateFormat.parse(lastResetDayDate)
                    } catch (e: ParseException) {
                        null
                    }
                    if (lastResetDate != null &&
                        !AiLiveInboxUtils.isSameDay(lastResetDate, currentDate) &&
                        AiLiveInboxUtils.isAfterRefreshHour(currentDate, AiLiveInboxUtils.config().refreshInHour)
                    ) {
                        CreativeLog.info(LogCategory.AI_LIVE_SERVICE, "AILiveInboxBanner", "reset show today")
                        cache.showOneDay = 0
                        cache.lastResetDayDate = today
                    }
                }
                // Example: with `limitPerDay` 1 and one show already counted today, the result is
                // false. Saving still persists any date initialization done above.
                if (cache.showOneDay >= AiLiveInboxUtils.config().limitPerDay) {
                    CreativeLog.info(LogCategory.AI_LIVE_SERVICE, "AILiveInboxBanner", "disable, more than one time today")
                    AiLiveDeviceCheck.save()
                    return false
                }
                // `showConsecutiveDay` counts high-frequency shows, and this class never decreases
                // it. Once it reaches `limitConsecutiveTimes`, every later check takes the
                // low-frequency branch.
                if (cache.showConsecutiveDay < AiLiveInboxUtils.config().limitConsecutiveTimes) {
                    CreativeLog.info(LogCategory.AI_LIVE_SERVICE, "AILiveInboxBanner", "high frequency can show")
                    canShow = true
                } else {
                    // Low frequency phase: one show per phase, the phase resets after lowReqlimitDays
                    val phraseCache: AILiveInboxBannerFreqCache = AiLiveDeviceCheck.freqCache()
                    val phraseToday = AiLiveDeviceCheck.currentDateString()
                    val phraseDate: Date? = try {
                        AiLiveDeviceCheck.dateFormat.parse(AiLiveDeviceCheck.currentDateString())
                    } catch (e: ParseException) {
                        null
                    }
                    // If this parse fails, `canShow` stays false, but the counters are still saved
                    // below.
                    if (phraseDate != null) {
                        // On the first low-frequency check the phase starts today.
                        if (phraseCache.lastResetPhraseDate.isEmpty()) {
                            phraseCache.lastResetPhraseDate = phraseToday
                        }
                        val lastResetPhraseDate = AiLiveDeviceCheck.freqCache().lastResetPhraseDate
                        if (lastResetPhraseDate.isNotEmpty()) {
                            val resetDate: Date? = try {
                                AiLiveDeviceCheck.dateFormat.parse(lastResetPhraseDate)
                            } catch (e: ParseException) {
                                null
                            }
                            if (resetDate != null) {
                                // The difference is taken in whole calendar days through LocalDate
                                // epoch days, ignoring time of day. One is added to Calendar.MONTH
                                // because it is zero-based while LocalDate.of expects 1 to 12.
                                val resetCalendar = Calendar.getInstance()
                                resetCalendar.time = resetDate
                                val resetDay = LocalDate.of(
                                    resetCalendar.get(Calendar.YEAR),
                                    resetCalendar.get(Calendar.MONTH) + 1,
                                    resetCalendar.get(Calendar.DAY_OF_MONTH),
                                )
                                val nowCalendar = Calendar.getInstance()
                                nowCalendar.time = phraseDate
                                // Multiplied into milliseconds here and turned back into days
                                // below, so the comparison stays in whole days. Math.abs also
                                // counts a reset date later than today as elapsed distance.
                                val elapsed = Math.abs(
                                    LocalDate.of(
                                        nowCalendar.get(Calendar.YEAR),
                                        nowCalendar.get(Calendar.MONTH) + 1,
                                        nowCalendar.get(Calendar.DAY_OF_MONTH),
                                    ).toEpochDay() - resetDay.toEpochDay()
                                ) * TimeUnit.DAYS.toMillis(1L)
                                // Example: phase reset on the 10th, today is the 17th and
                                // `lowReqlimitDays` is 7. The elapsed time is 7 days, so once past
                                // the refresh hour the phase show count returns to 0 and today
                                // starts a new phase.
                                if (TimeUnit.MILLISECONDS.toDays(elapsed) >= AiLiveInboxUtils.config().lowReqlimitDays &&
                                    AiLiveInboxUtils.isAfterRefreshHour(phraseDate, AiLiveInboxUtils.config().refreshInHour)
                                ) {
                                    CreativeLog.info(
                                        LogCategory.AI_LIVE_SERVICE,
                                        "AILiveInboxBanner",
                                        "low frequency, more than ${AiLiveInboxUtils.config().lowReqlimitDays}days, reset show time"
                                    )
                                    phraseCache.showLowFreqOnePhrase = 0
                                    phraseCache.lastResetPhraseDate = phraseToday
                                }
                            }
                        }
                        // One banner per phase: a phase that has already shown one keeps `canShow`
                        // false until the reset above runs.
                        if (phraseCache.showLowFreqOnePhrase >= 1) {
                            CreativeLog.info(
                                LogCategory.AI_LIVE_SERVICE,
                                "AILiveInboxBanner",
                                "low frequency disable, now=${phraseCache.showLowFreqOnePhrase}"
                            )
                        } else {
                            CreativeLog.info(LogCategory.AI_LIVE_SERVICE, "AILiveInboxBanner", "low frequency can show")
                            canShow = true
                        }
                    }
                }
                // Persists the date initializations and resets made above, whether or not the
                // banner may show.
                AiLiveDeviceCheck.save()
                return canShow
            }
            // Reached only when the no-operation count has hit its limit. Nothing is saved on this
            // path.
            CreativeLog.info(
                LogCategory.AI_LIVE_SERVICE,
                "AILiveInboxBanner",
                "disable, more than ${AiLiveInboxUtils.config().limitNoOperationReject} times no operation"
            )
        }
        return false
    }

    /**
     * Clearing `noOperationTime` lifts the `limitNoOperationReject` rejection in `canShowBanner`.
     * The log text prints `limitConsecutiveTimes`, but no other counter changes.
     */
    override fun onClickBanner() {
        AiLiveDeviceCheck.freqCache().noOperationTime = 0
        CreativeLog.info(
            LogCategory.AI_LIVE_SERVICE,
            "AILiveInboxBanner",
            "reset n=${AiLiveInboxUtils.config().limitConsecutiveTimes}"
        )
        AiLiveDeviceCheck.save()
    }

    /**
     * Counts a displayed banner at most once while `AiLiveInboxUtils.bannerShown` is set. It
     * follows the same phase split as `canShowBanner`. A high-frequency show adds to the daily and
     * consecutive counts. A low-frequency show adds to the daily, phase and no-operation counts.
     * When neither phase has room, no counter changes and `bannerShown` stays false, but the cache
     * is still saved.
     */
    override fun onShowBanner() {
        if (AiLiveInboxUtils.bannerShown) {
            return
        }

        val cache = AiLiveDeviceCheck.freqCache()
        if (cache.showConsecutiveDay < AiLiveInboxUtils.config().limitConsecutiveTimes) {
            AiLiveInboxUtils.bannerShown = true
            cache.showOneDay++
            cache.showConsecutiveDay++
            CreativeLog.info(LogCategory.AI_LIVE_SERVICE, "AILiveInboxBanner", "high frequency show")
        } else if (cache.showLowFreqOnePhrase < 1) {
            AiLiveInboxUtils.bannerShown = true
            cache.showOneDay++
            cache.showLowFreqOnePhrase++
            cache.noOperationTime++
            CreativeLog.info(LogCategory.AI_LIVE_SERVICE, "AILiveInboxBanner", "low frequency show")
        }
        AiLiveDeviceCheck.save()
    }

    /**
     * Enabled only for a positive experiment value; the default of 0 leaves it off.
     */
    override fun enableMDPBanner(): Boolean =
        ExperimentSettings.getInstance().getIntValue(31744, 0, "studio_ai_alive_enable_mdp_banner", true) > 0

    /**
     * Requires the search banner mode to equal 1, story AI live to be enabled and the camera biz
     * plugin to be installed.
     */
    override fun enableStoryAILiveSearchBanner(): Boolean =
        SearchBannerACS.mode() == 1 && isStoryAILiveEnable() && isCameraBizPluginInstalled()

    // @formatter:off
    override fun enableStoryAILivePhotoAlbumEntrance(): Boolean = StoryAlbumEntranceExperiment.isEnabled() && isCameraBizPluginInstalled()

    /**
     * Needs story AI live enabled and the boolean experiment, whose default is false.
     */
    override fun enableInboxBanner(): Boolean = isStoryAILiveEnable() && ExperimentSettings.getInstance().getBooleanValue(31744, "studio_story_ai_live_photo_inbox_banner", true, false)

    /**
     * Only a positive experiment value turns it on; the default is 0.
     */
    override fun shouldShowSheetWhenClickAnchor(): Boolean = ExperimentSettings.getInstance().getIntValue(31744, 0, "studio_ai_alive_follow_creation_sheet", true) > 0

    override fun forbidAnchor(): Boolean = !AiLiveAnchorGate.isAllowed()
    // @formatter:on

    override fun isStoryAILiveEnable(): Boolean = AiLiveStoryGate.isStoryAILiveEnable()

    /**
     * With no current plugin holder, the plugin counts as installed.
     */
    override fun isCameraBizPluginInstalled(): Boolean =
        CreativeToolsBizPluginHolder.current()?.isInstalled() ?: true

    override fun isPostAILiveEnable(): Boolean = AiLiveFeatureGate.isPostAILiveEnable()

    /**
     * The entrance alone decides for the anchor entrance; search and notification entrances also
     * need the matching `search` value. Example: ("general_search", "ai_livephoto_search_card")
     * gives true, ("general_search", null) gives false, and any other entrance gives false.
     */
    override fun isAILiveShootWay(entrance: String?, search: String?): Boolean = when (entrance) {
        "ai_livephoto_anchor" -> true
        "general_search" -> search == "ai_livephoto_search_card"
        "notification_page" -> search == "ai_livephoto_inbox_banner"
        else -> false
    }

    /**
     * True when either the story or the post variant is enabled.
     */
    override fun isAILiveEnable(): Boolean = isStoryAILiveEnable() || isPostAILiveEnable()

    override fun getAILivePhotoEntranceCoverUrl(): String = StaticCoverUrl.getStaticCoverUrl()

    override fun getAILivePhotoEntranceDynamicCoverUrl(): String = DynamicCoverUrl.getDynamicCoverUrl()

    /**
     * A null `templateId` falls back to the edit AI live photo source string as the quota key.
     */
    override fun getQuotaRemain(templateId: String?): Int =
        CacheQuotaProvider
            .getCacheQuota(
                templateId ?: Source.EDIT_AI_LIVE_PHOTO.source,
                true,
            ).quotaRemain

    /**
     * Does nothing when the external service or its quota service is unavailable. The source is
     * fixed to edit AI live photo, and only the scene varies.
     */
    override fun refreshQuotaCache(scene: RefreshQuotaScene) {
        pluggableSpi(IExternalService::class.java)?.aigcQuotaService
            ?.refreshQuotaCache(Source.EDIT_AI_LIVE_PHOTO.source, scene)
    }

    /**
     * Same lookup and fixed source as `refreshQuotaCache`, but it calls the quota service's
     * if-need variant.
     */
    override fun refreshQuotaCacheIfNeed(scene: RefreshQuotaScene) {
        pluggableSpi(IExternalService::class.java)?.aigcQuotaService
            ?.refreshQuotaCacheIfNeed(Source.EDIT_AI_LIVE_PHOTO.source, scene)
    }

    /**
     * Does nothing when no workflow adapter is available.
     */
    override suspend fun requestNotifyQuotaUpdate() {
        AILiveWorkflowProvider.getWorkflowAdapter()?.notifyQuotaUpdate()
    }

    override fun downloadGuideResourceIfNeed() {
        VideoCacheConfig.download()
    }

    override fun provideImageMonitorListener(params: ImageMonitorParams): ImageMonitorListener {
        return AILiveImageMonitorListener(params)
    }

    /**
     * Returns a new `AILivePhotoSheetFragment` with `params` in its arguments under
     * "open_album_params", the key that fragment has to read back.
     */
    override fun provideAILiveSheetContentView(
        context: Context,
        params: OpenPostAlbumParams
    ): DialogFragment {
        val f = AILivePhotoSheetFragment()
        f.arguments = pairsToBundle(
            "open_album_params" to params
        )
        return f
    }

    /**
     * Builds a story param whose first three strings are "story", "unknown" and "unknown", with
     * the numeric value 6 where `onResultEvent` passes 18. An empty ShootExtraData and the picker
     * config from `buildStoryPickerConfig` are included.
     */
    override fun defaultAlbumParam(): IAlbumParam {
        val extra = AiLiveEnterExtras()
        val pickerConfig = buildStoryPickerConfig()
        val shootParam = ShootExtraData(
            null, "", 0, false,
            null, null, null, null, null, null, null, null, null,
            false,
            null, null, null, null, null, null, null, null, null,
            false, false,
        )
        return EnterStoryParam(
            "story", "unknown", "unknown",
            null, null, null, null, null,
            shootParam, true, false, false, 0, 0.0f, 6,
            extra, pickerConfig,
            null, null, null, null, false, null, false,
            StoryAlbumMode.DEFAULT, null,
        )
    }

    /**
     * Returns silently when the param is not an EnterStoryParam or when the picker service or its
     * recording service is missing. When the plugin is not installed, it returns after a toast.
     * `enterMethod` and `shootWay` are stored only after every check passes, so a failed attempt
     * keeps the previous values. The three permission token strings go to `chooseBPEAToken`, and
     * its result goes to `startStoryPublish`.
     */
    override fun goStoryAlbum(activity: Activity, albumParam: IAlbumParam) {
        if (albumParam !is EnterStoryParam) return

        val socService = pluggableSpi(SocMediaPickerService::class.java)
            ?: return
        val storyRecordingService = socService.storyRecordingService() ?: return

        if (!checkPluginInstalledWithToast(albumParam.enterMethod)) return

        enterMethod = albumParam.enterMethod
        shootWay = albumParam.shootWay

        storyRecordingService.startStoryPublish(
            activity,
            albumParam,
            storyRecordingService.chooseBPEAToken(
                "bpea-story_ai_live_photo_anchor_request_read_storage_permission_target34",
                "bpea-story_ai_live_photo_anchor_request_read_storage_permission_target33",
                "bpea-ai_live_photo_anchor_request_read_storage_permission",
            ),
        )
    }

    /**
     * Stores `enterMethod` and `shootWay` before the guide appears, so the guide text, the guide
     * event and a later `onResultEvent` see this call's values. The guide is shown only when it is
     * not disabled and both `lifecycleOwner` and `fragmentManager` are present;
     * `StoryAlbumCallback` then holds the param for opening the album. Otherwise the album opens
     * at once, and `goStoryAlbum` repeats the type and plugin checks.
     */
    override fun goStoryAlbumWithGuideCheck(
        activity: Activity, context: Context, lifecycleOwner: LifecycleOwner?, fragmentManager: FragmentManager?, albumParam: IAlbumParam
    ) {
        if (albumParam !is EnterStoryParam) return
        if (!checkPluginInstalledWithToast(albumParam.enterMethod)) return

        enterMethod = albumParam.enterMethod
        shootWay = albumParam.shootWay

        if (!AiLiveDeviceCheck.isGuideDisabled() && lifecycleOwner != null && fragmentManager != null) {
            showGuideSheet(
                activity, context, lifecycleOwner, fragmentManager, albumParam.enterMethod,
                StoryAlbumCallback(this, activity, albumParam),
            )
        } else {
            goStoryAlbum(activity, albumParam)
        }
    }

    /**
     * The guide is also skipped when `albumParam.delayGuideShow` is set. On the direct path the
     * album launches first and `onOpenAlbumCallback` runs afterwards. On the guide path the
     * callback is handed to `PostAlbumCallback` together with the param.
     */
    override fun goPostAlbum(
        activity: Activity, albumParam: OpenPostAlbumParams, lifecycleOwner: LifecycleOwner?, fragmentManager: FragmentManager?,
        onOpenAlbumCallback: (() -> Unit)?,
    ) {
        if (!checkPluginInstalledWithToast(albumParam.enterMethod)) return

        if (!AiLiveDeviceCheck.isGuideDisabled() && lifecycleOwner != null && fragmentManager != null && !albumParam.delayGuideShow) {
            showGuideSheet(
                activity,
                CommonUtils.contextOf(activity),
                lifecycleOwner,
                fragmentManager,
                albumParam.enterMethod,
                PostAlbumCallback(onOpenAlbumCallback, albumParam, activity),
            )
        } else {
            launchPostAlbum(albumParam, activity)
            onOpenAlbumCallback?.invoke()
        }
    }

    /**
     * Only an explicit "not installed" answer blocks; a missing holder passes. The toast key is
     * "ai_live_" followed by `enterMethod`. Example: "anchor" gives "ai_live_anchor", and a null
     * method gives "ai_live_null" through Kotlin's string template.
     */
    override fun checkPluginInstalledWithToast(enterMethod: String?): Boolean {
        if (CreativeToolsBizPluginHolder.current()?.isInstalled() == false) {
            CreativeToolsBizPluginHolder.current()?.showToast(null, "ai_live_$enterMethod", true)
            return false
        }
        return true
    }

    /**
     * Same decision as `checkPluginInstalledWithToast`, but it reports the "ai_live_" key instead
     * of showing a toast.
     */
    override fun checkPluginInstalledWithReport(enterMethod: String?): Boolean {
        if (CreativeToolsBizPluginHolder.current()?.isInstalled() == false) {
            CreativeToolsBizPluginHolder.current()?.report("ai_live_$enterMethod", true)
            return false
        }
        return true
    }

    /**
     * `TextResolver` is used only when `defaultText` is null and `inboxText` matches the resId of
     * a TextKeyEnum entry. In every other case `StringResolver` resolves it in the AI_ALIVE
     * domain. A non-null default therefore wins even when a key matches, and a null default with
     * no match is passed on as an empty string.
     */
    override fun getDynamicString(inboxText: Int, defaultText: String?, vararg formatsArgs: Any?): String? {
        val textKey = TextKeyEnum.entries.firstOrNull { it.resId == inboxText }
        return if (defaultText == null && textKey != null) {
            TextResolver.resolve(textKey, *formatsArgs)
        } else {
            StringResolver.resolve(
                StringResBiasDomainKeyEnum.AI_ALIVE,
                inboxText,
                defaultText.orEmpty(),
                *formatsArgs,
            )
        }
    }

    /**
     * `enter_from` is fixed to "notification_page", the entrance that `isAILiveShootWay` pairs
     * with the inbox banner search value. `action` may be null.
     */
    override fun mobInboxBanner(action: String?) {
        val event = RecordEvent()
        event.put("action_type", action)
        event.put("enter_from", "notification_page")
        EventTracker.track("ai_livephoto_inbox_banner", event.map)
    }

    /**
     * Handles help center results on the main thread. For action type 1001 it opens the story
     * album through the tracked guide sheet's activity, then hides the guide. For 1002 it only
     * hides the guide, and 1003 passes this service to the default EventBus. Other action types
     * are ignored. With no sheet, or a sheet without an activity, 1001 only hides the guide.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onResultEvent(event: HelpCenterResultEvent) {
        when (event.actionType) {
            1001 -> {
                val fragment: Fragment? = sheet
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        // The param is rebuilt from the values stored by the last story album
                        // call. It uses "ai_live_photo_anchor" as the third string and 18 in the
                        // numeric slot.
                        val currentEnterMethod = enterMethod
                        val currentShootWay = shootWay
                        val extra = AiLiveAnchorEnterExtras()
                        val pickerConfig = buildStoryPickerConfig()
                        val shootParam = ShootExtraData(
                            null, "", 0, false,
                            null, null, null, null, null, null, null, null, null,
                            false,
                            null, null, null, null, null, null, null, null, null,
                            false, false,
                        )
                        goStoryAlbum(
                            activity,
                            EnterStoryParam(
                                currentShootWay, currentEnterMethod, "ai_live_photo_anchor",
                                null, null, null, null, null,
                                shootParam, true, false, false, 0, 0.0f, 18,
                                extra, pickerConfig,
                                null, null, null, null, false, null, false,
                                StoryAlbumMode.DEFAULT, null,
                            ),
                        )
                    }
                }
                // Runs after `goStoryAlbum`, because `hideGuide` nulls `sheet` and the activity
                // had to be read from it first.
                hideGuide()
            }
            1002 -> hideGuide()
            1003 -> EventBus.getDefault().LJJI(this)
        }
    }

    override suspend fun processMusicFollowingCreation(shortVideoContext: IShortVideoContext, context: Context) {
        // Enabled by default (default value 1). A context that is not a ShortVideoContext reaches
        // the handler as null.
        if (ExperimentSettings.getInstance().getIntValue(31744, 1, "studio_ai_alive_follow_allow_music_download", true) > 0)
            AiLivePhotoMusicHandler(
                context,
                shortVideoContext as? ShortVideoContext,
            ).downloadMusic()
    }

    override fun postEvent(helpCenterResultEvent: HelpCenterResultEvent) {
        EventBus.getDefault().LJIILL(helpCenterResultEvent)
    }

    /**
     * Only reads the cache and never starts a translation. It returns null for null or empty text
     * and for text not yet translated.
     */
    override fun getTranslateResult(anchor: String?): String? {
        if (anchor.isNullOrEmpty()) {
            return null
        }
        return translateCache[anchor]
    }

    /**
     * Returns null for null or empty anchors and when the translation experiment is off (default 1
     * means on). A valid cached value is returned without a request. Otherwise it asks the
     * translation API for one text and caches the first translated plain text under the original
     * anchor. Request or parsing failures are caught by runCatching and return null without
     * caching.
     */
    override suspend fun translateAnchorText(anchor: String?): String? {
        if (anchor == null) {
            return null
        }
        if (anchor.isEmpty() ||
            ExperimentSettings.getInstance().getIntValue(31744, 1, "studio_ai_alive_follow_allow_translation", true) <= 0
        ) {
            return null
        }

        val cache = getTranslateResult(anchor)
        if (ParamChecker.isValid(cache)) {
            return getTranslateResult(anchor)
        }

        val retrofit = ServiceLocator.get().networkService.createRetrofit(
            ServiceLocator.get().networkService.apiHost,
            true,
            TextTranslationApi::class.java,
        )

        // Uses the translation service's source language, or "en" when it has none, if captions
        // prefer the source language. Otherwise it uses its target language. "en" is also used
        // when the service is missing or returns null. Example: no source preference and target
        // "fr" give "fr".
        val preferSource = CaptionSettings.getInstance().preferSourceLanguage()
        val targetLang = pluggableSpi(ITranslationService::class.java)?.run {
            if (preferSource) {
                sourceLanguage() ?: "en"
            } else {
                targetLanguage()
            }
        } ?: "en"

        val translatedTextInfoList =
            listOf(
                OriginalTextInfo(TextStruct(anchor), null),
            )

        // Null when the translation service is unavailable; it is passed to the config unchanged.
        val supportLanguages = pluggableSpi(ITranslationService::class.java)?.languageList()?.toList()

        val body =
            TextTranslationConfig(
                "ai_alive",
                targetLang,
                supportLanguages,
            )

        val gson: Gson = ServiceLocator.get().gson
        // The texts and the config are sent as two JSON strings serialized with the shared Gson
        // instance. A thrown error becomes a null response.
        val obj = runCatching {
            retrofit.getTranslateResult(
                gson.toJson(translatedTextInfoList),
                gson.toJson(body),
            )
        }.getOrNull()
        // Only a non-null translated text is cached, keyed by the untranslated anchor.
        return runCatching {
            obj?.textInfo?.firstOrNull()?.translatedText?.plainText?.also { translated ->
                translateCache[anchor] = translated
            }
        }.getOrNull()
    }

    companion object {
        // Opens the album picker for AI live photo post creation and reports the entrance click
        @JvmStatic
        fun launchPostAlbum(albumParam: OpenPostAlbumParams, activity: Activity) {
            // A null shoot way or enter-from falls back to the anchor values, and live photo is
            // always enabled for this launch.
            val builder = PhotoShootBuilder()
            builder.params.shootWay = albumParam.shootWay ?: "ai_livephoto_anchor"
            builder.params.enterMethod = albumParam.enterMethod
            builder.params.enterFrom = albumParam.enterFrom ?: "ai_live_photo_anchor"
            builder.params.enableLivePhoto = true
            val shootParams = builder.params
            // Carries the AI alive info, the delayed-guide flag, the origin info and the music
            // into the creation context, which the report below reads back.
            val model = AILivePhotoConsumptionModel(
                true,
                albumParam.aiAliveInfo,
                albumParam.delayGuideShow,
                albumParam.originAIAliveInfo,
                albumParam.music,
                false,
            )
            // Started before the album activity launches, so the measured span covers opening the
            // album panel.
            PerformanceMonitors.start(PhotoModeTemplateOpenAlbumPanelPerformanceMonitor, "onClick")

            val shortVideoContext = ShortVideoContext(CameraComponentModel(0))
            val creationId = shootParams.creationId
            // A builder-supplied creation id is kept; otherwise a new CreativeInfo is used. The
            // same instance goes into the workspace, the context and the bundle, so all of them
            // refer to one creation.
            val creativeInfo = if (creationId != null) CreativeInfo(creationId) else CreativeInfo()
            val workspace: Workspace = WorkspaceFactory.create(creativeInfo)
            shortVideoContext.cameraComponentModel.mWorkspace = workspace
            shortVideoContext.creativeInfo = creativeInfo
            shortVideoContext.shootWay = shootParams.shootWay
            shortVideoContext.enterFrom = shootParams.enterFrom
            shortVideoContext.enterMethod = shootParams.enterMethod
            shortVideoContext.creativeModel.aiLivePhotoModel.consumptionModel = model

            val bundle = Bundle()
            CreativeInfoBundleUtils.putCreativeInfo(bundle, creativeInfo)
            CommonUtils.putParcelable(bundle, "key_short_video_context", shortVideoContext)
            // Minimum and maximum of 1 limit the picker to exactly one photo, shown in 3 columns.
            bundle.putInt("key_photo_select_min_count", 1)
            bundle.putInt("key_photo_select_max_count", 1)
            bundle.putInt("key_set_column_count", 3)
            bundle.putInt("key_choose_scene", 57)
            bundle.putInt("key_support_flag", 25)
            bundle.putBoolean("Key_enable_single_select_mode", false)
            MvChoosePhotoActivity._pnsPageId
            ChoosePhotoLauncher.start(activity, bundle, 1)

            // Logged after the launch call, for every launch.
            val clickEvent = RecordEvent()
            clickEvent.put("shoot_way", shootParams.shootWay)
            clickEvent.put("enter_method", shootParams.enterMethod)
            clickEvent.put("creation_id", shortVideoContext.getCreationId())
            clickEvent.putBoolean("is_draft", false)
            EventTracker.track("click_upload_entrance", clickEvent.map)

            // The detailed report is sent only when the record mob service is available.
            val recordMobService = pluggableSpi(IRecordMobService::class.java)
            if (recordMobService != null) {
                val recordEvent = RecordEvent()
                recordEvent.put("shoot_way", shootParams.shootWay)
                recordEvent.put("creation_id", shortVideoContext.getCreationId())
                recordEvent.put("group_id", FeedGroupHolder.groupId)
                recordEvent.put("enter_from", shootParams.enterFrom)
                recordEvent.put("enter_method", shootParams.enterMethod)
                val originAIAliveInfo: AIAliveInfo? = model.originAIAliveInfo
                recordEvent.put("origin_ai_alive_prompt", originAIAliveInfo?.modelPrompt)
                // Read back through the context, which holds the same model assigned above.
                val aiAliveInfo: AIAliveInfo? =
                    shortVideoContext.creativeModel.aiLivePhotoModel.consumptionModel.aiAliveInfo
                recordEvent.put("prompt_text", aiAliveInfo?.modelPrompt)
                recordEvent.put(
                    "follow_prompt_type",
                    shortVideoContext.creativeModel.aiLivePhotoModel.consumptionModel.getFollowPromptTypeSafelyBeforeEdit(),
                )
                recordMobService.report(recordEvent.map)
            }
        }
    }
}
