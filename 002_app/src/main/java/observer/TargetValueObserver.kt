/*
 * Static callbacks that react to observed value changes by acting on the component stored in the
 * observer's target field. Each callback receives the observer and the new value as Any?, and
 * casts the target to the type it needs: StickerLogicComponent for most, BottomTabHost or
 * StickerContainer2 for a few. A wrong target type, or a value of the wrong type, makes the cast
 * throw. The only state here is target, which must be set before any callback runs. The callbacks
 * otherwise read and change the target's sticker context, handlers, bundles and subscribers.
 * Several callbacks act as pairs, such as record start and stop, enable and disable, or filter on
 * and off, so their effects follow the order in which the observed values change.
 */
package observer

import android.os.BaseBundle
import com.bytedance.creativex.recorder.sticker.core.BaseStickerPresenter
import com.ss.android.ugc.aweme.commerce.InteractiveBrandedEffectInfo
import com.ss.android.ugc.aweme.creative.model.UploadableMobileEffect2
import com.ss.android.ugc.aweme.framework.services.StickerTagChangeData
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.aweme.shortvideo.aigc.abtest.AIGCEffectPathRedesignExperiment
import com.ss.android.ugc.aweme.shortvideo.model.RecordStickerSegmentInfo
import com.ss.android.ugc.aweme.shortvideo.model.asBundle
import com.ss.android.ugc.aweme.sticker.model.FaceStickerBean
import com.ss.android.ugc.aweme.sticker.presenter.handler.AudioGraphStickerHandler
import com.ss.android.ugc.aweme.sticker.presenter.handler.StickerVideoStatusHandler
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.StickerLogicComponent
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.DiyPropParser
import app.ui.ActionMsgFactory
import app.ui.ApiBinder
import app.ui.AppCoroutineScope
import common.AppLogger
import app.ui.AudioRecordOpener
import app.ui.BottomTabHost
import app.ui.CameraRequest
import common.CameraStickerHandlerImpl
import app.ui.ClearStickerAction
import app.ui.ClickEvent6
import app.ui.ClipListState
import common.CoroutineLauncher
import app.ui.DefaultDispatcher
import app.ui.EffectApplier2
import app.ui.EffectCategoryHelper
import app.ui.EffectClickInfo
import app.ui.EffectFilter
import app.ui.EffectRecordingTask
import app.ui.EffectSessionHolder
import app.ui.EffectTagChecker
import app.ui.EventFactory6
import app.ui.EventSubscriber
import app.ui.EventType14
import app.ui.ExperimentFlag10
import app.ui.FilterStickerAction
import app.ui.LoadStickerAction
import app.ui.ModeChangeEvent
import app.ui.MuteStickerAction
import app.ui.PauseStickerAction
import app.ui.RecordFeatureGate
import app.ui.RecordModeState
import app.ui.SelectionEvent4
import app.ui.StickerAnimItem
import app.ui.StickerBinding
import app.ui.StickerConnector
import app.ui.StickerContainer2
import app.ui.StickerSaveParams
import app.ui.StickerSession
import app.ui.StickerTypeChecker2
import app.ui.TabOrder
import common.TabState
import app.ui.TaskExecutor
import common.ViewUtils
import app.ui.ValueObserver
import kotlin.jvm.internal.AwS554S0100000_20_I1
import stickeraction.EmptyAction

// Observer callbacks that pass value changes on to the recorder component held in target.
open class TargetValueObserver : ValueObserver {
    /**
     * Every callback casts this to the component type it expects, so a null or mismatched target
     * throws instead of being skipped.
     */
    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        fun onChanged455(observer: TargetValueObserver, newValue: Any?) {
            // newValue must be a non-null Boolean. True enables the audio graph handler and false
            // disables it, and a null handler makes either branch do nothing.
            if (newValue as Boolean) {
                (observer.target as StickerLogicComponent).audioGraphHandler?.handleEnabled()
            } else {
                (observer.target as StickerLogicComponent).audioGraphHandler?.handleDisabled()
            }
        }

