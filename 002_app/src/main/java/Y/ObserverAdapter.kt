package Y

import X.ActionEvent8
import X.AddYoursRecordComponent
import X.AudioEditController
import X.AudioRecordPanel
import X.BeautyEffectSpec
import X.BeautyEvent
import X.BeautyEventType
import X.BeautyModeHelper
import X.BeautyToggleEvent
import X.CameraOverlayComponent
import X.CameraSpecState
import X.CaptureEvent
import X.CapturePhase
import X.CaptureStatsLogger
import X.ChainHandlerD
import X.ContentTypeChangeEvent
import X.DuetLayoutDefaults
import X.DuetLayoutHelper
import X.EditEffectFragment
import X.EditEffectScene
import X.ErrorLogger
import X.ExteriorRecordPageType
import X.FeatureState
import X.FilterEffectHost
import X.ListUtils5
import X.MediaSource3
import X.PanelStateEvent
import X.PublishEventFactory
import X.RatioMapper
import X.RecordComponent
import X.RecordStateEvent
import X.RefreshableComponent
import X.RevealFakeDualCameraComponent
import X.SelectionEvent
import X.ServiceLocator5
import X.StoryShootComponent2
import X.TimeRangeMapper
import X.ValueObserver
import X.VideoPublishStickerComponent
import X.VideoTemplateCameraComponent
import X.ViewUtils
import X.VoiceChangePanelComponent
import X.VoiceChangeUIComponent
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.bytedance.creativex.recorder.beauty.BeautyRecorderHost
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.creative.model.story.stickercreate.StoryCommonStickerModel
import com.ss.android.ugc.aweme.dependence.beauty.data.BeautyComposerInfo
import com.ss.android.ugc.aweme.effect.EffectPointModel
import com.ss.android.ugc.aweme.filter.FilterBean
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.services.IExternalService
import com.ss.android.ugc.aweme.shortvideo.DuetContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContextViewModel
import com.ss.android.ugc.aweme.shortvideo.ShortVideoUtils
import com.ss.android.ugc.aweme.shortvideo.component.BackHandler2
import com.ss.android.ugc.aweme.shortvideo.duet.ChangeDuetLayoutViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.guide.GuidePopup
import com.ss.android.ugc.aweme.shortvideo.jsbopenrecord.RecordPageOptionalConfig
import com.ss.android.ugc.aweme.shortvideo.ui.component.ShortVideoUiComponent
import com.ss.android.ugc.aweme.shortvideo.ui.scene.ImagePublishFullPagePreviewScene
import com.ss.android.ugc.aweme.tools.beauty.env.BeautyContext
import com.ss.android.ugc.aweme.utils.PerformanceTracker
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.vesdk.VESize
import kotlin.Pair
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import xsi.processInfoProvider
import panel.core.StickerApiComponent

// Observer callbacks that forward each incoming value to the host component it wraps.
class ObserverAdapter(var host: Any?, val type: Int) : ValueObserver {

