package Y

import X._03C9
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.MotionEvent
import camera.CameraMode
import com.bytedance.ies.nle.editor_jni.NLEPlayerState
import com.bytedance.immersionbar.ImmersionBar
import com.bytedance.tux.system.TuxImmersionBar
import com.ss.android.ugc.aweme.base.api.BaseResponse
import com.ss.android.ugc.aweme.creative.model.ailive.BlipData
import com.ss.android.ugc.aweme.creative.model.ailive.PromptModel
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestState
import com.ss.android.ugc.aweme.creative.model.ailive.PromptRequestStateType
import com.ss.android.ugc.aweme.creative.model.ailive.PromptType
import com.ss.android.ugc.aweme.creative.model.record.CameraLayoutModel
import com.ss.android.ugc.aweme.creative.model.record.LayoutMediaSource
import com.ss.android.ugc.aweme.creative.model.record.LayoutPlayerType
import com.ss.android.ugc.aweme.infoSticker.customsticker.EditPreviewStickerViewModel
import com.ss.android.ugc.aweme.infoSticker.customsticker.api.CutoutData
import com.ss.android.ugc.aweme.shortvideo.beauty.BeautifySegmentInfo
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.VEChooseVideoCoverFragment
import com.ss.android.ugc.gamora.editor.ailive.prompt.AILivePhotoPromptManager
import com.ss.android.ugc.gamora.recorder.layout.CameraLayoutRootComponent
import com.ss.android.ugc.gamora.recorder.layout.model.LayoutItemMedia
import app.ui.AILivePhotoPromptComponent
import core.AILivePhotoPromptV2Component
import app.ui.AILivePromptComponent
import app.ui.AiLiveEditHelper
import app.ui.AiLiveEditPolicy
import app.ui.AiLiveEditUtils
import app.ui.AiLiveEmptyState
import app.ui.AiLiveLogger
import app.ui.AiLivePhotoPromptScene
import app.ui.AiLivePhotoRootComponent
import app.ui.AiLivePromptListComponent
import app.ui.AiLivePromptState
import core.ApiStatusException
import core.AttrResolver
import core.AudioSegmentListener
import app.ui.BaseResult
import app.ui.BonusSettings
import app.ui.BundleSerializer
import app.ui.CameraLayoutCaptureFlowComponent
import app.ui.CameraLayoutGoNextComponent
import app.ui.CameraLayoutNLEComponent
import app.ui.CameraLayoutRecordController
import app.ui.CameraLayoutRecordPresenter
import app.ui.CameraLayoutStateComponent
import app.ui.CameraLayoutToolbarComponent
import core.CanvasPhotoSettings
import core.ChooseVideoCoverViewV2
import core.CloudMergeError
import core.CompileCanceled
import app.ui.CompileDispatcher
import app.ui.CompileDoneEvent
import core.CompileProbeV1
import core.CompileProbeV2
import app.ui.CompileProcessor
import app.ui.CompileRequest2
import app.ui.CompileResolution
import core.Consumer2
import app.ui.CountDownConfig
import core.CoverFrameCallback
import core.DataMonitor
import core.DataUpdate
import core.DebugNotifier
import core.EditorPlayer
import app.ui.EditorType
import app.ui.EffectFilter3
import app.ui.EmptyResult7
import core.ErrorSource
import app.ui.EventTracker2
import core.FTCChooseCoverView
import core.HostActivity
import core.ImageModeConfig
import app.ui.ImmersionBarUpdater
import core.LayoutEditorConfig
import app.ui.LayoutEvent
import app.ui.LayoutMachineState
import core.LayoutMobReporter
import core.LayoutPlayerSetting
import app.ui.LayoutReporter
import core.ListUtils2
import app.ui.ListUtils3
import app.ui.LiveDataUtils2
import app.ui.LogEntry2
import app.ui.LogScope
import app.ui.LogTag5
import app.ui.Logger11
import app.ui.Logger40
import app.ui.MediaConfigHolder
import app.ui.MusicCapsuleLoader
import core.MusicCapsuleRecord
import core.MusicCapsuleTracker
import app.ui.MusicFetchResult
import app.ui.MusicFetchState
import app.ui.MusicServiceHolder
import core.NetworkRouterStateMachine
import app.ui.PanelState7
import core.PcsCourseVideoCreateAwemeTask
import app.ui.PhaseController
import core.ProbeFailedException
import core.ProbeFailure
import core.ProbeFinished
import core.ProbeLogger
import core.ProbeRunning
import app.ui.PromptCallbacks
import app.ui.PromptModelFactory
import app.ui.PromptResponse
import app.ui.PublishDispatcher
import app.ui.ReadyState4
import app.ui.RecordAdapterPresenter
import core.RecordExitController
import app.ui.RecordLayoutPresenter
import app.ui.SecondaryInitTask
import app.ui.SelectionEvent4
import app.ui.ServiceLocator5
import core.SettingsManager2
import core.SpeedProbeStateMachine
import core.StickerPanelImmersion
import core.StickerProcessException
import app.ui.StringUtils4
import core.SurfaceChangeRequest
import core.TaskFailure
import core.TaskStage
import Y.ThemeAttrs
import core.ThemedContext
import core.ThrowableUtils
import core.TimeoutEvent
import core.TimeoutMonitorUploadCallback
import core.TimeoutMonitorVECallback
import core.ToastBuilder
import core.TraceLogger
import app.ui.Transition2
import app.ui.UpdatingState
import core.UploadingStatusReporter
import core.ViewUtils
import events.EventSink
import java.util.Collections
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.AFwS204S0000000_31_I1
import kotlin.jvm.internal.AwS396S0200000_31_I1
import kotlin.jvm.internal.AwS565S0100000_31_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import kotlin.text.b0
import online.lihon.tiktok.R
import webcast.api.smb.ListSMBCourseVideosResponse

/**
 * Consumer whose callback body is selected by [tag]; [target] is the object the
 * selected body works on.
 */
class CallbackConsumer2(var target: Any, val tag: Int) : Consumer2 {