        /**
         * Behaves the same as onChanged455.
         */
        @JvmStatic
        fun onChanged456(observer: TargetValueObserver, newValue: Any?) {
            if (newValue as Boolean) {
                (observer.target as StickerLogicComponent).audioGraphHandler?.handleEnabled()
            } else {
                (observer.target as StickerLogicComponent).audioGraphHandler?.handleDisabled()
            }
        }

        @JvmStatic
        fun onChanged457(observer: TargetValueObserver, newValue: Any?) {
            // True always requests the camera with all three flags false. False requests it with
            // the first flag true, but only when nothing blocks the request.
            val targetValue = observer.target as StickerLogicComponent
            if (newValue as Boolean) {
                targetValue.effectApiComponent.requestCamera(CameraRequest(false, false, false))
            } else if (targetValue.shortVideoContext.shootMode == 16) {
                if (!targetValue.shortVideoContext.creativeModel.recordEffectModel.isStoryRecording
                    && targetValue.recordControlApi.isRecording().getValue() == false
                ) {
                    val mMusicDelegate = targetValue.musicPlayDelegate
                    if (mMusicDelegate != null) {
                        val playingState = mMusicDelegate.playingState
                        if (playingState != null && playingState.getValue() == true) {
                            // Playing music ends the callback without a camera request. For
                            // example, in mode 16 with no story recording and no recording but
                            // music playing, nothing is requested.
                            return
                        }
                    }

                    targetValue.effectApiComponent.requestCamera(CameraRequest(true, false, false))
                }
            } else if (targetValue.recordControlApi.isRecording().getValue() == false) {
                val mMusicDelegate = targetValue.musicPlayDelegate
                if (mMusicDelegate != null) {
                    val playingState = mMusicDelegate.playingState
                    if (playingState != null && playingState.getValue() == true) {
                        return
                    }
                }

                targetValue.effectApiComponent.requestCamera(CameraRequest(true, false, false))
            }
        }

        @JvmStatic
        fun onChanged458(observer: TargetValueObserver, newValue: Any?) {
            val logicComponent = observer.target as StickerLogicComponent
            // When nothing has been recorded yet and a graph is active, the handler is reset with
            // a toast and then released, in that order. Otherwise an active graph is restarted
            // instead of being torn down.
            if (logicComponent.shortVideoContext.recordedDuration() == 0L && AudioGraphStickerHandler.activeGraph != null) {
                logicComponent.audioGraphHandler?.let {
                    it.reset(isNeedShowToast = true)
                }
                logicComponent.audioGraphHandler?.release()
            } else {
                logicComponent.audioGraphHandler?.let {
                    if (AudioGraphStickerHandler.activeGraph != null) {
                        // The restart needs both a non-null handler and a non-null active graph.
                        // If either is missing, nothing happens.
                        it.graphController.restart()
                    }
                }
            }
        }

        @JvmStatic
        fun onChanged459(observer: TargetValueObserver, newValue: Any?) {
            (observer.target as StickerLogicComponent).updateAr(newValue as Boolean)
        }

        /**
         * Here the target is a BottomTabHost, and newValue must be a TabState.
         */
        @JvmStatic
        fun onChanged46(observer: TargetValueObserver, newValue: Any?) {
            (observer.target as BottomTabHost).updateTabState(newValue as TabState)
        }

        @JvmStatic
        fun onChanged460(observer: TargetValueObserver, newValue: Any?) {
            val logicComponent = observer.target as StickerLogicComponent
            // This flag stays true until onChanged462 sets it back to false, so the two calls
            // bracket a period in which the filter is on.
            logicComponent.stickerCoreLogic?.eventHandlerFilter = true
            logicComponent.syncStickerState()
            // The selection is read after syncStickerState, so it reflects the state that was just
            // synced.
            val lastEffect = logicComponent.stickerContext.selectionLiveData.currentEffectLiveData.value as Effect?
            if (AIGCEffectPathRedesignExperiment.isEnabled() && lastEffect !== null && EffectFilter.isFilterEffect(lastEffect)) {
                // The mode flag is true only in the story or photo tab while tracking is not
                // active. For example, the photo tab with tracking active gives false. The event
                // is posted only when the experiment is on and the last effect is a filter effect.
                val event = ModeChangeEvent(
                    RecordModeState(
                        (
                                if (logicComponent.shortVideoContext.isStoryOrPhotoTab && !logicComponent.isTrackingActive)
                                    true
                                else
                                    false
                                )
                    )
                )
                logicComponent.stickerSignalBus.onEvent(event)
            }
        }