    companion object {

        @JvmStatic
        fun `onChanged$0`(adapter: ObserverAdapter, value: Any?) {
            val event = value as PanelStateEvent
            if (ShortVideoUtils.isFragmentShowing((adapter.host as VoiceChangePanelComponent).getCurrentFragment())) {
                val panel = adapter.host as VoiceChangePanelComponent
                val panelState = event.panelState
                panel.state = panelState
                if (panelState == 1) {
                    panel.action(AwS570S0100000_36_I1(panel, 19))
                    return
                }
                if (panelState == 2) {
                    panel.action(AwS570S0100000_36_I1(panel, 20))
                    return
                }
                if (panelState == 4) {
                    panel.action(AwS570S0100000_36_I1(panel, 21))
                }
            }
        }

        @JvmStatic
        fun `onChanged$1`(adapter: ObserverAdapter, value: Any?) {
            val featureState = value as FeatureState
            if (featureState.state == CameraSpecState.STARTED) {
                val handler = adapter.host as ChainHandlerD
                val shootMode = handler.componentApi?.getShootModeState()?.current()
                if (shootMode == BackHandler2.PHOTO) {
                    val chainHandler = adapter.host as ChainHandlerD
                    val ratio = RatioMapper.toPreviewRatio(featureState.payload)
                    chainHandler.action(AwS401S0200000_36_I1(ratio, chainHandler, 4))
                }
            }
        }

        @JvmStatic
        fun `onChanged$10`(adapter: ObserverAdapter, value: Any?) {
            val filterBean = value as FilterBean?
            if (filterBean != null) {
                if (!filterBean.isSaveFilter2BeautySequence()) {
                    filterBean.setSaveFilter2BeautySequence(true)
                    return
                }
                (adapter.host as BeautyRecorderHost).getBeautyComposerDelegate().getComposerList()
                    .add(BeautyComposerInfo("EFFECT_ID_TYPE_FILTER", "", "", null, 24))
                (adapter.host as BeautyRecorderHost).setBeautyEffect(BeautyEffectSpec("EFFECT_ID_TYPE_FILTER", 2), true)
            }
        }

        @JvmStatic
        fun `onChanged$100`(adapter: ObserverAdapter, value: Any?) {
            val enabled = value as Boolean?
            (adapter.host as FilterEffectHost).setEffectEnabled(enabled)
        }

        @JvmStatic
        fun `onChanged$101`(adapter: ObserverAdapter, value: Any?) {
            val effect = value as Effect?
            if (effect != null) {
                (adapter.host as FilterEffectHost).applyEffect(effect)
            }
        }

        @JvmStatic
        fun `onChanged$102`(adapter: ObserverAdapter, value: Any?) {
            if (value as Boolean) {
                val helper = adapter.host as DuetLayoutHelper
                helper.layoutChangeSupported = false
                if (helper.duetLayoutEffect != null) {
                    helper.recordModel.setDuetSupportChangeLayout(true)
                    helper.layoutChangeSupported = true
                }
                val layoutHelper = adapter.host as DuetLayoutHelper
                if (DuetLayoutDefaults.isEnabled() || layoutHelper.duetLayoutEffect != null) {
                    val model = layoutHelper.getViewModelFactory().get(ChangeDuetLayoutViewModel::class.java)
                    var effect: Effect? = layoutHelper.duetLayoutEffect
                    if (effect == null) {
                        val context: ShortVideoContext? = layoutHelper.container.get(ViewModelProvider::class.java, null)
                            .get(ShortVideoContextViewModel::class.java).shortVideoContext
                        if (context != null) {
                            val duetContext: DuetContext? = context.cameraComponentModel.duetContext
                            if (duetContext != null) {
                                effect = duetContext.defaultDuetLayout
                                if (effect == null) {
                                    effect = DuetLayoutDefaults.defaultLayout()
                                }
                            } else {
                                effect = DuetLayoutDefaults.defaultLayout()
                            }
                        } else {
                            effect = DuetLayoutDefaults.defaultLayout()
                        }
                    }
                    model.setState(AwS570S0100000_36_I1(effect, 270))
                }
            }
        }

        @JvmStatic
        fun `onChanged$103`(adapter: ObserverAdapter, value: Any?) {
            val integer = value as Int?
            if (integer != null) {
                (adapter.host as VideoTemplateCameraComponent).setState(AwS570S0100000_36_I1(integer, 312))
            }
        }

        @JvmStatic
        fun `onChanged$104`(adapter: ObserverAdapter, value: Any?) {
            if (value as Boolean) {
                (adapter.host as EditEffectFragment).resumePlay()
                return
            }
            (adapter.host as EditEffectFragment).pausePlay()
        }

        @JvmStatic
        fun `onChanged$105`(adapter: ObserverAdapter, value: Any?) {
            val pair = value as Pair<*, *>
            (adapter.host as EditEffectFragment).setState(AwS570S0100000_36_I1(pair, 319))
            (adapter.host as EditEffectFragment).seekTo(
                (pair.first as Number).toInt().toFloat() / (pair.second as Number).toInt(), true
            )
        }

        @JvmStatic
        fun `onChanged$106`(adapter: ObserverAdapter, value: Any?) {
            val playState = (adapter.host as EditEffectFragment).getPlayState()
            val source = playState.source
            if (source != null) {
                val duration = source.getDuration()
                playState.duration = duration
                val durationLong = duration.toLong()
                if (playState.endTime > durationLong) {
                    playState.endTime = durationLong
                }
            }
            (adapter.host as EditEffectFragment).keyframes.clear()
            (adapter.host as EditEffectFragment).refresh()
            (adapter.host as EditEffectFragment).setState(AFwS213S0000000_36_I1.`get$arr$`(204))
        }

        @JvmStatic
        fun `onChanged$107`(adapter: ObserverAdapter, value: Any?) {
            val effect = value as Effect?
            (adapter.host as EditEffectFragment).selectedEffect = effect
        }

        @JvmStatic
        fun `onChanged$108`(adapter: ObserverAdapter, value: Any?) {
            val integer = value as Int?
            if (integer != null) {
                val intValue: Int = integer
                // bits 7..9 of the state hold the camera mode
                val mode = intValue shr 7 and 7
                if (mode == 1 || mode == 2) {
                    (adapter.host as RevealFakeDualCameraComponent).enterDualMode()
                    return
                }
                if (mode == 4) {
                    (adapter.host as RevealFakeDualCameraComponent).exitDualMode()
                }
            }
        }

        @JvmStatic
        fun `onChanged$109`(adapter: ObserverAdapter, value: Any?) {
            val param = value as AudioRecorderParam?
            (adapter.host as AudioEditController).setState(AwS570S0100000_36_I1(param, 337))
        }

        @JvmStatic
        fun `onChanged$11`(adapter: ObserverAdapter, value: Any?) {
            val event = value as ActionEvent8?
            (adapter.host as AddYoursRecordComponent).handleRecordStateChange(event)
        }

        @JvmStatic
        fun `onChanged$110`(adapter: ObserverAdapter, value: Any?) {
            val integer = value as Int?
            if (integer != null) {
                val controller = (adapter.host as EditEffectScene).getEffectController()
                val intValue: Int = integer
                controller.viewModel.getSelectedIndex().setValue(intValue)
            }
        }

        @JvmStatic
        fun `onChanged$111`(adapter: ObserverAdapter, value: Any?) {
            val controller = (adapter.host as EditEffectScene).getEffectController()
            controller.seekTo(0, true, true)
            controller.effectModel.setTimeEffect(null)
            if (controller.isPlaying) {
                controller.player.seek(0, true)
            }
            controller.lastTimeEffect = null
            controller.lastEffect = null
            controller.lastEffectPoint = null
            val listAdapter = controller.panel.listAdapter
            if (listAdapter != null && listAdapter.showSelection) {
                listAdapter.showSelection = false
                listAdapter.notifyDataSetChanged()
            }
            val previewTask = controller.previewTask
            if (previewTask != null) {
                previewTask.cancel()
                controller.previewTask = null
            }
            controller.refreshPlayer()
            controller.refreshEffectList()
        }

        @JvmStatic
        fun `onChanged$112`(adapter: ObserverAdapter, value: Any?) {
            (adapter.host as EditEffectScene).getEffectController().needRefresh = true
        }

        @JvmStatic
        fun `onChanged$113`(adapter: ObserverAdapter, value: Any?) {
            val integer = value as Int
            val controller = (adapter.host as EditEffectScene).getEffectController()
            val intValue: Int = integer
            if (!ListUtils5.isEmpty(controller.effectModel.getEffectList())) {
                for (model: EffectPointModel in controller.effectModel.getEffectList()) {
                    val pair: Pair<Int, Int> = TimeRangeMapper.map(model.getUiStartPoint(), model.getUiEndPoint(), intValue)
                    model.setUiStartPoint(pair.first)
                    model.setUiEndPoint(pair.second)
                    model.setStartPoint(pair.first)
                    model.setEndPoint(pair.second)
                }
            }
        }

        @JvmStatic
        fun `onChanged$114`(adapter: ObserverAdapter, value: Any?) {
            val integer = value as Int?
            val view: View? = (adapter.host as CameraOverlayComponent).overlayView
            ViewUtils.applyVisibility(if (integer != null && integer == 2) 4 else 0, view)
        }

        @JvmStatic
        fun `onChanged$115`(adapter: ObserverAdapter, value: Any?) {
            (adapter.host as GuidePopup).dismiss()
        }

        @JvmStatic
        fun `onChanged$116`(adapter: ObserverAdapter, value: Any?) {
            if (!(value as Boolean)) {
                (adapter.host as GuidePopup).dismiss()
            }
        }

        @JvmStatic
        fun `onChanged$117`(adapter: ObserverAdapter, value: Any?) {
            (adapter.host as GuidePopup).dismiss()
        }

        @JvmStatic
        fun `onChanged$118`(adapter: ObserverAdapter, value: Any?) {
            if (value as Boolean) {
                (adapter.host as GuidePopup).showGuide()
            }
        }

        @JvmStatic
        fun `onChanged$119`(adapter: ObserverAdapter, value: Any?) {
            val visible = value as Boolean
            (adapter.host as VoiceChangeUIComponent).getPanel().setVisible(!visible, false)
        }

        @JvmStatic
        fun `onChanged$12`(adapter: ObserverAdapter, value: Any?) {
            (adapter.host as AddYoursRecordComponent).setAddYoursStickerVisible(false)
        }

        @JvmStatic
        fun `onChanged$120`(adapter: ObserverAdapter, value: Any?) {
            if ((value as RecordStateEvent).state == 2) {
                (adapter.host as AudioRecordPanel).controller.setRecording(false)
            }
        }

        @JvmStatic
        fun `onChanged$121`(adapter: ObserverAdapter, value: Any?) {
            if ((adapter.host as RecordComponent).getShortVideoContext().getMaxDuration() <= (adapter.host as RecordComponent).shortCaptureMaxDuration) {
                CaptureStatsLogger.mark(CaptureEvent.TT_15S_CAPTURE_START, CapturePhase.END)
            }
            PerformanceTracker.end("tool_record_start")
        }

        @JvmStatic
        fun `onChanged$122`(adapter: ObserverAdapter, value: Any?) {
            ServiceManager.get().getService(IExternalService::class.java).provideAVPerformance()
                .step("tool_performance_start_record_latency", "recorder_start_successful")
            if ((adapter.host as RecordComponent).getShortVideoContext().getMaxDuration() <= (adapter.host as RecordComponent).shortCaptureMaxDuration) {
                CaptureStatsLogger.mark(CaptureEvent.TT_15S_CAPTURE_START, CapturePhase.BEGIN)
            }
            PerformanceTracker.start("tool_record_start", processInfoProvider.getProcessName(), processInfoProvider.getThreadName(), null, null)
        }

        @JvmStatic
        fun `onChanged$123`(adapter: ObserverAdapter, value: Any?) {
            val event = value as BeautyEvent
            val component = adapter.host as ShortVideoUiComponent
            component.pendingEvent = null
            if (event.type == BeautyEventType.BEAUTY_ON_OFF && event is BeautyToggleEvent) {
                if (event.resetRequired) {
                    BeautyModeHelper.update(component.shortVideoContext)
                }
                BeautyContext.setBeautificationMode(if (event.enabled) 1 else 2)
                if (!(adapter.host as ShortVideoUiComponent).isRestoring()) {
                    ServiceLocator5.get().getBeautyService().setBeautyMode(if (!event.enabled) 2 else 1)
                }
            }
        }

        @JvmStatic
        fun `onChanged$124`(adapter: ObserverAdapter, value: Any?) {
            val event = value as BeautyEvent
            val component = adapter.host as ShortVideoUiComponent
            component.pendingEvent = null
            if (event.type == BeautyEventType.BEAUTY_ON_OFF && event is BeautyToggleEvent) {
                if (event.resetRequired) {
                    BeautyModeHelper.update(component.shortVideoContext)
                }
                BeautyContext.setBeautificationMode(if (event.enabled) 1 else 2)
                if (!(adapter.host as ShortVideoUiComponent).isRestoring()) {
                    ServiceLocator5.get().getBeautyService().setBeautyMode(if (!event.enabled) 2 else 1)
                }
            }
        }

        @JvmStatic
        fun `onChanged$125`(adapter: ObserverAdapter, value: Any?) {
            val scene = adapter.host as ImagePublishFullPagePreviewScene
            val model: VideoPublishEditModel = scene.publishEditModel
            val enterFrom = scene.enterFrom
            PublishEventFactory.logEvent(model, enterFrom ?: "", scene.currentPosition, "preview_full_page", false)
            val previewScene = adapter.host as ImagePublishFullPagePreviewScene
            if (!previewScene.isExiting) {
                previewScene.closedByBack = true
            }
            try {
                previewScene.requireActivity().onKeyDown(4, KeyEvent(0, 4))
            } catch (e: IllegalStateException) {
                ErrorLogger.log(e.message)
            }
            val currentScene = adapter.host as ImagePublishFullPagePreviewScene
            val listener = currentScene.previewListener
            if (listener == null) {
                currentScene.finish()
                return
            }
            listener.onClosePreview()
        }

        @JvmStatic
        fun `onChanged$126`(adapter: ObserverAdapter, value: Any?) {
            if (value as Boolean) {
                val playController = (adapter.host as VideoPublishStickerComponent).getPlayController()
                val data: LiveData<MediaSource3>? = playController?.getMediaSource()
                val mediaSource: MediaSource3? = data?.value
                val commonStickerData: StoryCommonStickerModel = (adapter.host as VideoPublishStickerComponent).getEditModel()
                    .creativeModel.storyEventStickerData.getCommonStickerData()
                (adapter.host as VideoPublishStickerComponent).createCommonSticker(
                    mediaSource, VESize(commonStickerData.getWidth(), commonStickerData.getHeight())
                )
                (adapter.host as VideoPublishStickerComponent).commitSticker()
            }
        }

        @JvmStatic
        fun `onChanged$127`(adapter: ObserverAdapter, value: Any?) {
            (adapter.host as RefreshableComponent).refresh()
        }

        @JvmStatic
        fun `onChanged$128`(adapter: ObserverAdapter, value: Any?) {
            val contentType = (value as ContentTypeChangeEvent).contentType
            val shootTabApi = (adapter.host as StoryShootComponent2).getShootTabApi()
            if (shootTabApi != null && shootTabApi.accepts(contentType)) {
                (adapter.host as StoryShootComponent2).setContentTypeChanged(true)
            }
        }

        @JvmStatic
        fun `onChanged$129`(adapter: ObserverAdapter, value: Any?) {
            val event = value as SelectionEvent
            val component = adapter.host as StoryShootComponent2
            if (component.getDiContainer().contains(StickerApiComponent::class.java)) {
                component.whenReadyOrThrowInternal(
                    component.getDiContainer(), StickerApiComponent::class.java, AwS401S0200000_36_I1(event, component, 61)
                )
            }
        }

        @JvmStatic
        fun `onChanged$13`(adapter: ObserverAdapter, value: Any?) {
            (adapter.host as AddYoursRecordComponent).setAddYoursStickerVisible(true)
        }

        @JvmStatic
        fun `onChanged$130`(adapter: ObserverAdapter, value: Any?) {
            val recordTimestamp = (adapter.host as StoryShootComponent2).recordTimestamp
            recordTimestamp.startTime = System.currentTimeMillis()
            (adapter.host as StoryShootComponent2).onStartRecord()
        }

        @JvmStatic
        fun `onChanged$131`(adapter: ObserverAdapter, value: Any?) {
            val recordPageOptionalConfig: RecordPageOptionalConfig? =
                (adapter.host as StoryShootComponent2).getShortVideoContext().creativeModel.initialModel.recordPageOptionalConfig
            if (recordPageOptionalConfig != null
                && recordPageOptionalConfig.exteriorRecordPageType == ExteriorRecordPageType.PHOTO_SEARCH.getType()
            ) {
                (adapter.host as StoryShootComponent2).getBottomTabApi().setGuideEnabled(false)
            } else {
                (adapter.host as StoryShootComponent2).getBottomTabApi().setGuideEnabled(true)
            }
            val shootTabApi = (adapter.host as StoryShootComponent2).getShootTabApi()
            if (shootTabApi != null) {
                shootTabApi.setEnabled(true)
            }
            (adapter.host as StoryShootComponent2).storyPreferences.storeBoolean("key_story_guide_hint_has_shown", true)
        }

        @JvmStatic
        fun `onChanged$132`(adapter: ObserverAdapter, value: Any?) {
            if ((adapter.host as StoryShootComponent2).getShortVideoContext().getRecordedDuration() <= 0L
                && !(adapter.host as StoryShootComponent2).getShortVideoContext().cameraComponentModel.isRetakeMode
                && !(adapter.host as StoryShootComponent2).getShortVideoContext().cameraComponentModel.isEditorProRecordMode
            ) {
                (adapter.host as StoryShootComponent2).setGuideVisible(true, false)
            }
        }

        @JvmStatic
        fun `onChanged$133`(adapter: ObserverAdapter, value: Any?) {
            (adapter.host as StoryShootComponent2).setGuideVisible(false, false)
        }
    }
}