    override fun accept(o: Any?) {
        when (tag) {
            0 -> {
                TraceLogger.begin("PcsCourseVideoCreateAwemeTask@f96.execute\$1")
                val baseResponse = o as BaseResponse
                if (baseResponse.status_code == 0) {
                    val dispatcher = (target as PcsCourseVideoCreateAwemeTask).dispatcher
                    if (dispatcher != null) {
                        dispatcher.complete(baseResponse, false)
                    }
                } else {
                    (target as PcsCourseVideoCreateAwemeTask).fail(
                        TaskFailure(null, ApiStatusException(baseResponse.status_code))
                    )
                }
                TraceLogger.end("PcsCourseVideoCreateAwemeTask@f96.execute\$1")
            }

            1 -> {
                TraceLogger.begin("PcsCourseVideoCreateAwemeTask@f96.execute\$2")
                val throwable = o as Throwable
                val failure = TaskFailure(null, throwable)
                (target as PcsCourseVideoCreateAwemeTask).fail(failure)
                TraceLogger.end("PcsCourseVideoCreateAwemeTask@f96.execute\$2")
            }

            2 -> {
                TraceLogger.begin("FTCChooseCoverView@e343.<init>\$2")
                val motionEvent = o as MotionEvent
                (target as FTCChooseCoverView).setThumbScale(1.2f)
                (target as FTCChooseCoverView).updateThumbPosition(motionEvent)
                val coverView = target as FTCChooseCoverView
                val listener = coverView.coverListener
                if (listener != null) {
                    coverView.getProgress(motionEvent)
                    listener.onTouchStart()
                }
                TraceLogger.end("FTCChooseCoverView@e343.<init>\$2")
            }

            3 -> {
                TraceLogger.begin("FTCChooseCoverView@e343.<init>\$3")
                val motionEvent = o as MotionEvent
                (target as FTCChooseCoverView).updateThumbPosition(motionEvent)
                val coverView = target as FTCChooseCoverView
                val listener = coverView.coverListener
                if (listener != null) {
                    val progress = coverView.getProgress(motionEvent)
                    listener.onProgressChanged(progress)
                }
                TraceLogger.end("FTCChooseCoverView@e343.<init>\$3")
            }

            4 -> {
                TraceLogger.begin("FTCChooseCoverView@e343.<init>\$4")
                val motionEvent = o as MotionEvent
                (target as FTCChooseCoverView).setThumbScale(1.0f)
                (target as FTCChooseCoverView).updateThumbPosition(motionEvent)
                val coverView = target as FTCChooseCoverView
                val listener = coverView.coverListener
                if (listener != null) {
                    val progress = coverView.getProgress(motionEvent)
                    listener.onTouchEnd(progress)
                }
                TraceLogger.end("FTCChooseCoverView@e343.<init>\$4")
            }

            5 -> {
                TraceLogger.begin("ParallelPublishForUICallback@2386.renderCover\$2")
                val bitmap = o as Bitmap?
                if (bitmap != null && !bitmap.isRecycled) {
                    val it = bitmap
                    (target as Function1<Bitmap, Unit>).invoke(it)
                }
                TraceLogger.end("ParallelPublishForUICallback@2386.renderCover\$2")
            }

            6 -> {
                TraceLogger.begin("ParallelPublishForUICallbackV2@9c14.renderCover\$2")
                val bitmap = o as Bitmap?
                if (bitmap != null && !bitmap.isRecycled) {
                    val it = bitmap
                    (target as Function1<Bitmap, Unit>).invoke(it)
                }
                TraceLogger.end("ParallelPublishForUICallbackV2@9c14.renderCover\$2")
            }

            7 -> {
                TraceLogger.begin("ChooseVideoCoverViewV2@cff5.<init>\$2")
                val it = o as MotionEvent
                (target as ChooseVideoCoverViewV2).setThumbScale(1.2f)
                (target as ChooseVideoCoverViewV2).updateThumbPosition(it)
                val coverView = target as ChooseVideoCoverViewV2
                val listener = coverView.coverListener
                if (listener != null) {
                    coverView.getProgress(it)
                    val fragment = listener as VEChooseVideoCoverFragment
                    fragment.handler.removeCallbacksAndMessages(null)
                    val frameState = AiLiveEmptyState.ofTouchStart()
                    val coverViewModel = fragment.coverViewModel
                    if (coverViewModel != null) {
                        coverViewModel.frameState().setValue(frameState)
                    }
                }
                TraceLogger.end("ChooseVideoCoverViewV2@cff5.<init>\$2")
            }

            8 -> {
                TraceLogger.begin("ChooseVideoCoverViewV2@cff5.<init>\$3")
                val motionEvent = o as MotionEvent
                (target as ChooseVideoCoverViewV2).updateThumbPosition(motionEvent)
                val coverView = target as ChooseVideoCoverViewV2
                val listener = coverView.coverListener
                if (listener != null) {
                    val progress = coverView.getProgress(motionEvent)
                    val fragment = listener as VEChooseVideoCoverFragment
                    val frameIndex = fragment.frameIndexAt(progress)
                    if (frameIndex != fragment.selectedFrameIndex) {
                        fragment.selectedFrameIndex = frameIndex
                        fragment.frameChanged = true
                        val frameState = AiLiveEmptyState.ofFrameIndex(frameIndex)
                        val coverViewModel = fragment.coverViewModel
                        if (coverViewModel != null) {
                            coverViewModel.frameState().setValue(frameState)
                        }
                        fragment.updateCover()
                        if (fragment.coverView.visibility == 0) {
                            fragment.coverView.setBackground(null)
                            fragment.coverFrameView.setBackground(null)
                            ViewUtils.setViewAlpha(fragment.coverFrameView, 0.5f)
                        }
                        fragment.coverTouched = true
                    }
                }
                TraceLogger.end("ChooseVideoCoverViewV2@cff5.<init>\$3")
            }

            9 -> {
                TraceLogger.begin("ChooseVideoCoverViewV2@cff5.<init>\$4")
                val it = o as MotionEvent
                (target as ChooseVideoCoverViewV2).setThumbScale(1.0f)
                (target as ChooseVideoCoverViewV2).updateThumbPosition(it)
                val coverView = target as ChooseVideoCoverViewV2
                val listener = coverView.coverListener
                if (listener != null) {
                    val progress = coverView.getProgress(it)
                    val fragment = listener as VEChooseVideoCoverFragment
                    val runnable = ChooseCoverRunnable(fragment, 0)
                    val coverViewModel = fragment.coverViewModel
                    if (coverViewModel != null && coverViewModel.frameLoader() != null) {
                        fragment.coverViewModel!!.frameLoader()!!.addCallback(CoverFrameCallback(fragment, runnable))
                    }
                    fragment.coverTouched = true
                    fragment.seekTo(progress, true)
                }
                TraceLogger.end("ChooseVideoCoverViewV2@cff5.<init>\$4")
            }

            10 -> {
                TraceLogger.begin("AILivePhotoPromptV2Component@fcae.initObserver\$1")
                val it = o as PromptRequestState
                (target as AILivePhotoPromptV2Component).updateState(AwS565S0100000_31_I1(it, 143))
                TraceLogger.end("AILivePhotoPromptV2Component@fcae.initObserver\$1")
            }

            11 -> {
                TraceLogger.begin("AILivePhotoPromptV2Component@fcae.sceneActions\$1\$4\$1")
                (target as AILivePhotoPromptV2Component).updateState(AFwS204S0000000_31_I1.`get$arr$`(102))
                TraceLogger.end("AILivePhotoPromptV2Component@fcae.sceneActions\$1\$4\$1")
            }

            12 -> {
                TraceLogger.begin("AILivePhotoPromptV2Component@fcae.sceneActions\$1\$4\$2")
                (target as AILivePhotoPromptV2Component).updateState(AFwS204S0000000_31_I1.`get$arr$`(103))
                TraceLogger.end("AILivePhotoPromptV2Component@fcae.sceneActions\$1\$4\$2")
            }

            13 -> {
                TraceLogger.begin("AILivePhotoPromptV2Component@fcae.sceneActions\$1\$4\$3")
                (target as AILivePhotoPromptV2Component).updateState(AFwS204S0000000_31_I1.`get$arr$`(104))
                TraceLogger.end("AILivePhotoPromptV2Component@fcae.sceneActions\$1\$4\$3")
            }

            14 -> {
                TraceLogger.begin("AILivePhotoPromptV2Scene@d033.onClick\$2")
                (target as AiLivePhotoPromptScene).setLoading(true)
                TraceLogger.end("AILivePhotoPromptV2Scene@d033.onClick\$2")
            }

            15 -> {
                TraceLogger.begin("AILivePhotoPromptV2Scene@d033.onClick\$3")
                (target as AiLivePhotoPromptScene).setLoading(false)
                TraceLogger.end("AILivePhotoPromptV2Scene@d033.onClick\$3")
            }

            16 -> {
                TraceLogger.begin("AILivePhotoPromptV2Scene@d033.onClick\$4")
                (target as AiLivePhotoPromptScene).setLoading(false)
                TraceLogger.end("AILivePhotoPromptV2Scene@d033.onClick\$4")
            }

            17 -> {
                TraceLogger.begin("AILivePhotoPromptV2Scene@d033.onClick\$5")
                val response = o as PromptResponse
                Logger11.log(LogTag5.DEFAULT, "AILivePhotoV2Scene", "ai write succeed: $response")
                val prompt = response.text
                if (prompt != null && prompt.isNotEmpty()) {
                    val scene = target as AiLivePhotoPromptScene
                    (scene.getPromptCallbacks() as PromptCallbacks).onPromptChanged.invoke(
                        PromptModelFactory.create(prompt, PromptType.AI_WRITE, false, 28)
                    )
                } else {
                    val context = (target as AiLivePhotoPromptScene).mActivity
                    if (context != null) {
                        val msg = if (response.statusCode == 4002) {
                            context.getString(2131820714)
                        } else {
                            context.getString(2131825524)
                        }
                        val presetBuilder = ToastBuilder(context)
                        presetBuilder.setText(msg)
                        presetBuilder.show()
                    }
                }
                TraceLogger.end("AILivePhotoPromptV2Scene@d033.onClick\$5")
            }

            18 -> {
                TraceLogger.begin("AILivePresetPromptV2Component@cd44.init\$1")
                val promptRequestState = o as PromptRequestState
                Logger11.log(LogTag5.DEFAULT, "AILivePresetPromptV2Component", "init result:$promptRequestState")
                (target as AILivePhotoPromptComponent).promptStateSubject.onNext(promptRequestState)
                if (promptRequestState.state == PromptRequestStateType.SUCCESS) {
                    val aiLivePhotoModel = (target as AILivePhotoPromptComponent).getEditModel().getAILivePhotoModel()
                    if (aiLivePhotoModel != null) {
                        AwS565S0100000_31_I1(promptRequestState, 152).invoke(aiLivePhotoModel.pageDataCache)
                    }
                    AiLiveEditUtils.onPromptsLoaded(
                        (target as AILivePhotoPromptComponent).getEditModel(),
                        promptRequestState.prompts,
                        promptRequestState.isFromCache
                    )
                }
                TraceLogger.end("AILivePresetPromptV2Component@cd44.init\$1")
            }

            19 -> {
                TraceLogger.begin("AILiveUploadImageComponent@fffe.toSubject\$1")
                (target as _03C9).onNext(o)
                TraceLogger.end("AILiveUploadImageComponent@fffe.toSubject\$1")
            }

            20 -> {
                TraceLogger.begin("AILiveUploadImageComponent@fffe.toSubject\$2")
                val e = o as Throwable
                (target as _03C9).onError(e)
                TraceLogger.end("AILiveUploadImageComponent@fffe.toSubject\$2")
            }

            21 -> {
                TraceLogger.begin("AILivePhotoPromptManager@57e8.initObserver\$1")
                val blipData = o as BlipData
                AiLiveLogger.debug("AILivePhotoPromptManager", "observeBlip:$blipData")
                if (StringUtils4.hasText(blipData.blip)) {
                    if ((target as AILivePhotoPromptManager).requestEnabled.currentValue()) {
                        (target as AILivePhotoPromptManager).requestPromptByBlip(blipData.blip)
                    }
                }
                TraceLogger.end("AILivePhotoPromptManager@57e8.initObserver\$1")
            }

            22 -> {
                TraceLogger.begin("AILivePromptComponent@293f.initObserver\$1")
                val promptRequestState = o as PromptRequestState
                (target as AILivePromptComponent).presetPromptStateSubject.onNext(promptRequestState)
                if (promptRequestState.state == PromptRequestStateType.SUCCESS) {
                    val aiLivePhotoModel = (target as AILivePromptComponent).getEditModel().getAILivePhotoModel()
                    AwS565S0100000_31_I1(promptRequestState, 164).invoke(aiLivePhotoModel.pageDataCache)
                    AiLiveEditUtils.onPromptsLoaded(
                        (target as AILivePromptComponent).getEditModel(),
                        promptRequestState.prompts,
                        promptRequestState.isFromCache
                    )
                }
                TraceLogger.end("AILivePromptComponent@293f.initObserver\$1")
            }

            23 -> {
                TraceLogger.begin("AILivePromptComponent@293f.initObserver\$2")
                val promptModel = o as PromptModel?
                if (promptModel != null && !promptModel.isEmpty()) {
                    val aiLivePhotoModel = (target as AILivePromptComponent).getEditModel().getAILivePhotoModel()
                    AwS565S0100000_31_I1(promptModel, 166).invoke(aiLivePhotoModel.pageDataCache)
                    (target as AILivePromptComponent).promptModelSubject.onNext(promptModel)
                }
                TraceLogger.end("AILivePromptComponent@293f.initObserver\$2")
            }

            24 -> {
                TraceLogger.begin("AILivePromptComponent@293f.initObserver\$3")
                val promptRequestState = o as PromptRequestState
                (target as AILivePromptComponent).gptPromptStateSubject.onNext(promptRequestState)
                if (promptRequestState.state == PromptRequestStateType.SUCCESS) {
                    val aiLivePhotoModel = (target as AILivePromptComponent).getEditModel().getAILivePhotoModel()
                    AwS565S0100000_31_I1(promptRequestState, 177).invoke(aiLivePhotoModel.pageDataCache)
                    (target as AILivePromptComponent).getEditModel().getAILivePhotoModel()
                        .updatePageData(AFwS204S0000000_31_I1.`get$arr$`(111))
                    AiLiveEditUtils.onPromptsLoaded(
                        (target as AILivePromptComponent).getEditModel(),
                        promptRequestState.prompts,
                        promptRequestState.isFromCache
                    )
                }
                TraceLogger.end("AILivePromptComponent@293f.initObserver\$3")
            }

            25 -> {
                TraceLogger.begin("AILivePromptComponent@293f.initObserver\$4")
                val blipData = o as BlipData?
                if (blipData != null && blipData.blip.isNotEmpty()) {
                    val aiLivePhotoModel = (target as AILivePromptComponent).getEditModel().getAILivePhotoModel()
                    AwS565S0100000_31_I1(blipData, 186).invoke(aiLivePhotoModel.pageDataCache)
                }
                TraceLogger.end("AILivePromptComponent@293f.initObserver\$4")
            }

            26 -> {
                TraceLogger.begin("AILivePromptComponent@293f.requestBlipAfterUploadFrame\$2")
                val tos = o as String?
                if (tos == null || tos.isEmpty()) {
                    AiLiveLogger.error("AILivePromptComponent", "uploadFrame fail, tos null")
                } else {
                    (target as AILivePromptComponent).getPromptManager().requestPresetPrompts(
                        tos,
                        AiLiveEditHelper.buildRequestParams(
                            (target as AILivePromptComponent).getEditModel(),
                            (target as AILivePromptComponent).getNleModel()
                        )
                    )
                    if (AiLiveEditPolicy.shouldRequestRecommend((target as AILivePromptComponent).getEditModel())
                        || (target as AILivePromptComponent).getPromptManager().requestEnabled.currentValue()
                    ) {
                        (target as AILivePromptComponent).getPromptManager().requestRecommendPrompts(
                            tos,
                            AiLiveEditHelper.buildRequestParams(
                                (target as AILivePromptComponent).getEditModel(),
                                (target as AILivePromptComponent).getNleModel()
                            )
                        )
                    }
                    AiLiveLogger.info("AILivePromptComponent", "uploadFrame done, tos=$tos")
                }
                TraceLogger.end("AILivePromptComponent@293f.requestBlipAfterUploadFrame\$2")
            }

            27 -> {
                TraceLogger.begin("ImageAILivePromptComponent@9cbe.initObserver\$1")
                val promptRequestState = o as PromptRequestState
                if (promptRequestState.state == PromptRequestStateType.SUCCESS) {
                    val aiLivePhotoModel = (target as AiLivePromptListComponent).getEditModel().getAILivePhotoModel()
                    AwS565S0100000_31_I1(promptRequestState, 187).invoke(aiLivePhotoModel.pageDataCache)
                    AiLiveEditUtils.onPromptsLoaded(
                        (target as AiLivePromptListComponent).getEditModel(),
                        promptRequestState.prompts,
                        promptRequestState.isFromCache
                    )
                }
                TraceLogger.end("ImageAILivePromptComponent@9cbe.initObserver\$1")
            }

            28 -> {
                TraceLogger.begin("ImageAILivePromptComponent@9cbe.initObserver\$2")
                val promptModel = o as PromptModel?
                if (promptModel != null && !promptModel.isEmpty()) {
                    val aiLivePhotoModel = (target as AiLivePromptListComponent).getEditModel().getAILivePhotoModel()
                    AwS565S0100000_31_I1(promptModel, 189).invoke(aiLivePhotoModel.pageDataCache)
                }
                TraceLogger.end("ImageAILivePromptComponent@9cbe.initObserver\$2")
            }

            29 -> {
                TraceLogger.begin("AILivePhotoInnerRootComponent@b484.observeRecommendPrompt\$1")
                val promptRequestState = o as PromptRequestState
                (target as AiLivePhotoRootComponent).updateState(AwS565S0100000_31_I1(promptRequestState, 116))
                TraceLogger.end("AILivePhotoInnerRootComponent@b484.observeRecommendPrompt\$1")
            }

            30 -> {
                TraceLogger.begin("AILivePhotoInnerRootComponent@b484.observeRecommendPrompt\$2")
                val promptModel = o as PromptModel?
                if (promptModel != null) {
                    if (!promptModel.isEmpty()) {
                        val promptState = (target as AiLivePhotoRootComponent).getPromptState()
                        if ((promptState as AiLivePromptState).inputPanel.isShowing()) {
                            (target as AiLivePhotoRootComponent).applyRecommendPrompt(promptModel)
                        }
                    }
                }
                TraceLogger.end("AILivePhotoInnerRootComponent@b484.observeRecommendPrompt\$2")
            }

            31 -> {
                TraceLogger.begin("AILivePhotoInnerRootComponent@b484.observeRecommendPrompt\$3")
                val promptRequestState = o as PromptRequestState
                (target as AiLivePhotoRootComponent).updateState(AwS565S0100000_31_I1(promptRequestState, 118))
                TraceLogger.end("AILivePhotoInnerRootComponent@b484.observeRecommendPrompt\$3")
            }

            32 -> {
                TraceLogger.begin("StaticImageVideoAutoMusicLoader@362b.load\$9")
                val e = o as Throwable?
                Logger11.logError("MusicCapsuleProcessTracker", "load music onError $e")
                if (e != null && b0.LJJIJIIJI(e.toString(), "time out", false)) {
                    val startTime = (target as MusicCapsuleLoader).processStartTime
                    val tracker = MusicCapsuleRecord()
                    MusicCapsuleTracker.currentRecord = tracker
                    tracker.failReason = ThemeAttrs.TIME_OUT.value
                    val tracker2 = MusicCapsuleTracker.currentRecord
                    if (tracker2 != null) {
                        tracker2.isTimeout = true
                    }
                    if (startTime != -1L && tracker2 != null) {
                        tracker2.timeCost = System.currentTimeMillis() - startTime
                    }
                }
                LiveDataUtils2.setLiveDataValue(
                    (target as MusicCapsuleLoader).resultLiveData,
                    MusicFetchResult(MusicFetchState.FAIL, null, 2)
                )
                TraceLogger.end("StaticImageVideoAutoMusicLoader@362b.load\$9")
            }

            33 -> {
                TraceLogger.begin("EditStickerPanelScene@e11.bindView\$7")
                if (o == PanelState7.SHOWN) {
                    (target as EffectFilter3).onPanelShown()
                    val constants = StickerPanelImmersion.DEFAULT_STYLE
                    val context = (target as EffectFilter3).mActivity as HostActivity?
                    val optimizeStickerPanelTabWidth = SettingsManager2.getInstance().getBoolean(
                        31744, "studio_edit_optimize_sticker_panel_tab_width", true, false
                    )
                    if (optimizeStickerPanelTabWidth && context != null) {
                        val textColor = AttrResolver.resolveColor(R.attr.a21, ThemedContext(context, R.style.y1))
                        if (textColor != null) {
                            val immersionBar = ImmersionBar.LJIIZILJ(context)
                            val immersionBarUpdater = TuxImmersionBar(context, immersionBar)
                            immersionBarUpdater.LIZ(true)
                            immersionBarUpdater.LJFF(textColor)
                            immersionBarUpdater.LIZLLL()
                        }
                    }
                } else if (o == PanelState7.HIDDEN) {
                    val constants2 = StickerPanelImmersion.DEFAULT_STYLE
                    val context = (target as EffectFilter3).mActivity as HostActivity?
                    val optimizeStickerPanelTabWidth = SettingsManager2.getInstance().getBoolean(
                        31744, "studio_edit_optimize_sticker_panel_tab_width", true, false
                    )
                    if (optimizeStickerPanelTabWidth && context != null) {
                        ImmersionBarUpdater.restore(context, StickerPanelImmersion.DEFAULT_STYLE)
                    }
                }
                TraceLogger.end("EditStickerPanelScene@e11.bindView\$7")
            }

            34 -> {
                TraceLogger.begin("CameraLayoutRootComponent@9559.initLayoutStateObservable\$2")
                if (o is EmptyResult7) {
                    val creativeModel = (target as CameraLayoutRootComponent).shortVideoContext.creativeModel
                    val playerType = if (LayoutPlayerSetting.value() == 0) LayoutPlayerType.NLE else LayoutPlayerType.SYS
                    creativeModel.cameraLayoutModel = CameraLayoutModel(
                        false, null, null, null, null, null, null, null, null, playerType, null
                    )
                } else {
                    val creativeModel = (target as CameraLayoutRootComponent).shortVideoContext.creativeModel
                    val cameraLayoutModel = creativeModel.cameraLayoutModel
                    creativeModel.cameraLayoutModel =
                        if (cameraLayoutModel != null) cameraLayoutModel
                        else CameraLayoutModel(
                            false, null, null, null, null, null, null, null, null,
                            if (LayoutPlayerSetting.value() == 0) LayoutPlayerType.NLE else LayoutPlayerType.SYS,
                            null
                        )
                    val rootComponent = target as CameraLayoutRootComponent
                    val cameraLayoutModel2 = rootComponent.shortVideoContext.creativeModel.cameraLayoutModel
                    if (cameraLayoutModel2 != null) {
                        val items = rootComponent.getLayoutWorkspaceComponent5().getMediaItems()
                        cameraLayoutModel2.layoutEnabled = true
                        val currentLayout = rootComponent.getLayoutStateComponent().getCurrentLayout()
                        cameraLayoutModel2.layoutMode = if (currentLayout != null) currentLayout.layoutMode() else null
                        cameraLayoutModel2.layoutApplyFrom = rootComponent.getLayoutStateComponent().getApplyFrom()
                        cameraLayoutModel2.layoutItemTypes = BundleSerializer.toArrayList(items.map { it.mediaType })
                        cameraLayoutModel2.layoutItemSources = BundleSerializer.toArrayList(items.map { it.mediaSource })
                        cameraLayoutModel2.originFilePaths = BundleSerializer.toArrayList(items.map { it.filePath })
                        cameraLayoutModel2.captureSegments = BundleSerializer.toArrayList(
                            items
                                .filter { it.mediaSource == LayoutMediaSource.CAPTURE }
                                .mapNotNull { it.shortVideoSegment }
                        )
                    }
                }
                TraceLogger.end("CameraLayoutRootComponent@9559.initLayoutStateObservable\$2")
            }

            35 -> {
                TraceLogger.begin("CameraLayoutRootComponent@9559.onCreate\$4")
                Logger40.info("CameraLayoutRootComponent", "init subcomponents when the layout is enabled for the first time")
                (target as CameraLayoutRootComponent).getLayoutNLEComponent3()
                (target as CameraLayoutRootComponent).getLayoutWorkspaceComponent5()
                (target as CameraLayoutRootComponent).getLayoutCaptureFlowComponent5()
                (target as CameraLayoutRootComponent).getLayoutGridComponent2()
                (target as CameraLayoutRootComponent).getLayoutCompatibilityComponent2()
                (target as CameraLayoutRootComponent).getLayoutExitComponent2()
                (target as CameraLayoutRootComponent).getLayoutMobComponent3()
                TraceLogger.end("CameraLayoutRootComponent@9559.onCreate\$4")
            }

            36 -> {
                TraceLogger.begin("CameraLayoutRootComponent@9559.onCreate\$6")
                val layoutMode = o as String?
                (target as CameraLayoutRootComponent).getCrashReportService().setCustomTag("ct_layout_mode", layoutMode)
                TraceLogger.end("CameraLayoutRootComponent@9559.onCreate\$6")
            }

            37 -> {
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$1")
                Logger40.info("CameraLayoutCaptureFlowComponent", "CaptureButton onRecordStart")
                if (!(target as CameraLayoutCaptureFlowComponent).getLayoutStateComponent3().isReady()
                    || (target as CameraLayoutCaptureFlowComponent).getLayoutStateComponent3().hasCurrentLayout()
                ) {
                    Logger40.warn("CameraLayoutCaptureFlowComponent", "attempt to record video in an invalid state")
                } else {
                    (target as CameraLayoutCaptureFlowComponent).getLayoutStateComponent3().startAdd()
                    val controller = (target as CameraLayoutCaptureFlowComponent).getCaptureController()
                    controller.isVideoRecording = true
                    controller.isPrepared = false
                    val shootMode = controller.recorder.getShootMode()
                    controller.getRecordControl().setRecordEnabled(false)
                    val captureModeSelector = controller.getRecordControl()
                    val selectionEvent = SelectionEvent4(CameraMode.NORMAL)
                    selectionEvent.cameraConfig = controller.recorder.getCameraConfig()
                    selectionEvent.shootMode = shootMode
                    selectionEvent.fromLayout = true
                    captureModeSelector.startRecord(selectionEvent)
                }
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$1")
            }

            38 -> {
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$2")
                val pair = o as Pair<*, *>
                Logger40.info("CameraLayoutCaptureFlowComponent", "CaptureButton onRecordModeConfirmed $pair")
                val controller = (target as CameraLayoutCaptureFlowComponent).getCaptureController()
                val confirmed = pair.first as Boolean
                val countDownConfig = pair.second as CountDownConfig
                controller.getRecordControl().confirmRecordMode(countDownConfig, confirmed)
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$2")
            }

            39 -> {
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$3")
                Logger40.info("CameraLayoutCaptureFlowComponent", "CaptureButton onRecordEnd")
                (target as CameraLayoutCaptureFlowComponent).getCaptureController().stopRecording()
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$3")
            }

            40 -> {
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$4")
                Logger40.info("CameraLayoutCaptureFlowComponent", "CaptureButton onTakePhoto")
                if (!(target as CameraLayoutCaptureFlowComponent).getLayoutStateComponent3().isReady()
                    || (target as CameraLayoutCaptureFlowComponent).getLayoutStateComponent3().hasCurrentLayout()
                ) {
                    Logger40.warn("CameraLayoutCaptureFlowComponent", "attempt to take photo in an invalid state")
                } else {
                    (target as CameraLayoutCaptureFlowComponent).getLayoutStateComponent3().startAdd()
                    (target as CameraLayoutCaptureFlowComponent).getCaptureController().takePhoto()
                }
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$4")
            }

            41 -> {
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$5")
                val point = o as Pair<*, *>
                val f1 = (point.first as Number).toFloat()
                val f2 = (point.second as Number).toFloat()
                (target as CameraLayoutCaptureFlowComponent).getCameraApiComponent().focusAt(f1, f2)
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$5")
            }

            42 -> {
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$6")
                val currentState = (target as CameraLayoutCaptureFlowComponent).getLayoutStateComponent3().getState().value
                if (currentState is UpdatingState) {
                    val c = (target as CameraLayoutCaptureFlowComponent).shortVideoContext
                    val count = (target as CameraLayoutCaptureFlowComponent).getLayoutStateComponent3().getCount()
                    EventTracker2.onEvent("camera_zoom", LayoutReporter.buildZoomParams(c, count).params)
                    (target as CameraLayoutCaptureFlowComponent).getCameraApiComponent().resetZoom()
                }
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeCaptureButtonEvents\$6")
            }

            43 -> {
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeRecordControllerEvents\$1")
                val videoRecordEntity = o as LayoutItemMedia
                Logger40.info("CameraLayoutCaptureFlowComponent", "onVideoRecorded: ${videoRecordEntity.filePath}")
                (target as CameraLayoutCaptureFlowComponent).mediasAddedSubject.onNext(Collections.singletonList(videoRecordEntity))
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeRecordControllerEvents\$1")
            }

            44 -> {
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeRecordControllerEvents\$2")
                val photoEntity = o as LayoutItemMedia
                Logger40.info("CameraLayoutCaptureFlowComponent", "onPhotoTaken: ${photoEntity.filePath}")
                (target as CameraLayoutCaptureFlowComponent).mediasAddedSubject.onNext(Collections.singletonList(photoEntity))
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeRecordControllerEvents\$2")
            }

            45 -> {
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeRecordControllerEvents\$3")
                Logger40.info("CameraLayoutCaptureFlowComponent", "onVideoRecordFailed")
                (target as CameraLayoutCaptureFlowComponent).getLayoutStateComponent3().cancelAdd()
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeRecordControllerEvents\$3")
            }

            46 -> {
                TraceLogger.begin("CameraLayoutCaptureFlowComponent@41ae.observeUploadControllerEvents\$1")
                val uploadedMedias = o as List<LayoutItemMedia>
                Logger40.info("CameraLayoutCaptureFlowComponent", "onMediasUploaded: ${uploadedMedias.map { it.filePath }}")
                (target as CameraLayoutCaptureFlowComponent).mediasAddedSubject.onNext(uploadedMedias)
                TraceLogger.end("CameraLayoutCaptureFlowComponent@41ae.observeUploadControllerEvents\$1")
            }

            47 -> {
                TraceLogger.begin("CameraLayoutGoNextComponent@83b8.onCreate\$4")
                val doneEvent = o as CompileDoneEvent
                val reuseSurfaceApi = (target as CameraLayoutGoNextComponent).getReuseSurfaceApiComponent3()
                if (reuseSurfaceApi != null) {
                    val surfaceView = reuseSurfaceApi.getSurfaceView()
                    if (surfaceView != null) {
                        ViewUtils.setViewVisibility(surfaceView, 4)
                    }
                }
                val compileProcessor = (target as CameraLayoutGoNextComponent).getCompileProcessor()
                compileProcessor.cameraHost.getPreviewController().stop()
                compileProcessor.cameraHost.stopPreview()
                compileProcessor.compileListener.onComplete(doneEvent)
                TraceLogger.end("CameraLayoutGoNextComponent@83b8.onCreate\$4")
            }

            48 -> {
                TraceLogger.begin("CameraLayoutGoNextComponent@83b8.onCreate\$7")
                val resolution = o as CompileResolution
                val currentLayout = (target as CameraLayoutGoNextComponent).getLayoutStateComponent2().getCurrentLayout()
                if (currentLayout != null) {
                    val goNextComponent = target as CameraLayoutGoNextComponent
                    val reuseSurfaceApi = goNextComponent.getReuseSurfaceApiComponent3()
                    if (reuseSurfaceApi != null) {
                        val surfaceView = reuseSurfaceApi.getSurfaceView()
                        if (surfaceView != null) {
                            ViewUtils.setViewVisibility(surfaceView, 4)
                        }
                    }
                    val compileProcessor = goNextComponent.getCompileProcessor()
                    val resultPath = resolution.resultPath
                    val applyFrom = goNextComponent.getLayoutStateComponent2().getApplyFrom()
                    val layoutItems = goNextComponent.getLayoutWorkspaceComponent2().getMediaItems()
                    compileProcessor.cameraHost.stopPreview()
                    compileProcessor.compile(resultPath, false, false, currentLayout, applyFrom, layoutItems)
                    val compileInfo = compileProcessor.shortVideoContext.creativeModel.cameraLayoutModel
                    val beautifySegmentInfo = compileInfo?.captureSegments?.let { segments ->
                        val segmentInfoList = segments.mapNotNull { it.getBeautifySegmentInfo() }
                        val mergedInfo = CompileDispatcher.mergeSegmentInfos(segmentInfoList)
                        BeautifySegmentInfo(mergedInfo)
                    }
                    if (BonusSettings.isEnabled() && (CanvasPhotoSettings.imageModeEnabled.value as Boolean)) {
                        MusicServiceHolder.getService()
                        if (ImageModeConfig.isEnabled()
                            && !compileProcessor.shortVideoContext.isRestrictedEntrance()
                            && !compileProcessor.shortVideoContext.creativeModel.initialModel.dmCameraModel.enterFromDM
                            && !compileProcessor.shortVideoContext.creativeModel.storyModel.isStoryEntrance()
                        ) {
                            ServiceLocator5.get().getEditNavigator().goToPhotoEditInImageMode(
                                compileProcessor.activity,
                                resultPath,
                                compileProcessor.shortVideoContext,
                                null,
                                beautifySegmentInfo,
                                compileProcessor.effectHost.getEffectReporter(),
                                CompileProcessor.toMediaList(layoutItems),
                                AFwS204S0000000_31_I1.`get$arr$`(271)
                            )
                        } else {
                            ServiceLocator5.get().getEditNavigator().goToEditForCanvasPhoto(
                                compileProcessor.activity,
                                resultPath,
                                compileProcessor.shortVideoContext,
                                null,
                                beautifySegmentInfo,
                                compileProcessor.effectHost.getEffectReporter(),
                                CompileProcessor.toMediaList(layoutItems),
                                false,
                                AFwS204S0000000_31_I1.`get$arr$`(272)
                            )
                        }
                    } else {
                        ServiceLocator5.get().getEditNavigator().goToEditForCanvasPhoto(
                            compileProcessor.activity,
                            resultPath,
                            compileProcessor.shortVideoContext,
                            null,
                            beautifySegmentInfo,
                            compileProcessor.effectHost.getEffectReporter(),
                            CompileProcessor.toMediaList(layoutItems),
                            false,
                            AFwS204S0000000_31_I1.`get$arr$`(272)
                        )
                    }
                }
                TraceLogger.end("CameraLayoutGoNextComponent@83b8.onCreate\$7")
            }

            49 -> {
                TraceLogger.begin("CameraLayoutGoNextComponent@83b8.onCreate\$8")
                if (o is CompileCanceled) {
                    (target as CameraLayoutGoNextComponent).handleCancelCompile2()
                } else {
                    (target as CameraLayoutGoNextComponent).getLayoutStateComponent2().onCompileDone()
                }
                TraceLogger.end("CameraLayoutGoNextComponent@83b8.onCreate\$8")
            }

            50 -> {
                TraceLogger.begin("CameraLayoutStateComponent@7002.initStateMachine\$1")
                val transition = o as Transition2
                val evt = transition.event
                if (evt == LayoutEvent.SELECT_LAYOUT && transition.from == LayoutMachineState.DISABLED) {
                    (target as CameraLayoutStateComponent).onSelectLayout(transition)
                } else if (evt == LayoutEvent.INITIATED) {
                    (target as CameraLayoutStateComponent).onInitiated()
                } else {
                    val state = transition.to
                    if (state == LayoutMachineState.DISABLED) {
                        (target as CameraLayoutStateComponent).stateLiveData.setValue(EmptyResult7)
                    } else if (evt == LayoutEvent.START_ADD) {
                        (target as CameraLayoutStateComponent).onAddStarted()
                    } else if (evt == LayoutEvent.ON_GRID_ADDED) {
                        (target as CameraLayoutStateComponent).appendMedia(transition)
                    } else if (evt == LayoutEvent.CANCEL_ADD) {
                        (target as CameraLayoutStateComponent).cancelUpdating()
                    } else if (evt == LayoutEvent.START_DELETE) {
                        (target as CameraLayoutStateComponent).onDeleteStarted(transition)
                    } else if (evt == LayoutEvent.SELECT_LAYOUT && transition.from == LayoutMachineState.ENABLED_READY) {
                        (target as CameraLayoutStateComponent).onChangeLayoutType(transition)
                    } else if (evt == LayoutEvent.ON_GRID_DELETED) {
                        (target as CameraLayoutStateComponent).onGridDeleted()
                    } else if (state == LayoutMachineState.COMPILING) {
                        (target as CameraLayoutStateComponent).onCompileStarted()
                    } else if (evt == LayoutEvent.CANCEL_COMPILE) {
                        (target as CameraLayoutStateComponent).finishCompiling()
                    } else if (state == LayoutMachineState.ON_EDIT) {
                        (target as CameraLayoutStateComponent).onEditStarted()
                    } else if (evt == LayoutEvent.RETURN_FROM_EDIT) {
                        (target as CameraLayoutStateComponent).finishEdit()
                    }
                }
                if (transition.to == LayoutMachineState.ENABLED_READY) {
                    val runnable = (target as CameraLayoutStateComponent).callback
                    if (runnable != null) {
                        runnable.run()
                    }
                    (target as CameraLayoutStateComponent).callback = null
                }
                TraceLogger.end("CameraLayoutStateComponent@7002.initStateMachine\$1")
            }

            51 -> {
                TraceLogger.begin("CameraLayoutToolbarComponent@cea1.onCreate\$4")
                val allowSelecting = o as Boolean?
                Logger40.info("CameraLayoutToolbarComponent", "onLayoutStateChanged, allowSelecting: $allowSelecting")
                (target as CameraLayoutToolbarComponent).updateState(AwS565S0100000_31_I1(allowSelecting, 262))
                TraceLogger.end("CameraLayoutToolbarComponent@cea1.onCreate\$4")
            }

            52 -> {
                TraceLogger.begin("CameraLayoutGridComponent@19bd.initCaptureFlowObservables\$1")
                val mediasAdded = o as List<LayoutItemMedia>
                Logger40.info("CameraLayoutGridComponent", "mediasAddedObservable: $mediasAdded")
                val presenter = target as RecordLayoutPresenter
                for (media in mediasAdded) {
                    presenter.updateState(AwS396S0200000_31_I1(media, presenter, 50))
                }
                (target as RecordLayoutPresenter).getGridStateApi().notifyGridAdded(mediasAdded.size)
                TraceLogger.end("CameraLayoutGridComponent@19bd.initCaptureFlowObservables\$1")
            }

            53 -> {
                TraceLogger.begin("CameraLayoutGridComponent@19bd.initCaptureFlowObservables\$2")
                val index = o as Int?
                Logger40.info("CameraLayoutGridComponent", "mediasDeletedObservable: $index")
                if (LayoutEditorConfig.getEditorType() != EditorType.NLE) {
                    val count = (target as RecordLayoutPresenter).getGridStateApi().getCount()
                    if (index == null || index != count) {
                        val oldItems = (target as RecordLayoutPresenter).getWorkspaceApi().getMediaItems()
                        val newItems = ListUtils3.takeItems(
                            (target as RecordLayoutPresenter).getGridStateApi().getCount() - index!!, oldItems
                        ) as List<LayoutItemMedia>
                        val presenter = target as RecordLayoutPresenter
                        (target as RecordLayoutPresenter).updateState(
                            AwS396S0200000_31_I1(index, newItems.map { presenter.toGridItem(it) }, 51)
                        )
                        (target as RecordLayoutPresenter).getGridStateApi().notifyGridChanged()
                        TraceLogger.end("CameraLayoutGridComponent@19bd.initCaptureFlowObservables\$2")
                        return
                    }
                }
                (target as RecordLayoutPresenter).updateState(AwS565S0100000_31_I1(index, 269))
                (target as RecordLayoutPresenter).getGridStateApi().notifyGridChanged()
                TraceLogger.end("CameraLayoutGridComponent@19bd.initCaptureFlowObservables\$2")
            }

            54 -> {
                TraceLogger.begin("CameraLayoutGridComponent@19bd.initCaptureFlowObservables\$3")
                Logger40.info("CameraLayoutGridComponent", "mediasClearedObservable")
                (target as RecordLayoutPresenter).updateState(AFwS204S0000000_31_I1.`get$arr$`(154))
                (target as RecordLayoutPresenter).getGridStateApi().notifyGridChanged()
                TraceLogger.end("CameraLayoutGridComponent@19bd.initCaptureFlowObservables\$3")
            }

            55 -> {
                TraceLogger.begin("CameraLayoutGridComponent@19bd.initGoNextCancelObservable\$1")
                (target as RecordLayoutPresenter).setGridEnabled(true)
                TraceLogger.end("CameraLayoutGridComponent@19bd.initGoNextCancelObservable\$1")
            }

            56 -> {
                TraceLogger.begin("CameraLayoutGridComponent@19bd.initGridUIObservable\$1")
                (target as RecordLayoutPresenter).updateState(AFwS204S0000000_31_I1.`get$arr$`(155))
                TraceLogger.end("CameraLayoutGridComponent@19bd.initGridUIObservable\$1")
            }

            57 -> {
                TraceLogger.begin("CameraLayoutGridComponent@19bd.initTurnOnOffObservables\$2")
                val surface = (o as SurfaceChangeRequest).surface
                if (surface != null) {
                    val presenter = target as RecordLayoutPresenter
                    Logger40.info("CameraLayoutGridComponent", "changeSurface: $surface")
                    presenter.getCameraApiComponent().changeSurface(surface)
                }
                TraceLogger.end("CameraLayoutGridComponent@19bd.initTurnOnOffObservables\$2")
            }

            58 -> {
                TraceLogger.begin("CameraLayoutGridComponent@19bd.initTurnOnOffObservables\$6")
                val state = o as BaseResult
                if (state is ReadyState4) {
                    (target as RecordLayoutPresenter).updateState(AwS565S0100000_31_I1(state, 280))
                    (target as RecordLayoutPresenter).startPreview()
                } else {
                    (target as RecordLayoutPresenter).updateState(AFwS204S0000000_31_I1.`get$arr$`(152))
                }
                TraceLogger.end("CameraLayoutGridComponent@19bd.initTurnOnOffObservables\$6")
            }

            59 -> {
                TraceLogger.begin("CameraLayoutExitComponent@6126.initObservables\$2")
                if (o is EmptyResult7) {
                    val exitController = (target as RecordAdapterPresenter).getRecordAdapterApi()
                        .getExitControllerHolder().getCurrent() as RecordExitController?
                    if (exitController != null) {
                        exitController.removeExitInterceptor((target as RecordAdapterPresenter).getExitInterceptor())
                    }
                } else {
                    val exitController = (target as RecordAdapterPresenter).getRecordAdapterApi()
                        .getExitControllerHolder().getCurrent() as RecordExitController?
                    if (exitController != null) {
                        exitController.addExitInterceptor((target as RecordAdapterPresenter).getExitInterceptor())
                    }
                }
                val exitController = (target as RecordAdapterPresenter).getRecordAdapterApi()
                    .getExitControllerHolder().getCurrent() as RecordExitController?
                if (exitController != null) {
                    exitController.setHasLayoutMedia((target as RecordAdapterPresenter).getLayoutStateApi().getCount() > 0)
                }
                TraceLogger.end("CameraLayoutExitComponent@6126.initObservables\$2")
            }

            60 -> {
                TraceLogger.begin("CameraLayoutMobComponent@a1e8.onCreate\$8")
                val mobComponent = target as SecondaryInitTask
                if (mobComponent.wasLayoutReady && o !is ReadyState4 && o !is EmptyResult7) {
                    LayoutMobReporter.reportPlayFps(mobComponent.shortVideoContext, mobComponent.getNleApi().getPlayFps())
                }
                (target as SecondaryInitTask).wasLayoutReady = o is ReadyState4
                TraceLogger.end("CameraLayoutMobComponent@a1e8.onCreate\$8")
            }

            61 -> {
                TraceLogger.begin("CameraLayoutNLEComponent@3d54.onCreate\$3")
                Logger40.info("CameraLayoutNLEComponent", "After throttleLatest, really commit")
                if ((target as CameraLayoutNLEComponent).isNleEnabled() && !(target as CameraLayoutNLEComponent).hasVideo
                    && (target as CameraLayoutNLEComponent).playerSession?.getPlayerApi()
                        ?.let { (it as EditorPlayer).state() } == NLEPlayerState.STARTED
                ) {
                    Logger40.info("CameraLayoutNLEComponent", "really pause")
                    (target as CameraLayoutNLEComponent).playerSession?.getPlayerApi()?.let { (it as EditorPlayer).pause() }
                }
                (target as CameraLayoutNLEComponent).getMainEditor().commit()
                TraceLogger.end("CameraLayoutNLEComponent@3d54.onCreate\$3")
            }

            62 -> {
                TraceLogger.begin("CameraLayoutNLEComponent@3d54.onCreate\$4")
                val compileRequest = (o as Pair<*, *>).first as CompileRequest2
                (target as CameraLayoutNLEComponent).onCompileRequest(compileRequest)
                TraceLogger.end("CameraLayoutNLEComponent@3d54.onCreate\$4")
            }

            63 -> {
                TraceLogger.begin("CameraLayoutNLEComponent@3d54.onCreate\$5")
                if ((target as CameraLayoutNLEComponent).compileState.tryUpdate(2, 0)) {
                    (target as CameraLayoutNLEComponent).cancelAndReset()
                }
                TraceLogger.end("CameraLayoutNLEComponent@3d54.onCreate\$5")
            }

            64 -> {
                TraceLogger.begin("CameraLayoutNLEComponent@3d54.onCreate\$6")
                Logger40.info("CameraLayoutNLEComponent", "really seek and play")
                (target as CameraLayoutNLEComponent).playerSession?.getPlayerApi()?.let { (it as EditorPlayer).seekTime(0L) }
                (target as CameraLayoutNLEComponent).play()
                TraceLogger.end("CameraLayoutNLEComponent@3d54.onCreate\$6")
            }

            65 -> {
                TraceLogger.begin("CameraLayoutNLEComponent@3d54.onCreate\$7")
                Logger40.info("CameraLayoutNLEComponent", "really pause")
                (target as CameraLayoutNLEComponent).playerSession?.getPlayerApi()?.let { (it as EditorPlayer).pause() }
                TraceLogger.end("CameraLayoutNLEComponent@3d54.onCreate\$7")
            }

            66 -> {
                TraceLogger.begin("CloudMergeTask@41cb.verifyVideoID\$2")
                val e = o as Throwable
                (target as MediaConfigHolder).fail(CloudMergeError(e))
                TraceLogger.end("CloudMergeTask@41cb.verifyVideoID\$2")
            }

            67 -> {
                TraceLogger.begin("RecommendRepo@8c93.getMoreMusicList\$2\$2")
                (target as CountDownLatch).countDown()
                TraceLogger.end("RecommendRepo@8c93.getMoreMusicList\$2\$2")
            }

            68 -> {
                TraceLogger.begin("FTCChooseCoverView@e343.<init>\$5")
                (target as FTCChooseCoverView).setThumbScale(1.0f)
                TraceLogger.end("FTCChooseCoverView@e343.<init>\$5")
            }

            69 -> {
                TraceLogger.begin("VECutVideoPresenter@ba2a.findAudioSegment\$job\$2")
                val it = o as Int?
                (target as AudioSegmentListener).onSegmentFound(it)
                TraceLogger.end("VECutVideoPresenter@ba2a.findAudioSegment\$job\$2")
            }

            70 -> {
                TraceLogger.begin("VECutVideoPresenter@ba2a.findAudioSegment\$job\$3")
                val listener = target as AudioSegmentListener
                IllegalStateException("The job is disposed.")
                listener.onJobDisposed()
                TraceLogger.end("VECutVideoPresenter@ba2a.findAudioSegment\$job\$3")
            }

            71 -> {
                (target as EventSink).handleEvent()
            }

            72 -> {
                TraceLogger.begin("ChooseVideoCoverViewV2@cff5.<init>\$5")
                (target as ChooseVideoCoverViewV2).setThumbScale(1.0f)
                TraceLogger.end("ChooseVideoCoverViewV2@cff5.<init>\$5")
            }

            73 -> {
                TraceLogger.begin("BDUploadNetworkRouter\$StateMachine@4327.startAction\$1\$4")
                val stateMachine = target as NetworkRouterStateMachine
                synchronized(stateMachine) {
                    stateMachine.stateHolder.finishAction()
                }
                TraceLogger.end("BDUploadNetworkRouter\$StateMachine@4327.startAction\$1\$4")
            }

            74 -> {
                TraceLogger.begin("BDUploadSpeedProbe\$StateMachine@6f08.startAction\$1\$4")
                val stateMachine = target as SpeedProbeStateMachine
                synchronized(stateMachine) {
                    stateMachine.stateHolder.finishAction()
                }
                TraceLogger.end("BDUploadSpeedProbe\$StateMachine@6f08.startAction\$1\$4")
            }

            75 -> {
                TraceLogger.begin("TimeoutMonitableUploadCallbackWrapper@3a04.<init>\$1")
                val wrapper = target as TimeoutMonitorUploadCallback
                if (System.currentTimeMillis() - wrapper.lastCallbackTime > wrapper.timeoutMs) {
                    val source = ErrorSource.CLIENT
                    wrapper.callback.report(TimeoutEvent(TaskStage.UPLOAD, source, ""), LogScope.OUTER)
                }
                TraceLogger.end("TimeoutMonitableUploadCallbackWrapper@3a04.<init>\$1")
            }

            76 -> {
                TraceLogger.begin("TimeoutMonitableVECallbackWrapper@1764.<init>\$1")
                val wrapper = target as TimeoutMonitorVECallback
                val currentTimeMillis = System.currentTimeMillis()
                val elapsed = currentTimeMillis - wrapper.lastCallbackTime
                val timeout = wrapper.timeoutMs
                if (elapsed > timeout) {
                    val reason = if (currentTimeMillis - wrapper.lastInfoCallbackTime > timeout) {
                        "info_callback_only"
                    } else {
                        "encoder_and_info_callback"
                    }
                    val source = ErrorSource.CLIENT
                    wrapper.callback.report(TimeoutEvent(TaskStage.COMPILE, source, reason), LogScope.OUTER)
                }
                TraceLogger.end("TimeoutMonitableVECallbackWrapper@1764.<init>\$1")
            }

            77 -> {
                TraceLogger.begin("DataMonitor@54f0.postUpdate\$1")
                val dataUpdateHolder = o as DataUpdate
                val c = (target as DataMonitor).checkers.filter { it.getEnable() }
                val trace = ArrayList<Any>()
                for (error in c) {
                    ListUtils2.appendAll(trace, error.check(dataUpdateHolder.oldData, dataUpdateHolder.newData))
                }
                for (reporter in (target as DataMonitor).reporters) {
                    reporter.report(trace, dataUpdateHolder.scene, dataUpdateHolder.newData.type)
                }
                TraceLogger.end("DataMonitor@54f0.postUpdate\$1")
            }

            78 -> {
                TraceLogger.begin("DataMonitor@54f0.postUpdate\$2")
                val e = o as Throwable
                val message = ThrowableUtils.stackTraceOf(e)
                DebugNotifier.show(target as Context, "error", message)
                TraceLogger.end("DataMonitor@54f0.postUpdate\$2")
            }

            79 -> {
                TraceLogger.begin("PcsCourseVideoPlayerRepository@57.fetchVideos\$1\$1")
                val response = o as com.bytedance.android.live.network.response.BaseResponse
                (target as Function1<Any?, Unit>).invoke((response.data as ListSMBCourseVideosResponse.Data).videoList)
                TraceLogger.end("PcsCourseVideoPlayerRepository@57.fetchVideos\$1\$1")
            }

            80 -> {
                TraceLogger.begin("EditPreviewStickerViewModel@875e.compressImage\$observable\$2\$2")
                (target as EditPreviewStickerViewModel).setState(AwS570S0100000_36_I1(StickerProcessException(null), 1119))
                TraceLogger.end("EditPreviewStickerViewModel@875e.compressImage\$observable\$2\$2")
            }

            81 -> {
                TraceLogger.begin("EditPreviewStickerViewModel@875e.compressImage\$observable\$3")
                (target as EditPreviewStickerViewModel).setState(AwS570S0100000_36_I1(StickerProcessException(null), 1119))
                TraceLogger.end("EditPreviewStickerViewModel@875e.compressImage\$observable\$3")
            }

            82 -> {
                TraceLogger.begin("EditPreviewStickerViewModel@875e.handleResponse\$observable\$2")
                val cutoutData = o as CutoutData
                val editPreviewStickerViewModel = target as EditPreviewStickerViewModel
                if (editPreviewStickerViewModel.cutoutJob?.canceled != true) {
                    editPreviewStickerViewModel.setState(AwS570S0100000_36_I1(cutoutData, 1120))
                }
                TraceLogger.end("EditPreviewStickerViewModel@875e.handleResponse\$observable\$2")
            }

            83 -> {
                TraceLogger.begin("EditPreviewStickerViewModel@875e.handleResponse\$observable\$3")
                val e = o as Throwable
                if (e is StickerProcessException) {
                    (target as EditPreviewStickerViewModel).setState(AwS570S0100000_36_I1(e, 1119))
                } else {
                    (target as EditPreviewStickerViewModel).setState(AwS570S0100000_36_I1(StickerProcessException(null), 1119))
                }
                TraceLogger.end("EditPreviewStickerViewModel@875e.handleResponse\$observable\$3")
            }

            84 -> {
                TraceLogger.begin("UploadingStatusReporter@b634.start\$1")
                (target as UploadingStatusReporter).report(null)
                TraceLogger.end("UploadingStatusReporter@b634.start\$1")
            }

            85 -> {
                TraceLogger.begin("CameraLayoutRecordController@9508.start\$1")
                val bitmap = o as Bitmap?
                val item = (target as CameraLayoutRecordController).recorder.createPhotoMedia(bitmap)
                if (item != null) {
                    (target as CameraLayoutRecordController).photoTakenSubject.onNext(item)
                }
                TraceLogger.end("CameraLayoutRecordController@9508.start\$1")
            }

            86 -> {
                TraceLogger.begin("CameraLayoutRecordController@9508.start\$5")
                val currentState = (target as CameraLayoutRecordController).layoutStateApi.getState().value
                if (currentState is UpdatingState) {
                    Logger40.warn("CameraLayoutRecordController", "recording failed. $o")
                    (target as CameraLayoutRecordController).isVideoRecording = false
                    (target as CameraLayoutRecordController).isPrepared = true
                    (target as CameraLayoutRecordController).releaseRecording()
                    (target as CameraLayoutRecordController).takePhoto()
                }
                TraceLogger.end("CameraLayoutRecordController@9508.start\$5")
            }

            87 -> {
                TraceLogger.begin("CameraLayoutRecordLayoutPresenter@8fec.start\$1")
                (target as CameraLayoutRecordPresenter).recordLayout.setButtonsVisible(true, true)
                TraceLogger.end("CameraLayoutRecordLayoutPresenter@8fec.start\$1")
            }

            88 -> {
                TraceLogger.begin("CameraLayoutRecordLayoutPresenter@8fec.start\$2")
                (target as CameraLayoutRecordPresenter).getRecorder().setProgress(0L)
                (target as CameraLayoutRecordPresenter).recordLayout.setButtonsVisible(false, false)
                (target as CameraLayoutRecordPresenter).recordLayout.setCaptureEnabled(true)
                TraceLogger.end("CameraLayoutRecordLayoutPresenter@8fec.start\$2")
            }

            89 -> {
                TraceLogger.begin("CameraLayoutRecordLayoutPresenter@8fec.start\$3\$1")
                (target as CameraLayoutRecordPresenter).layoutReadySubject.onNext(Unit)
                TraceLogger.end("CameraLayoutRecordLayoutPresenter@8fec.start\$3\$1")
            }

            90 -> {
                TraceLogger.begin("AILivePhotoRestoreTaskHandler@7924.onRestoreProcess\$2")
                val progress = o as Int?
                (target as PhaseController).restoreCallback.onProgress(progress)
                TraceLogger.end("AILivePhotoRestoreTaskHandler@7924.onRestoreProcess\$2")
            }

            91 -> {
                TraceLogger.begin("CompileProbeV1@6079.tryInitData\$realStart\$1")
                val probeTask = (target as CompileProbeV1).probeTask
                if (probeTask != null) {
                    if (probeTask.status == ProbeRunning) {
                        probeTask.status = ProbeFinished
                        val onSuccess = probeTask.onSuccess
                        (onSuccess as Function1<Any?, Unit>).invoke(o)
                    } else {
                        ProbeLogger.log("CompileProbe ;Success on not running")
                    }
                }
                TraceLogger.end("CompileProbeV1@6079.tryInitData\$realStart\$1")
            }

            92 -> {
                TraceLogger.begin("CompileProbeV1@6079.tryInitData\$realStart\$2")
                val e = o as Throwable
                if (e is ProbeFailedException) {
                    val probeTask = (target as CompileProbeV1).probeTask
                    if (probeTask != null) {
                        probeTask.fail(e.getFailed())
                    }
                } else {
                    val probeTask = (target as CompileProbeV1).probeTask
                    if (probeTask != null) {
                        probeTask.fail(ProbeFailure(e.message ?: "FailedNoMessage"))
                    }
                }
                TraceLogger.end("CompileProbeV1@6079.tryInitData\$realStart\$2")
            }

            93 -> {
                TraceLogger.begin("CompileProbeV2@6078.tryInitData\$realStart\$1")
                val probeTask = (target as CompileProbeV2).probeTask
                if (probeTask != null) {
                    if (probeTask.status == ProbeRunning) {
                        probeTask.status = ProbeFinished
                        val onSuccess = probeTask.onSuccess
                        (onSuccess as Function1<Any?, Unit>).invoke(o)
                    } else {
                        ProbeLogger.log("CompileProbe ;Success on not running")
                    }
                }
                TraceLogger.end("CompileProbeV2@6078.tryInitData\$realStart\$1")
            }

            94 -> {
                TraceLogger.begin("CompileProbeV2@6078.tryInitData\$realStart\$2")
                val e = o as Throwable
                if (e is ProbeFailedException) {
                    val probeTask = (target as CompileProbeV2).probeTask
                    if (probeTask != null) {
                        probeTask.fail(e.getFailed())
                    }
                } else {
                    val probeTask = (target as CompileProbeV2).probeTask
                    if (probeTask != null) {
                        probeTask.fail(ProbeFailure(e.message ?: "FailedNoMessage"))
                    }
                }
                TraceLogger.end("CompileProbeV2@6078.tryInitData\$realStart\$2")
            }

            95 -> {
                TraceLogger.begin("CacheCleanTask@fc36.execute\$2")
                (target as PublishDispatcher).complete(null, false)
                (target as PublishDispatcher).report(
                    LogEntry2("publish_flow_optimization", "cache clean success"), LogScope.OUTER
                )
                TraceLogger.end("CacheCleanTask@fc36.execute\$2")
            }

            96 -> {
                TraceLogger.begin("CacheCleanTask@fc36.execute\$3")
                val stackTrace = Log.getStackTraceString(o as Throwable)
                (target as PublishDispatcher).report(
                    LogEntry2("publish_flow_optimization", "clean cache failed, reason: $stackTrace"), LogScope.OUTER
                )
                (target as PublishDispatcher).complete(null, false)
                TraceLogger.end("CacheCleanTask@fc36.execute\$3")
            }
        }
    }
}