        @JvmStatic
        fun onChanged461(observer: TargetValueObserver, newValue: Any?) {
            // The changed value is ignored, and only the target is bound.
            ApiBinder.bind(observer.target as StickerLogicComponent)
        }

        @JvmStatic
        fun onChanged462(observer: TargetValueObserver, newValue: Any?) {
            (observer.target as StickerLogicComponent).stickerCoreLogic?.eventHandlerFilter = false
        }

        /**
         * newValue must be a Long and is narrowed with toInt, so values outside the Int range
         * wrap. For example, 4294967297L becomes 1.
         */
        @JvmStatic
        fun onChanged463(observer: TargetValueObserver, newValue: Any?) {
            (observer.target as StickerLogicComponent).cameraStickerHandler.update((newValue as Long).toInt())
        }

        /**
         * The value is ignored, and the handler is rebound to the component's current
         * shortVideoContext.
         */
        @JvmStatic
        fun onChanged464(observer: TargetValueObserver, newValue: Any?) {
            (observer.target as StickerLogicComponent).cameraStickerHandler.bindContext(
                (observer.target as StickerLogicComponent).shortVideoContext
            )
        }

        @JvmStatic
        fun onChanged465(observer: TargetValueObserver, newValue: Any?) {
            // Fills the event's two bundles with details of the current sticker, then clears the
            // camera handler's selected item at the end.
            val recordEvent = newValue as SelectionEvent4
            val targetValue = observer.target as StickerLogicComponent
            if (StickerTypeChecker2.isPhotoSticker(EffectApplier2.getApplier(targetValue)) || DiyPropParser.isDiyProp(EffectApplier2.getApplier(targetValue))) {
                // The media size is added only for photo stickers or DIY props. The picture count
                // and tab id are added for every sticker.
                recordEvent.eventBundle.putInt("upload_type_sticker_media_size", targetValue.uploadMediaSize)
            }
            recordEvent.extraBundle.putInt("prop_customized_pic_cnt", targetValue.stickerCount)

            val bundle = recordEvent.extraBundle
            ViewUtils.putValue("prop_tab_id", targetValue.propTab?.id, bundle)

            val currentSticker = targetValue.currentFaceSticker()

            val clickInfo = targetValue.stickerContext.selectionLiveData.clickInfoLiveData.value as EffectClickInfo?
            val tabOrder = targetValue.stickerContext.selectionLiveData.tabOrderLiveData.value as TabOrder?
            if (clickInfo != null) {
                // Tab order and position are written only when the click is not disabled, came
                // from a tab or a recommendation, and a real sticker is current. For example, a
                // recommended click with a null tabOrder whose effect matches writes only
                // imprPosition.
                if (!clickInfo.disabled && (tabOrder != null || clickInfo.recommended) && currentSticker != FaceStickerBean.NONE && currentSticker != null) {
                    val effect = clickInfo.effect
                    // The clicked effect must be the current sticker, compared by resource id. A
                    // click on some other effect adds no position data.
                    if (effect?.resourceId == currentSticker.resourceID) {
                        val eventBundle: BaseBundle = recordEvent.eventBundle
                        if (tabOrder != null) {
                            eventBundle.putInt("tabOrder", tabOrder.index)
                        }
                        eventBundle.putInt("imprPosition", clickInfo.position)
                    }
                }
            } else if (EffectCategoryHelper.isMatching(targetValue.stickerContext, EffectApplier2.getApplier(targetValue))
                && targetValue.stickerContext.pageIndex != -1
            ) {
                // When there is no click info, the fallback uses the context's page index and its
                // zero-based position plus one, so position 0 is reported as 1. It is skipped when
                // pageIndex is -1.
                val eventBundle: BaseBundle = recordEvent.eventBundle
                val presenter: BaseStickerPresenter = targetValue
                eventBundle.putInt("tabOrder", presenter.stickerContext.pageIndex)
                eventBundle.putInt("imprPosition", presenter.stickerContext.currentPosition() + 1)
            }

            (targetValue.cameraStickerHandler as CameraStickerHandlerImpl).selectedItem = null
        }

