package Y

import X.AccountLoginHelper
import X.ActionGuard
import X.AnimationEvent
import X.BarColor
import X.BottomTabHost
import X.CameraBinder
import X.CameraSpecState
import X.CarouselPanelComponent
import X.CarouselPresenter
import X.CarouselPropItem
import X.ControlProgressChecker
import X.CoroutineLauncher
import X.DispatcherRegistry
import X.DisturbingStickerWarningComponent
import X.EffectApplier
import X.EffectCarouselBottomComponent
import X.EffectLogConfig
import X.EffectLogger
import X.EffectSourceComponent
import X.EffectToBeanConverter
import X.FavoriteLog
import X.FeatureState
import X.FollowEffectItem
import X.FullWidthFlags
import X.ImageEditSceneCallback
import X.InitialStateComponent
import X.IoDispatcher
import X.LifecycleHost
import X.MobileEffectComponent
import X.MutableValueHolder
import X.OpenEditPageLoginCallback
import X.RecordMode
import X.RecordMusicComponent
import X.RecordStickerComponent
import X.SaveDataLoginCallback
import X.ServiceLocator
import X.SettingsManager
import X.SkipAigcLoadTask
import X.StickerCarouselComponent
import X.StickerEvent
import X.StickerNoticeCallback
import X.StickerNoticeHandler
import X.StickerSelectedEvent
import X.StickerStateReset
import X.StickerStateShow
import X.StickerStateStop
import X.UnknownStateException
import X.ValueObserver
import X.ValueSubject
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.image.ui.ImageEditRootScene
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.sticker.presenter.handler.AudioGraphStickerHandler
import com.ss.android.ugc.aweme.ttep.TTEPEffectPreviewActivity
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.sticker.StickerLogicComponent
import com.ss.android.ugc.gamora.recorder.voicechange.slideslip.SlideSlipVoiceChangePresenter
import com.ss.android.ugc.slideslip.RecordSlideComponent
import com.ss.android.ugc.slideslip.SlideSlipCarouselComponent
import com.ss.android.ugc.slideslip.fullwidthhorizontal.FullWidthEffectCarouselComponent
import com.ss.android.ugc.tools.infosticker.repository.internal.GifEntranceBannerController
import kotlin.Pair
import kotlin.jvm.internal.AFwS141S0000000_20_I1
import kotlin.jvm.internal.AFwS185S0000000_20_I1
import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1
import panel.core.StickerApiComponent

/*
 * Change handlers that receive values from observed sources and act on the
 * object held in the target field, pushing updates to the bottom tab, sticker,
 * carousel, record slide and image edit components.
 */
open class TargetObserver : ValueObserver {
    /**
     * The object that the change handlers act on.
     */
    @JvmField
    var target: Any? = null

