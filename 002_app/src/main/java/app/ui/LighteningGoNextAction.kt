package app.ui

import androidx.lifecycle.ViewModelProvider
import beauty.BeautyPanelHost
import camera.CameraApiComponent
import com.bytedance.ies.abmock.SettingsManager
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.creative.model.NowsExtra
import com.ss.android.ugc.aweme.creative.model.NowsShootModel
import com.ss.android.ugc.aweme.creative.model.PhotoEditData
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment
import com.ss.android.ugc.aweme.shortvideo.component.ShortVideoComponentApi
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.RecordPageOptionalConfig
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.ugctemplate.UgcTemplatePreviewPresenter
import com.ss.android.ugc.aweme.shortvideo.util.PerfTimer
import com.ss.android.vesdk.runtime.VEMem
import dispatch.AuditUploader
import kotlin.jvm.internal.AFwS156S0000000_31_I1
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import panel.core.StickerApiComponent

class LighteningGoNextAction(
    val ugcTemplatePresenter: UgcTemplatePreviewPresenter,
    val hostActivity: HostActivity,
    val cameraComponent: CameraApiComponent,
    val recordControl: RecordControl<*>,
    videoContext: ShortVideoContext,
    recordSession: RecordSession,
    val stickerApiComponent: StickerApiComponent?,
    recordComponent: ShortVideoComponentApi,
    effectPanelApi: EffectPanelApi,
    beautyPanelHost: BeautyPanelHost,
    recordAdapterApi: RecordAdapterApi,
    val diContainer: DiContainer
) : GoNextAction {

    var startTimeMillis: Long = 0
    var pendingAction: PendingAction? = null

    @Volatile var snapshotStarted = false

    val interceptors = arrayListOf<RecordInterceptor>()
    val minRecordingMillis = 1000L

    private val lazyBeautyFilter: BeautyFilterConfig by ServiceDelegate(
        diContainer.lazyProvider("lazyBeautyFilter", BeautyFilterConfig::class.java),
        BeautyFilterConfig::class.java
    )

    val boostConfig: RecordControlApi? = diContainer.resolve(null, RecordControlApi::class.java)
    val effectController: RecorderApi = cameraComponent.getRecorder()
    val recordComponent: ShortVideoComponentApi = recordComponent
    val videoContext: ShortVideoContext = videoContext
    val recordSession: RecordSession = recordSession

    val viewModel: ShortVideoContextViewModel =
        diContainer.getProvider(ViewModelProvider::class.java, null)
            .get(ShortVideoContextViewModel::class.java)

    val actionDispatcher: AuditUploader = ActionDispatcherBuilder(
        hostActivity,
        { cameraComponent },
        { recordControl },
        { stickerApiComponent },
        { videoContext },
        { effectPanelApi },
        { beautyPanelHost },
        { recordAdapterApi },
        ActionDispatcherFactory.create(lazyBeautyFilter),
        diContainer
    ).build()

    val snapshotListener = SnapshotMessageListener(this)

    override fun goNext(params: GoNextParams) {
        recordComponent.resetState()

        val alreadyNavigated: Boolean = viewModel.state["has_go_next"] as Boolean? ?: false
        if (alreadyNavigated) {
            Logger11.log("VideoRecordActivity hasGoNext true return")
            return
        }

        ServiceManager.get()
            .getService(IExternalService::class.java)
            .performanceMonitorService()
            .getJatoBoostAbilityForEditPage()

        viewModel.setHasGoNext(true)
        recordControl.resetRecord()

        val ctx = videoContext
        val totalDurationMs = ctx.cameraComponentModel.mTotalRecordingTime
        val recordPageOptionalConfig: RecordPageOptionalConfig? =
            ctx.creativeModel.initialModel.recordPageOptionalConfig

        if (recordPageOptionalConfig != null) {
            val minVideoDuration = recordPageOptionalConfig.recordBottomTabConfig.minVideoDuration
            if (minVideoDuration != null && totalDurationMs < minVideoDuration) {
                viewModel.setHasGoNext(false)
                recordControl.stopRecord(StickerSaveParams("record end"))
                recordControl.notifyRecordEnd(true)
                cameraComponent.getRecordModel().mWorkspace.clipCallback.clear()
                return
            }
        }

        if (ctx.shootMode == 16) {
            ctx.creativeModel.apply {
                eventData.extraEventParams = videoContext.extraEventParams
                nowsShootModel = NowsShootModel(
                    0,
                    null,
                    null,
                    null,
                    null,
                    NowsExtra(
                        "back_first",
                        "",
                        null,
                        "",
                        "",
                        "now",
                        "now_shoot_page",
                        null,
                        0,
                        null,
                        null,
                        false,
                        false,
                        0,
                        null
                    ),
                    PhotoEditData(1, true, true),
                    null,
                    null,
                    null,
                    ""
                ).also { model ->
                    model.nowsExtra.apply {
                        enterFrom = videoContext.enterFrom
                        shootWay = videoContext.shootWay
                        nowTabEnterMethod = videoContext.enterMethod
                        allowChangeRatio = true
                        is9To16Ratio = diContainer.resolve(null, CameraSpecApi::class.java)
                            ?.getRatioSource()?.value == CameraRatio.RATIO_9_16
                    }
                    model.editData.apply {
                        isAllowGestureOpti = true
                        ratio = if (model.nowsExtra.is9To16Ratio) 2 else 1
                    }
                    diContainer.resolve(null, RecordAdapterApi::class.java)
                        ?.stickerHolder?.value?.setStickersEnabled(true)
                }
            }
        }

        val canEdit = if (LighteningUtils.isLightening(videoContext)) {
            totalDurationMs != 0L
        } else {
            videoContext.hasRecordedSegments() && !videoContext.isFromAlbum
        }

        val shouldSkipEdit = !canEdit

        AddYoursUtils.prepare(videoContext)

        if (!(totalDurationMs < minRecordingMillis && (shouldSkipEdit || videoContext.allowsSkipEdit()))) {
            ctx.creativeModel.nowsShootModel?.type = 2

            for (i in 0 until interceptors.size) {
                if (ListProtector.get(interceptors, i).intercept(params)) {
                    Logger11.log("VideoRecordActivity interceptor handle return")
                    recordControl.setHasGoNext(false)
                    return
                }
            }

            Logger11.log("VideoRecordActivity setHasGoNext true")
            viewModel.setHasGoNext(true)

            val perfTimer: PerfTimer = AnalyticsLogger.perfTimer
            perfTimer.run {
                start("av_video_edit", "showProgressDialog")
                if (ShortVideoFlag.isEnabled()) {
                    start("av_video_editor_init", "showProgressDialog")
                }
            }
            startTimeMillis = System.currentTimeMillis()

            if (videoContext.isDuetOrStitch) {
                effectController.setMuted(videoContext.cameraComponentModel.isMuted)
            }

            val isMusicAvailable = extractAVMusic(videoContext.creativeModel.musicBuzModel) != null
            if (!isMusicAvailable && videoContext.mIsFromDraft && videoContext.creativeModel.musicBuzModel.isDraftMusicIllegal) {
                effectController.setMuted(true)
            }

            perfTimer.step("av_video_edit", "startConcat")

            cameraComponent.getConcatTask().apply {
                srcPath = videoContext.cameraComponentModel.mWorkspace.concatVideoFile.path
                dstPath = videoContext.cameraComponentModel.mWorkspace.concatAudioFile.path
                mediaController = effectController.getMediaController()
                useCopy = videoContext.enableSingleSegmentConcatUseCopy
                notLongVideo = !videoContext.isSingleSegment
                lowMemMode = VEMem.getInstance().inLowMemMode()
                releaseGpu = SettingsManager.getInstance().getValue("pre_release_gpu_resource", false)
                concatList = ConcatListBuilder.build(
                    videoContext.cameraComponentModel.mWorkspace.concatVideoFile.path,
                    videoContext.cameraComponentModel.mTotalRecordingTime.toInt(),
                    videoContext.cameraComponentModel.mVideoWidth,
                    videoContext.cameraComponentModel.mVideoHeight,
                    if (videoContext.isDuetOrStitch) videoContext.cameraComponentModel.duetContext.windowInfoList else null
                )
                setCallback(ConcatCallback(this@LighteningGoNextAction))
            }
            return
        }

        // Short recording: go through the photo process instead of concatenating segments
        ctx.creativeModel.nowsShootModel?.type = 0
        snapshotStarted = false

        val action: PendingAction? = when {
            videoContext.isOfflineAigc -> PendingAction(null, true, null, 11)
            AIGCEffectPathRedesignExperiment.isEnabled() && stickerApiComponent
                ?.let { it.getStickerModule().getCurrentEffect() }
                ?.let { AigcEffectUtils.isAigcRequestEffect(it) } == true -> {
                try {
                    val json = JSONObject().apply { put("name", "willSnapshot") }
                    effectController.getEffectController().sendEffectMsg(41, 0L, 0L, JsonUtils.toJsonString(json))
                } catch (e: EffectMessageException) {
                    // ignored
                }
                PendingAction(true, null, { viewModel.setHasGoNext(false) }, 5)
            }
            videoContext.creativeModel.aigcOfflineModel.isOfflineAIGCEffectEnabled && stickerApiComponent
                ?.let { it.getStickerModule().getCurrentEffect() }
                ?.let { !AigcEffectUtils.isLocalAigcEffect(it) } == true -> {
                PendingAction(true, null, { viewModel.setHasGoNext(false) }, 5)
            }
            else -> null
        }

        pendingAction = action

        if (AIGCEffectPathRedesignExperiment.isEnabled() && stickerApiComponent
                ?.let { it.getStickerModule().getCurrentEffect() }
                ?.let { AigcEffectUtils.isAigcRequestEffect(it) } == true
        ) {
            effectController.getEffectController().addMessageListener(snapshotListener)
            // Dispatches after 200 ms unless a startSnapshot message has already done so
            CoroutineScope(Dispatchers.Main).launch {
                photoProcessSnapshot()
            }
            effectController.getEffectController().removeMessageListener(snapshotListener)
        } else {
            actionDispatcher.dispatch(
                AFwS156S0000000_31_I1.`get$arr$`(998),
                { viewModel.setHasGoNext(false) },
                pendingAction
            )
        }

        if (!LighteningUtils.isLightening(videoContext)) {
            cameraComponent.setCameraPaused(false)
        } else {
            viewModel.setHasGoNext(false)
        }
    }

    override fun addInterceptor(interceptor: RecordInterceptor) {
        interceptors.add(interceptor)
    }

    companion object
}