        @JvmStatic
        fun onChanged466(observer: TargetValueObserver, newValue: Any?) {
            val targetValue = observer.target as StickerLogicComponent
            // Upload work happens only for photo or DIY stickers with a positive upload count. A
            // count of 0 leaves everything untouched, including the reset below.
            val uploadMediaSize = targetValue.uploadMediaSize
            if ((StickerTypeChecker2.isPhotoSticker(EffectApplier2.getApplier(targetValue)) || DiyPropParser.isDiyProp(EffectApplier2.getApplier(targetValue))) && uploadMediaSize > 0) {
                // 开关：RecordFeatureGate
                if (RecordFeatureGate.isEnabled()) {
                    // The photo list and the current sticker must both be non-null. The sticker is
                    // cast to StickerSession, so any other sticker type throws here.
                    targetValue.photoStickerList?.let { images ->
                        targetValue.effectApiComponent.currentSticker()?.let { effect ->
                            val session = effect as StickerSession
                            if (images.isNotEmpty()) {
                                val binding = StickerBinding(
                                    session,
                                    session.keyword.orEmpty(),
                                    true
                                )
                                // The task gets the session, the images, and a binding built from
                                // the session keyword. A null keyword becomes an empty string.
                                val callable = StickerCallable(
                                    session,
                                    images,
                                    binding,
                                    1
                                )
                                // The task is submitted only for a non-empty image list, but the
                                // upload count below is reset in every case that passes the outer
                                // check.
                                TaskExecutor.submit(callable)
                            }
                        }
                    }
                }

                // 关闭开关或已提交任务后，统一重置上传计数
                targetValue.uploadMediaSize = 0
            }
        }

        @JvmStatic
        fun onChanged467(observer: TargetValueObserver, newValue: Any?) {
            // newValue must be a non-null StickerTagChangeData.
            val stickerTagChangeData = newValue as StickerTagChangeData
            (observer.target as StickerLogicComponent).stickerContext.apply {
                // Inside apply, selectedEffectId resolves on stickerContext, so the context's own
                // selected effect id becomes the panel title and the tab key becomes the category
                // id.
                this.panelTitle = selectedEffectId
                categoryId = stickerTagChangeData.tabKey
            }
        }

        @JvmStatic
        fun onChanged468(observer: TargetValueObserver, newValue: Any?) {
            // The save params may be null for the IBE and segment steps, but the non-null
            // assertion at the end throws if they are null.
            val saveParams = newValue as StickerSaveParams?
            val logicComponent = (observer.target as StickerLogicComponent)
            val ibeInfo: InteractiveBrandedEffectInfo? =
                logicComponent.shortVideoContext.creativeModel.commerceModel.ibeContext.metadata
            // The IBE info is written as JSON only when the info, the params and their bundle are
            // all present.
            if (ibeInfo != null && saveParams != null) {
                val ibeBundle = saveParams.bundle
                if (ibeBundle != null) {
                    ViewUtils.putValue("extra_key_ibe_info", ActionMsgFactory.toJson(ibeInfo), ibeBundle)
                }
            }
            val source = logicComponent.currentSource()
            // Segment sources mark the bundle with RecordStickerSegmentInfo(true). A null bundle
            // is passed through as it is.
            if (EffectTagChecker.isSegmentSource(source)) {
                RecordStickerSegmentInfo(true).asBundle(saveParams?.bundle)
            }
            // 记录当前允许同时存在的道具信息，
            val bundle = saveParams!!.bundle
            // Stores the extraParams values joined by commas. For example, the values a and b
            // become "a,b".
            ViewUtils.putValue(
                "stackable_item_list",
                logicComponent.extraParams.values.joinToString(","),
                bundle
            )
        }

        @JvmStatic
        fun onChanged469(observer: TargetValueObserver, newValue: Any?) {
            // The comparison with true means null and false both do nothing.
            if (newValue == true) (observer.target as StickerLogicComponent).reloadStickers()
        }