    companion object {

        @JvmStatic
        fun onChanged49(observer: TargetObserver, value: Any?) {
            val host = observer.target as BottomTabHost
            if (host.shortVideoContext.getRecordedDuration() <= 0L
                && !host.shortVideoContext.cameraComponentModel.isRetakeMode
                && !host.shortVideoContext.cameraComponentModel.isEditorProRecordMode
            ) {
                host.showBottomTab(true)
            }
        }

        @JvmStatic
        fun onChanged490(observer: TargetObserver, value: Any?) {
            val enabled = value as Boolean?
            val handler = (observer.target as StickerLogicComponent).audioGraphStickerHandler
            if (handler != null) {
                AudioGraphStickerHandler.update(handler, null, enabled, false, 5)
            }
        }

        @JvmStatic
        fun onChanged491(observer: TargetObserver, value: Any?) {
            if (value == true && (observer.target as ActionGuard).condition.invoke()) {
                (observer.target as ActionGuard).action.invoke()
            }
        }

        @JvmStatic
        fun onChanged492(observer: TargetObserver, value: Any?) {
            val discoverApi = (observer.target as MobileEffectComponent).effectDiscoverApi
            if (discoverApi != null) {
                discoverApi.notifyEffectUpdated()
            }
        }

        @JvmStatic
        fun onChanged493(observer: TargetObserver, value: Any?) {
            val component = observer.target as RecordStickerComponent
            if (value == StickerStateReset) {
                component.reset()
                return
            }
            if (value == StickerStateShow) {
                if (component.stickerApiComponent.visibilityState.value != true) {
                    component.setStickerMode(true)
                } else {
                    // 待面板关闭后再设置贴纸模式
                    component.pendingStickerMode = true
                    // 面板已打开，先关闭
                    component.stickerApiComponent.run {
                        // 隐藏贴纸面板
                        stickerPanel?.hide()
                    }
                }
                return
            }
            if (value == StickerStateStop) {
                component.removeStickerScenes()
                return
            }
            throw UnknownStateException()
        }

        @JvmStatic
        fun onChanged494(observer: TargetObserver, value: Any?) {
            val component = observer.target as RecordStickerComponent
            component.setStickerMode(false)
        }

        @JvmStatic
        fun onChanged495(observer: TargetObserver, value: Any?) {
            val component = observer.target as RecordStickerComponent
            if (component.stickerApiComponent.modeState.value != StickerStateShow) {
                component.setStickerMode(false)
            }
        }

        @JvmStatic
        fun onChanged496(observer: TargetObserver, value: Any?) {
            val component = observer.target as RecordStickerComponent
            if (component.pendingStickerMode && value == false) {
                component.pendingStickerMode = false
                component.setStickerMode(true)
            }
        }

        @JvmStatic
        fun onChanged497(observer: TargetObserver, value: Any?) {
            val scope = (observer.target as RecordStickerComponent).lifecycleScope
            val defaultDispatcher = DispatcherRegistry.defaultDispatcher
            CoroutineLauncher.launch(
                scope,
                IoDispatcher.dispatcher,
                null,
                SkipAigcLoadTask(observer.target as RecordStickerComponent, null),
                2
            )
        }

        @JvmStatic
        fun onChanged498(observer: TargetObserver, value: Any?) {
            val effect = value as Effect?
            val binder = observer.target as CameraBinder
            if (!binder.cameraComponent.isRecordingNow()) {
                if (!binder.cameraComponent.cameraComponentModel.isEditorProRecordMode) {
                    binder.bindEffect(EffectToBeanConverter.convert(effect), EffectApplier.apply(binder.cameraSource))
                    binder.audioSession?.pauseAudio()
                    if (binder.cameraComponent.creativeModel.musicBuzModel.extractAVMusic() != null) {
                        binder.audioSession?.setVolume(false)
                    }
                }
            }
        }

        @JvmStatic
        fun onChanged499(observer: TargetObserver, value: Any?) {
            val event = value as StickerEvent?
            if (event is StickerSelectedEvent) {
                val handler = (observer.target as DisturbingStickerWarningComponent).stickerApi
                    .findHandler(AFwS185S0000000_20_I1.`get$arr$`(246))
                val noticeHandler = handler as? StickerNoticeHandler
                if (noticeHandler != null) {
                    val arrayValue = AFwS141S0000000_20_I1.`get$arr$`(370)
                    (observer.target as DisturbingStickerWarningComponent).requestStickerPanel(
                        event.sticker.type,
                        arrayValue,
                        StickerNoticeCallback(noticeHandler)
                    )
                }
            }
        }

        @JvmStatic
        fun onChanged5(observer: TargetObserver, value: Any?) {
            val component = observer.target as StickerApiComponent
            val pageId = TTEPEffectPreviewActivity._pnsPageId
            component.onStickerStop()
        }

        @JvmStatic
        fun onChanged50(observer: TargetObserver, value: Any?) {
            (observer.target as BottomTabHost).showBottomTab(false)
        }

        @JvmStatic
        fun onChanged500(observer: TargetObserver, value: Any?) {
            val shortVideoContext = (observer.target as RecordMusicComponent).shortVideoContext
            shortVideoContext?.creativeModel?.reuseAwemeTTSAndVCRefIDsModel?.curMusicTTSRedIDs =
                ArrayList()
        }

        @JvmStatic
        fun onChanged501(observer: TargetObserver, value: Any?) {
            if (value as Boolean) {
                val shortVideoContext = (observer.target as RecordMusicComponent).shortVideoContext
                val disableAudioChange =
                    shortVideoContext?.creativeModel?.reuseAwemeTTSAndVCRefIDsModel?.originMusicRemoveTTS
                if (disableAudioChange == true) {
                    return
                }
                val component = observer.target as RecordMusicComponent
                component.pendingMusicId = component.shortVideoContext?.musicId
                component.refreshMusic()
            }
        }

        @JvmStatic
        fun onChanged502(observer: TargetObserver, value: Any?) {
            val enabled = value as Boolean?
            if (ControlProgressChecker.check((observer.target as SlideSlipVoiceChangePresenter).lazyControlProgressConfig)) {
                val presenter = observer.target as SlideSlipVoiceChangePresenter
                if (presenter.diContainer.hasService(LifecycleHost::class.java)) {
                    presenter.whenReadyOrThrowInternal(
                        presenter.diContainer,
                        LifecycleHost::class.java,
                        AwS554S0100000_20_I1(enabled, 442)
                    )
                }
            } else {
                val lifecycleHost = (observer.target as SlideSlipVoiceChangePresenter).controlProgressApi
                if (lifecycleHost != null) {
                    lifecycleHost.applyState(enabled)
                }
            }
        }

        @JvmStatic
        fun onChanged503(observer: TargetObserver, value: Any?) {
            if (value as Boolean) {
                (observer.target as SlideSlipCarouselComponent).openCarousel()
            } else {
                (observer.target as SlideSlipCarouselComponent).closeCarousel()
            }
        }

        @JvmStatic
        fun onChanged504(observer: TargetObserver, value: Any?) {
            FavoriteLog.log("Camera first frame event received, loading favorite stickers now")
            (observer.target as EffectCarouselBottomComponent).loadFavoriteStickers()
        }

        @JvmStatic
        fun onChanged505(observer: TargetObserver, value: Any?) {
            val featureState = value as FeatureState
            if (featureState.state == CameraSpecState.COVER_LOADED) {
                (observer.target as EffectCarouselBottomComponent).runWhenReady(AwS554S0100000_20_I1(featureState, 452))
            }
        }

        @JvmStatic
        fun onChanged506(observer: TargetObserver, value: Any?) {
            val enabled = value as Boolean?
            (observer.target as EffectCarouselBottomComponent).runWhenReady(AwS554S0100000_20_I1(enabled, 456))
        }

        @JvmStatic
        fun onChanged507(observer: TargetObserver, value: Any?) {
            if (value as Boolean) {
                val component = observer.target as EffectCarouselBottomComponent
                component.currentEffect?.let { component.updateEffect(it) }
            }
        }

        @JvmStatic
        fun onChanged508(observer: TargetObserver, value: Any?) {
            val number = value as Int?
            (observer.target as EffectCarouselBottomComponent).runWhenReady(AwS554S0100000_20_I1(number, 459))
        }

        @JvmStatic
        fun onChanged509(observer: TargetObserver, value: Any?) {
            val component = observer.target as InitialStateComponent
            if (component.stateFlow.value == null) {
                (component.stateFlow as MutableValueHolder).value = value
            }
        }

        @JvmStatic
        fun onChanged51(observer: TargetObserver, value: Any?) {
            if (value as Boolean) {
                (observer.target as BottomTabHost).showBottomTab(false)
            }
        }

        @JvmStatic
        fun onChanged510(observer: TargetObserver, value: Any?) {
            var color: Any?
            if (RecordMode.isCameraMode(value)) {
                color = BarColor.WHITE
            } else {
                if (value != null) {
                    if (!RecordMode.isRetakeMode(value)) {
                        color = BarColor.RED
                        ((observer.target as CarouselPresenter).barColor as ValueSubject).onNext(color)
                        return
                    }
                    color = BarColor.WHITE
                } else {
                    color = BarColor.RED
                }
                // keep the color already shown, if any
                val current = (observer.target as CarouselPresenter).barColor.value
                if (current != null) {
                    color = current
                }
            }
            ((observer.target as CarouselPresenter).barColor as ValueSubject).onNext(color)
        }

        @JvmStatic
        fun onChanged511(observer: TargetObserver, value: Any?) {
            val pair = value as Pair<*, *>?
            (observer.target as CarouselPresenter).runWhenReady(AwS554S0100000_20_I1(pair, 479))
        }

        @JvmStatic
        fun onChanged512(observer: TargetObserver, value: Any?) {
            val enabled = value as Boolean?
            (observer.target as CarouselPresenter).runWhenReady(AwS554S0100000_20_I1(enabled, 483))
        }

        @JvmStatic
        fun onChanged513(observer: TargetObserver, value: Any?) {
            val pair = value as Pair<*, *>?
            if (pair != null) {
                val presenter = observer.target as CarouselPresenter
                val first = pair.first as Effect?
                if ((pair.second as Boolean) && first != null) {
                    presenter.runWhenReady(AwS554S0100000_20_I1(first, 505))
                }
            }
        }

        @JvmStatic
        fun onChanged514(observer: TargetObserver, value: Any?) {
            val enabled = value as Boolean?
            (observer.target as RecordSlideComponent).runWhenReady(AwS554S0100000_20_I1(enabled, 478))
        }

        @JvmStatic
        fun onChanged515(observer: TargetObserver, value: Any?) {
            val enabled = value as Boolean
            val component = observer.target as RecordSlideComponent
            component.enabledSubject.onNext(
                enabled && component.recordControl.slideState().currentValue() == true
            )
        }

        @JvmStatic
        fun onChanged516(observer: TargetObserver, value: Any?) {
            val component = observer.target as RecordSlideComponent
            component.readyState.value = component.shortVideoService.stickerPanel != null
        }

        @JvmStatic
        fun onChanged517(observer: TargetObserver, value: Any?) {
            val pair = value as Pair<*, *>?
            (observer.target as FullWidthEffectCarouselComponent).runWhenReady(AwS554S0100000_20_I1(pair, 474))
        }

        @JvmStatic
        fun onChanged518(observer: TargetObserver, value: Any?) {
            val enabled = value as Boolean?
            (observer.target as FullWidthEffectCarouselComponent).runWhenReady(AwS554S0100000_20_I1(enabled, 475))
        }

        @JvmStatic
        fun onChanged519(observer: TargetObserver, value: Any?) {
            (observer.target as FullWidthEffectCarouselComponent).onTabSelected()
            if (!SettingsManager.getInstance().getBoolean(31744, "disable_fix_carousel_icon_race_condition", true, false)) {
                val barColor = if (RecordMode.isCameraMode(value)) {
                    BarColor.WHITE
                } else if (!RecordMode.isRetakeMode(value)
                    && !(observer.target as FullWidthEffectCarouselComponent)
                        .shortVideoContext.creativeModel.initialModel.dmCameraModel.enterFromDM
                ) {
                    BarColor.RED
                } else {
                    BarColor.WHITE
                }
                (observer.target as FullWidthEffectCarouselComponent).barColor.onNext(barColor)
            }
        }

        @JvmStatic
        fun onChanged52(observer: TargetObserver, value: Any?) {
            val event = value as AnimationEvent
            val binding = (observer.target as BottomTabHost).binding
            val animation = event.animation
            binding.view.clearAnimation()
            binding.view.startAnimation(animation)
        }

        @JvmStatic
        fun onChanged520(observer: TargetObserver, value: Any?) {
            val visible = value as Boolean?
            if (FullWidthFlags.isEnabled()) {
                val isOpeningDiscoverPage =
                    (observer.target as FullWidthEffectCarouselComponent).discoverApi.isOpeningDiscoverPage()
                EffectLogger.logInfo(
                    EffectLogConfig.category,
                    "FullWidthEffectCarouselComponent",
                    "stickerViewVisibilityEvent: $visible, isOpeningDiscoverPage = $isOpeningDiscoverPage"
                )
                if (!isOpeningDiscoverPage) {
                    (observer.target as FullWidthEffectCarouselComponent).stickerVisible.value = !visible!!
                }
                return
            }
            (observer.target as FullWidthEffectCarouselComponent).stickerVisible.value = !visible!!
        }

        @JvmStatic
        fun onChanged521(observer: TargetObserver, value: Any?) {
            val enabled = value as Boolean?
            if ((observer.target as CarouselPanelComponent).subtitleCache != false) {
                (observer.target as CarouselPanelComponent).runWhenReady(
                    AwS554S0100000_20_I1(
                        enabled,
                        482
                    )
                )
            }
        }

        @JvmStatic
        fun onChanged522(observer: TargetObserver, value: Any?) {
            val number = value as Int?
            (observer.target as StickerCarouselComponent).itemStore.submit(AwS554S0100000_20_I1(number, 498), true)
        }

        @JvmStatic
        fun onChanged523(observer: TargetObserver, value: Any?) {
            if (value as Boolean) {
                val component = observer.target as StickerCarouselComponent
                component.selectedEffect?.let { component.applyEffect(it) }
            }
        }

        @JvmStatic
        fun onChanged524(observer: TargetObserver, value: Any?) {
            val effect = value as Effect?

            (if (effect != null) {
                FollowEffectItem(
                    effect,
                    "Trending",
                    (observer.target as EffectSourceComponent).searchKeyword.value ?: "hot"
                )
            } else {
                CarouselPropItem
            }).also {
                ((observer.target as EffectSourceComponent).insertSubject as ValueSubject).onNext(it)
            }

        }

        @JvmStatic
        fun onChanged525(observer: TargetObserver, value: Any?) {
            ((observer.target as EffectSourceComponent).enableSubject as ValueSubject).onNext(value)
        }

        @JvmStatic
        fun onChanged526(observer: TargetObserver, value: Any?) {
            val visible = value as Boolean?
            if (visible != null) {
                if (visible) {
                    val controller = observer.target as GifEntranceBannerController
                    controller.isActor = true
                    controller.noExpe = false
                    controller.refreshBanner()
                } else {
                    val controller = observer.target as GifEntranceBannerController
                    controller.isActor = false
                    controller.pendingJob?.cancel(null)
                }
            }
        }

        @JvmStatic
        fun onChanged527(observer: TargetObserver, value: Any?) {
            if (!ServiceLocator.getInstance().getAccountService().isLogin()) {
                val scene = observer.target as ImageEditRootScene
                val activity = scene.mActivity
                if (activity != null) {
                    AccountLoginHelper.login(
                        activity,
                        "video_edit_page",
                        "click_save_draft_popup",
                        OpenEditPageLoginCallback(scene)
                    )
                }
                return
            }
            (observer.target as ImageEditRootScene).openEditPage(true)
        }

        @JvmStatic
        fun onChanged528(observer: TargetObserver, value: Any?) {
            if (!ServiceLocator.getInstance().getAccountService().isLogin()) {
                val scene = observer.target as ImageEditRootScene
                val activity = scene.mActivity
                if (activity != null) {
                    AccountLoginHelper.login(
                        activity, "video_edit_page", "click_save_draft_popup", SaveDataLoginCallback(
                            scene
                        )
                    )
                }
                return
            }
            val scene = observer.target as ImageEditRootScene
            scene.saveDataAndRun(AwS523S0100000_20_I1(scene, 624), true, true)
        }

        @JvmStatic
        fun onChanged529(observer: TargetObserver, value: Any?) {
            if (!ServiceLocator.getInstance().getAccountService().isLogin()) {
                val scene = observer.target as ImageEditRootScene
                val activity = scene.mActivity
                if (activity != null) {
                    AccountLoginHelper.login(
                        activity,
                        "video_edit_page",
                        "click_save_draft_popup",
                        ImageEditSceneCallback(
                            scene
                        )
                    )
                }
                return
            }
            (observer.target as ImageEditRootScene).restorePreview()
        }

    }

}
