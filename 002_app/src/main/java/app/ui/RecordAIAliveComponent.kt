/*
 * Drives the AI live-photo entrance on the record page. It registers a tooltip controller, reports
 * show and click events, and on a click either shows a one-time shoot guide dialog or routes on to
 * the new-prompt scene or a photo picker. Each click first saves the camera's getRotation value,
 * sets record mode 0 and occupies the camera. maybeResumeCameraState undoes this on resume or when
 * the dialog is backed out of or cancelled, but not while deferredEntry is set. On destroy, stored
 * click and ignore counters decide whether the banner quits for good or for a while.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.music.model.updateAVMusic
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.MvChoosePhotoScene
import com.ss.android.ugc.gamora.editor.ailive.newprompt.NewPromptPageModel
import online.lihon.tiktok.R

class RecordAIAliveComponent(
    override val diContainer: DiContainer,
    private val scene: ParentScene
) : BaseComponent(), AiAliveApi, DiContainerOwner {

    override val apiComponent: AiAliveApi = this

    override fun onCreate() {
        super.onCreate()
        // First access here creates the lazy tooltipController from the scene arguments; when no
        // RecordTooltipComponent is injected, nothing is registered.
        recordTooltipComponent?.addTooltipController(tooltipController)
        Logger6.info(
            LogTag5.DEFAULT,
            "RecordAIAliveComponent",
            "guideType=${GuideTypeConstants.currentGuideType}"
        )
    }

    val shortVideoContext: ShortVideoContext by DiProvider.inject(diContainer, ShortVideoContext::class.java, null)
    /**
     * Optional dependencies resolve to null when absent; every use below goes through `?.`, so a
     * missing camera or tooltip component turns those steps into no-ops.
     */
    private val recordTooltipComponent: RecordTooltipComponent? by DiProvider.injectOptional(diContainer, RecordTooltipComponent::class.java, null)
    private val cameraComponent: CameraApiComponent? by DiProvider.injectOptional(diContainer, CameraApiComponent::class.java, null)

    private val analyticsHelper by lazy { AnalyticsHelper(shortVideoContext) }
    // Set once the shoot guide dialog has been shown; the camera state is not restored while it is set
    private var deferredEntry = false
    /**
     * Makes onEntranceShown report and record the guide type only on its first call per component
     * instance.
     */
    private var bannerShown = false
    /**
     * Counts the clicks of this instance only; updateBannerKeva adds it to the stored total at
     * destroy.
     */
    private var consecutiveClicks = 0
    /**
     * Null when nothing is saved or it has already been restored.
     */
    private var savedCameraState: Int? = null
    /**
     * True between occupy and release, so the camera is released at most once per click.
     */
    private var cameraStateCleared = false
    override fun onResume() {
        super.onResume()
        // Returning from the picker or prompt scene restores the camera here.
        maybeResumeCameraState()
    }

    override fun isBannerEnabled(): Boolean {
        return tooltipController.showBannerFlag.value
    }

    override fun isTooltipEnabled(): Boolean {
        return tooltipController.tooltipShownFlag.value
    }

    override fun onEntranceClicked() {
        // Counted before the guide check, so a click that only opens the guide still counts.
        consecutiveClicks++

        val clickParams = EventParams6()
        AnalyticsHelper.appendCommonParams(clickParams, analyticsHelper.shortVideoContext)
        EventReporter.report("click_ai_livephoto_entrance", clickParams.params)
        // Runs before the guide decision, so both the dialog path and the direct path start with
        // the camera occupied.
        clearAndCacheCameraState()

        if (tryShowVideoShootGuide(
                onRealBack = {
                    deferredEntry = false
                    maybeResumeCameraState()
                },
                onContinue = {
                    deferredEntry = false
                    routeEntranceClick()
                },
                onCancel = {
                    deferredEntry = false
                    maybeResumeCameraState()
                }
            )
        ) {
            // Keeps onResume from restoring the camera while the dialog is open; each dialog
            // callback clears it before acting.
            deferredEntry = true
            return
        }

        routeEntranceClick()
    }

    override fun onEntranceShown(type: Int) {
        if (bannerShown) return

        val showParams = EventParams6()
        AnalyticsHelper.appendCommonParams(showParams, analyticsHelper.shortVideoContext)
        EventReporter.report("ai_livephoto_entrance_show", showParams.params)

        bannerShown = true
        // updateBannerKeva acts only when this stored type is 1.
        shortVideoContext.creativeModel.aiLivePhotoModel.shootGuideType = type
    }

    override fun onDestroy() {
        super.onDestroy()
        // Counters are persisted once, when the component is destroyed.
        updateBannerKeva()
    }

    /**
     * Writes the creative model into a bundle and turns it into an edit model with DraftConverter,
     * then sets the shoot way and enter method from the context.
     */
    private fun createPublishEditModel(shortVideoContext: ShortVideoContext): VideoPublishEditModel {
        val bundle = Bundle().apply {
            CreativeIntentHelper.putCreativeModel(this, shortVideoContext.creativeModel)
        }
        return DraftConverter("RecordAIAliveComponent")
            .toEditModel(bundle, null)
            .apply {
                mShootWay = shortVideoContext.shootWay
                setShootEnterMethod(shortVideoContext.enterMethod)
            }
    }

    private val tooltipController: AiAliveTooltipController by lazy {
        // A null argument bundle or a missing key both give false.
        val showBanner = scene.sceneArguments?.getBoolean("show_ai_alive_banner") == true
        AiAliveTooltipController(showBanner)
    }

    private fun tryShowVideoShootGuide(
        onRealBack: () -> Unit,
        onContinue: () -> Unit,
        onCancel: () -> Unit
    ): Boolean {
        // Returns false when there is no scene context or the guide was already shown. The flag is
        // set before the dialog opens, so the guide shows at most once for as long as the stored
        // flag stays set.
        return scene.sceneContext?.takeIf { !InboxBannerCacheHelper.hasShownShootGuide() }?.let {
            InboxBannerCacheHelper.markShootGuideShown()
            showAIGCGuideDialog(
                it,
                scene,
                null,
                shortVideoContext,
                "video_shoot_page",
                R.id.tzs,
                onRealBack,
                onContinue,
                onCancel
            )
            // True tells onEntranceClicked to wait for one of the dialog callbacks instead of
            // routing now.
            true
        } ?: false
    }

    private fun openChoosePhotoScene() {
        // Uses the result of prepareShortVideoContext rather than the injected context.
        val shortVideoContext = this.shortVideoContext.prepareShortVideoContext()
        val arguments = Bundle().apply {
            writeCreativeInfoToBundle(this, shortVideoContext.creativeInfo)
            putBundleValue("key_short_video_context", shortVideoContext)
            putBoolean("Key_enable_single_select_mode", false)
            // A minimum and a maximum of 1 limit the selection to exactly one photo.
            putInt("key_photo_select_min_count", 1)
            putInt("key_photo_select_max_count", 1)
            putInt("key_support_flag", 0b11001)
            putInt("key_set_column_count", 3)
            putInt("key_choose_scene", 60)
            putInt("key_choose_request_code", 1)
        }
        FragmentRouter2.getNavigationScene(scene)
            .LLLLLZ(MvChoosePhotoScene::class.java, arguments, NavigationOptionsBuilder().apply {
                transparent = true
            }.build())
    }

    private fun openNewPromptScene() {
        val context = scene.getSceneContext() ?: return
        val shortVideoContext = this.shortVideoContext.prepareShortVideoContext()
        val publishEditModel = createPublishEditModel(shortVideoContext)
        val arguments = Bundle().apply {
            putBundleValue("ai_live_new_prompt_model", NewPromptPageModel(null, EnterFromType.SHOOT))
            putBundleValue("key_short_video_context", shortVideoContext)
            writeEditModel(publishEditModel)
            CreativeIntentHelper.putCreativeModel(this, publishEditModel.creativeModel)
        }
        SceneLauncher.launch(context, arguments)
    }

    /**
     * Turns off camera layout and live mode, clears the music and resets both workspaces;
     * sub-models that are null are skipped.
     */
    private fun ShortVideoContext.prepareShortVideoContext(): ShortVideoContext {
        val shortVideoContext = NetworkResponseMapper.map(this)
        shortVideoContext.creativeModel.cameraLayoutModel?.layoutEnabled = false
        shortVideoContext.creativeModel.livePhotoModel?.enableLiveMode = false
        shortVideoContext.creativeModel.musicBuzModel.updateAVMusic(null)
        shortVideoContext.creativeModel.workspace?.reset()
        shortVideoContext.cameraComponentModel.mWorkspace?.reset()
        return shortVideoContext
    }

    fun routeEntranceClick() {
        // Supported devices go to the prompt scene. Otherwise an upload click is reported with
        // is_alive_shoot_page_side_bar = 1 and the picker opens.
        if (AiLiveSupportCheck.isSupported()) {
            openNewPromptScene()
        } else {
            val uploadParams = EventParams6()
            AnalyticsHelper.appendCommonParams(uploadParams, analyticsHelper.shortVideoContext)
            uploadParams.appendParam(1, "is_alive_shoot_page_side_bar")
            EventReporter.report("click_upload_entrance", uploadParams.params)
            openChoosePhotoScene()
        }
    }

    private fun updateBannerKeva() {
        // Sessions whose guide type isn't 1 leave the counters untouched.
        if (shortVideoContext.creativeModel.aiLivePhotoModel.shootGuideType != 1) return
        // update consecutive
        if (consecutiveClicks > 0) {
            InboxBannerCacheHelper.keva.apply {
                storeInt(
                    "RECORD_BANNER_CONSECUTIVE_CLICK",
                    getInt("RECORD_BANNER_CONSECUTIVE_CLICK", 0) + consecutiveClicks
                )
                storeInt("RECORD_BANNER_CONSECUTIVE_IGNORE", 0)
            }
        } else {
            InboxBannerCacheHelper.keva.apply {
                storeInt("RECORD_BANNER_CONSECUTIVE_CLICK", 0)
                storeInt("RECORD_BANNER_CONSECUTIVE_IGNORE", getInt("RECORD_BANNER_CONSECUTIVE_IGNORE", 0) + 1)
            }
        }

        // quit the banner once the click or ignore count reaches its configured limit
        InboxBannerCacheHelper.keva.apply {
            // The click limit is checked first and sets the permanent quit that showBannerFlag
            // reads. Otherwise, reaching the ignore limit stores the current time, which hides the
            // banner for 10 hours, and restarts the ignore count. Example: with an ignore limit of
            // 3, the third session in a row without clicks stores the time.
            if (getInt("RECORD_BANNER_CONSECUTIVE_CLICK", 0) >= SettingsManager2.getInstance().getIntValue(0b111110000000000, 1, "studio_ai_alive_shoot_banner_click_quit_count", true)) {
                storeBoolean("RECORD_BANNER_FOREVER_QUIT", true)
            } else if (getInt("RECORD_BANNER_CONSECUTIVE_IGNORE", 0) >= SettingsManager2.getInstance().getIntValue(0b111110000000000, 1, "studio_ai_alive_shoot_banner_ignore_quit_count", true)) {
                storeLong("RECORD_BANNER_TEMPORARY_QUIT_TIME_MS", System.currentTimeMillis())
                storeInt("RECORD_BANNER_CONSECUTIVE_IGNORE", 0)
            }
        }

        Logger6.info(
            LogTag5.DEFAULT,
            "RecordAIAliveComponent",
            "updateAliveBannerKeva\n" +
                    "banner info = [${InboxBannerCacheHelper.keva.run {
                        "forever quit:${getBoolean("RECORD_BANNER_FOREVER_QUIT", false)},\n" +
                        "last banner shown:${getLong("BANNER_SHOW_TIME_MS", 0L)},\n" +
                        "consecutive click:${getInt("RECORD_BANNER_CONSECUTIVE_CLICK", 0)},\n" +
                        "consecutive ignore:${getInt("RECORD_BANNER_CONSECUTIVE_IGNORE", 0)},\n" +
                        "temporary quit:${getLong("RECORD_BANNER_TEMPORARY_QUIT_TIME_MS", 0L)}"
                    }}]"
        )
    }

    fun maybeResumeCameraState() {
        // Does nothing while the guide dialog is deciding.
        if (deferredEntry) return
        Logger6.debug(
            LogTag5.DEFAULT,
            "RecordAIAliveComponent",
            "maybeResumeCameraState $savedCameraState, $cameraStateCleared"
        )

        // Cleared after use so a later resume does not apply it again.
        savedCameraState?.let {
            cameraComponent?.setRecordMode(it)
            savedCameraState = null
        }

        if (cameraStateCleared) {
            // Releases the occupation taken in clearAndCacheCameraState under the same
            // RECORD_LOCAL_MEDIA_SCENE key.
            cameraComponent?.run {
                getOccupyManager()?.release(
                    CameraOccupiedKey.RECORD_LOCAL_MEDIA_SCENE,
                    RecordControlEnum.createOpenAction(RecordCameoOpenAction.OPEN_CAMERA_BY_ALBUM_CLOSE, null),
                    false
                )
            }
            cameraStateCleared = false
        }
    }

    private fun clearAndCacheCameraState() {
        Logger6.debug(
            LogTag5.DEFAULT,
            "RecordAIAliveComponent",
            "clearAndCacheCameraState"
        )
        // Null when there is no camera component; then nothing is restored later.
        savedCameraState = cameraComponent?.getRotation()
        cameraComponent?.setRecordMode(0)
        cameraStateCleared = true

        cameraComponent?.run {
            // Held until maybeResumeCameraState releases it.
            getOccupyManager()?.occupy(
                CameraOccupiedKey.RECORD_LOCAL_MEDIA_SCENE,
                RecordControlEnum.createCloseAction(
                    RecordCameoAction.CLOSE_CAMERA_ALBUM_OPEN_DOCK_BAR,
                    PageVisibility.PAGE_INVISIBLE
                )
            )
        }
    }
}