        @JvmStatic
        fun onChanged47(observer: TargetValueObserver, newValue: Any?) {
            // A null clip state changes nothing. Segments or a nonzero duration hide the tab and
            // return right away.
            val clipState = newValue as ClipListState?
            if (clipState != null) {
                if (clipState.segments.isNotEmpty() || clipState.duration != 0L) {
                    (observer.target as BottomTabHost).showBottomTab(false)
                    return
                }
                // The tab is shown only outside retake and editor-pro record modes, and only when
                // showTab is set. In every other case it keeps its current visibility. For
                // example, no segments, zero duration and retake mode leave the tab as it is.
                if (!(observer.target as BottomTabHost).shortVideoContext.cameraComponentModel.isRetakeMode
                    && !(observer.target as BottomTabHost).shortVideoContext.cameraComponentModel.isEditorProRecordMode
                    && clipState.showTab
                ) {
                    (observer.target as BottomTabHost).showBottomTab(true)
                }
            }
        }

        /**
         * Hides the shoot tips only if they exist, and the value is ignored.
         */
        @JvmStatic
        fun onChanged470(observer: TargetValueObserver, newValue: Any?) {
            (observer.target as StickerLogicComponent).shootTips?.hide()
        }

        @JvmStatic
        fun onChanged471(observer: TargetValueObserver, newValue: Any?) {
            // True registers EmptyAction on the cache's subscriber and flushes it. False connects
            // the cache with EmptyAction only when the context has neither a fixed nor a preset
            // sticker.
            if (newValue as Boolean) {
                val cache = (observer.target as StickerLogicComponent).stickerContext.stickerRepository.cache()
                val action = EmptyAction.instance
                val uw: EventSubscriber = cache.eventSubscriber()
                uw.register(action)
                uw.flush()
            } else {
                val logicComponent = observer.target as StickerLogicComponent
                val cache = logicComponent.stickerContext.stickerRepository.cache()
                val action = EmptyAction.instance
                val shortVideoContext: ShortVideoContext = logicComponent.shortVideoContext
                if (!shortVideoContext.hasFixedSticker() && !shortVideoContext.hasPresetSticker()) {
                    StickerConnector.connect(cache, action)
                }
            }
        }

        /**
         * Behaves the same as onChanged471.
         */
        @JvmStatic
        fun onChanged472(observer: TargetValueObserver, newValue: Any?) {
            if (newValue as Boolean) {
                val cache = (observer.target as StickerLogicComponent).stickerContext.stickerRepository.cache()
                val action = EmptyAction.instance
                val uw: EventSubscriber = cache.eventSubscriber()
                uw.register(action)
                uw.flush()
            } else {
                val logicComponent = observer.target as StickerLogicComponent
                val cache = logicComponent.stickerContext.stickerRepository.cache()
                val action = EmptyAction.instance
                val shortVideoContext: ShortVideoContext = logicComponent.shortVideoContext
                if (!shortVideoContext.hasFixedSticker() && !shortVideoContext.hasPresetSticker()) {
                    StickerConnector.connect(cache, action)
                }
            }
        }

        @JvmStatic
        fun onChanged473(observer: TargetValueObserver, newValue: Any?) {
            // True registers seven actions and then flushes once. False takes the path below,
            // which unregisters a single listener built from the component and flushes.
            if (newValue as Boolean) {
                val uw = (observer.target as StickerLogicComponent).stickerContext.stickerRepository.cache().eventSubscriber()
                uw.register(ClickEvent6())
                uw.register(MuteStickerAction.instance)
                uw.register(LoadStickerAction())
                uw.register(ClearStickerAction.instance)
                uw.register(PauseStickerAction.instance)
                uw.register(EmptyAction.instance)
                uw.register(FilterStickerAction())
                // Flushing after all seven registrations applies them together. The return keeps
                // the unregister path from running.
                uw.flush()
                return
            }
            val cache = (observer.target as StickerLogicComponent).stickerContext.stickerRepository.cache()
            val logicComponent = (observer.target as StickerLogicComponent)

            val uw: EventSubscriber = cache.eventSubscriber()
            uw.unregister(AwS554S0100000_20_I1(logicComponent, 421))
            uw.flush()
        }

        @JvmStatic
        fun onChanged474(observer: TargetValueObserver, newValue: Any?) {
            // Opens audio recording with an event of type AUDIO_RECORD_OPEN_PROP built with a null
            // second argument. The value is ignored.
            AudioRecordOpener.open(observer.target as StickerLogicComponent, EventFactory6.factory.create(EventType14.AUDIO_RECORD_OPEN_PROP, null))
        }

        @JvmStatic
        fun onChanged475(observer: TargetValueObserver, newValue: Any?) {
            val logicComponent = (observer.target as StickerLogicComponent)
            // Stickers reload only when a refresh is pending. The changed value itself is not
            // read.
            if (logicComponent.pendingRefresh) {
                logicComponent.reloadStickers()
            }
        }

        @JvmStatic
        fun onChanged476(observer: TargetValueObserver, newValue: Any?) {
            // Here the target is a StickerContainer2. Only false stops items, and it stops just
            // animated items that are currently playing.
            if (newValue == false) {
                val displayedItems = (observer.target as StickerContainer2).stickerItems
                displayedItems.forEach {
                    if (it is StickerAnimItem && it.isAnimating) it.setPlaying(false)
                }
            }
        }

        @JvmStatic
        fun onChanged477(observer: TargetValueObserver, newValue: Any?) {
            val logicComponent = (observer.target as StickerLogicComponent)
            // Panel observation starts only when no preset effect id is set.
            if (logicComponent.presetEffectId == null) {
                logicComponent.observePanelStart()
            }
        }

        /**
         * The filter is cleared with a null argument for every change, whatever the value.
         */
        @JvmStatic
        fun onChanged478(observer: TargetValueObserver, newValue: Any?) {
            (observer.target as StickerLogicComponent).stickerFilterHandler.clearFilter(null)
        }

        @JvmStatic
        fun onChanged479(observer: TargetValueObserver, newValue: Any?) {
            // Works like onChanged477, but only when the value is true.
            if (newValue == true) {
                val logicComponent = (observer.target as StickerLogicComponent)
                if (logicComponent.presetEffectId == null) {
                    logicComponent.observePanelStart()
                }
            }
        }

        /**
         * Hides the bottom tab on every change, whatever the value.
         */
        @JvmStatic
        fun onChanged48(observer: TargetValueObserver, newValue: Any?) {
            (observer.target as BottomTabHost).showBottomTab(false)
        }

        @JvmStatic
        fun onChanged480(observer: TargetValueObserver, newValue: Any?) {
            // On record start, all three of effect, uploadable effect and config must be non-null.
            // A stored status of 0 handles the effect at once with both flags false.
            val controller = (observer.target as StickerLogicComponent).stickerFilterHandler
            AppLogger.d("MET-OWEN", "onRecordStart")
            val effect: Effect? = controller.currentEffect
            val uploadableEffect: UploadableMobileEffect2? = controller.uploadableEffect
            val effectConfig = controller.effectConfig
            if (effect != null && effectConfig != null && uploadableEffect != null) {
                val effectState = controller.effectStates[uploadableEffect.effectId]
                if (effectState != null) {
                    val status = effectState.status
                    if (status != null && status == 0) {
                        controller.handleRecordEffect(effect, uploadableEffect, effectConfig, false, false, null)
                        // The return skips the background task, so an effect with status 0 is
                        // never handled twice.
                        return
                    }
                }
                // A missing state, a null status, or any status other than 0 runs
                // EffectRecordingTask on the global scope with the default dispatcher. The job is
                // kept in controller.jobs.
                val job = CoroutineLauncher.launch(
                    AppCoroutineScope.global,
                    DefaultDispatcher.dispatcher,
                    null,
                    EffectRecordingTask(controller, uploadableEffect, effectConfig, effect, null),
                    2
                )
                controller.jobs.add(job)
            }
        }

        @JvmStatic
        fun onChanged481(observer: TargetValueObserver, newValue: Any?) {
            // On record stop, handleRecordEffect runs with the first flag true only when the
            // stored status is 1. Otherwise nothing happens, and no task is launched.
            val controller = (observer.target as StickerLogicComponent).stickerFilterHandler
            AppLogger.d("MET-OWEN", "onRecordStop")
            val effect: Effect? = controller.currentEffect
            val uploadableEffect: UploadableMobileEffect2? = controller.uploadableEffect
            val effectConfig = controller.effectConfig
            if (effect != null && effectConfig != null && uploadableEffect != null) {
                val effectState = controller.effectStates[uploadableEffect.effectId]
                if (effectState != null) {
                    val status = effectState.status
                    if (status != null && status == 1) {
                        controller.handleRecordEffect(effect, uploadableEffect, effectConfig, true, false, null)
                    }
                }
            }
        }

        @JvmStatic
        fun onChanged482(observer: TargetValueObserver, newValue: Any?) {
            // Resets with a toast and then releases on every change, without the duration and
            // active-graph checks of onChanged458.
            val logicComponent = observer.target as StickerLogicComponent
            logicComponent.audioGraphHandler?.let {
                it.reset(isNeedShowToast = true)
            }
            logicComponent.audioGraphHandler?.release()
        }

        /**
         * Clears the exported effects list for each change, whatever the value.
         */
        @JvmStatic
        fun onChanged483(observer: TargetValueObserver, newValue: Any?) {
            (observer.target as StickerLogicComponent).stickerFilterHandler.videoContext.creativeModel.mobileEffectsModel2.exportedEffects.clear()
        }

        @JvmStatic
        fun onChanged484(observer: TargetValueObserver, newValue: Any?) {
            // Acts only when a handler exists and its current effect is a video sticker. True
            // pauses playback.
            val handler: StickerVideoStatusHandler? = (observer.target as StickerLogicComponent).videoStatusHandler
            if (handler != null) {
                val booleanValue = newValue as Boolean
                if (EffectTagChecker.isVideoSticker(handler.currentEffect)) {
                    if (booleanValue) {
                        handler.videoPlayer.pause()
                    } else {
                        // False first clears paused, then restarts the player only when playState
                        // equals 1. Any other playState leaves it stopped.
                        handler.paused = false
                        if (handler.playState == 1) {
                            handler.videoPlayer.start()
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onChanged485(observer: TargetValueObserver, newValue: Any?) {
            // Reapplies the context's last effect with the flag false. onChanged486 does the same
            // with the flag true.
            val logicComponent = (observer.target as StickerLogicComponent)
            logicComponent.videoCallbackHolder?.applyFilter(logicComponent.stickerContext.lastEffect, false)
        }

        @JvmStatic
        fun onChanged486(observer: TargetValueObserver, newValue: Any?) {
            val logicComponent = (observer.target as StickerLogicComponent)
            logicComponent.videoCallbackHolder?.applyFilter(logicComponent.stickerContext.lastEffect, true)
        }

        @JvmStatic
        fun onChanged487(observer: TargetValueObserver, newValue: Any?) {
            val targetValue = observer.target as StickerLogicComponent

            // The value is cast to Boolean?, so null is accepted and only true refreshes the
            // panel.
            if ((newValue as Boolean?) == true) {
                targetValue.refreshStickerPanel()
            }
        }

        @JvmStatic
        fun onChanged488(observer: TargetValueObserver, newValue: Any?) {
            val logicComponent = observer.target as StickerLogicComponent
            val effect = logicComponent.stickerContext.lastEffect
            // Records the last effect under "record_video" only when it exists, its resources are
            // loaded, and ExperimentFlag10 returns 2.
            if (effect != null && logicComponent.stickerContext.resourceLoader.isLoaded && ExperimentFlag10.value() == 2) {
                EffectSessionHolder.record(effect, "record_video")
            }
        }

        @JvmStatic
        fun onChanged489(observer: TargetValueObserver, newValue: Any?) {
            // A null volume returns early. Any other Double is applied only while a background
            // video is set.
            when (val volume = newValue as Double?) {
                null -> return
                else -> {
                    if ((observer.target as StickerLogicComponent).cameraComponentModel.curBackgroundVideo != null) {
                        (observer.target as StickerLogicComponent).stickerHandlerResult.setBackgroundVolume(volume)
                    }
                }
            }
        }
    }
}
