package kotlin.jvm.internal

import adapters.EventObserverLambda
import adapters.PairStateObserverLambda
import adapters.StateObserverLambda
import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import app.ui.BeautyApi
import app.ui.CameraCloseKey
import app.ui.CameraCloseReason
import app.ui.ChooseMediaComponent
import app.ui.CollectionUtils
import app.ui.ComponentRegistry
import app.ui.CreativeDraftHelper
import app.ui.DMPublishEventWrapper
import app.ui.DialogBuilder
import app.ui.DiContainer
import app.ui.DiscardRecordingHandler
import app.ui.EditEventReporter
import app.ui.EditorItem
import app.ui.EventBus
import app.ui.EventParams
import app.ui.EventParamsFiller
import app.ui.IMSharePanelHolder
import app.ui.LambdaBase
import app.ui.LayoutExtensionApi
import app.ui.LayoutExtensionComponent
import app.ui.LiveState
import app.ui.LogicComponent
import app.ui.MusicComponent
import app.ui.MusicStateApi
import app.ui.MutableLiveState
import app.ui.OptionButtonScene
import app.ui.OptionModeOff
import app.ui.OptionModeOn
import app.ui.OptionPanel
import app.ui.OptionPanelApi
import app.ui.OptionPanelLogicComponent
import app.ui.PageVisibility
import app.ui.PanelStateApi
import app.ui.PropEventReporter
import app.ui.PropSelectionEvent
import app.ui.PublishExecutor
import app.ui.RecordExitReporter
import app.ui.RecordScenes
import app.ui.RecordStateApi
import app.ui.StickerPropComponent
import app.ui.ValueHolder
import app.ui.ViewOptionState
import app.ui.ViewUtils
import com.bytedance.als.LiveEvent
import com.bytedance.als.WritableLiveState
import com.bytedance.creativex.recorder.beauty.BeautyComponent
import com.google.common.util.concurrent.ListenableFuture
import com.ss.android.ugc.aweme.creative.model.DMMediaModel
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi
import com.ss.android.ugc.aweme.services.dm.IMMediaPublishEvent
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.ClosingChooseMediaPageState
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.HideShowChooseMediaPageState
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.OpeningChooseMediaPageState
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.choosemusic.ChooseMusicScene
import com.ss.android.ugc.gamora.recorder.control.RecordControlFragment
import com.ss.android.ugc.gamora.recorder.exit.ExitCoordinator
import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenScene
import com.ss.android.ugc.gamora.recorder.layout.RecordLayoutApi
import com.ss.android.ugc.gamora.recorder.layout.RecordLayoutComponent
import com.ss.android.ugc.gamora.recorder.progress.ProgressFragment
import java.util.UUID
import online.lihon.tiktok.R

public open class AwS554S0100000_20_I1 : LambdaBase, Function1<Any?, Any?> {

    @JvmField
    public var l0: Any? = null

    public companion object {

        @JvmStatic
        public fun `invoke$379`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val list = arg as List<*>
            val model = lambda.l0 as VideoPublishEditModel
            val reportValues = ArrayList<Any?>(CollectionUtils.collectionSizeOrDefault(list, 10))
            for (editorItem in list as List<EditorItem>) {
                reportValues.add(EditEventReporter.toReportValue(editorItem.value))
            }
            EditEventReporter.reportItems(model, "editor_pro", reportValues)
            return Unit
        }

        @JvmStatic
        public fun `invoke$38`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            (lambda.l0 as OptionPanel).selectOptionSubject.onNext(arg)
            return Unit
        }

        @JvmStatic
        public fun `invoke$380`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            (arg as ImageView).setImageBitmap(lambda.l0 as Bitmap)
            return Unit
        }

        @JvmStatic
        public fun `invoke$381`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val layoutApi = arg as RecordLayoutApi
            (lambda.l0 as ChooseMusicScene).applyLayout(layoutApi.currentLayout())
            return Unit
        }

        @JvmStatic
        public fun `invoke$382`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            if ((arg as MusicStateApi).hasMusic()) {
                val musicPath = (lambda.l0 as MusicComponent).shortVideoContext.musicPath
                if (musicPath != null) {
                    (lambda.l0 as MusicComponent).loadMusic(musicPath)
                }
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$383`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            if ((arg as MusicStateApi).hasMusic()) {
                val musicPath = (lambda.l0 as MusicComponent).shortVideoContext.musicPath
                if (musicPath != null) {
                    (lambda.l0 as MusicComponent).loadMusic(musicPath)
                }
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$384`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val panelStateApi = arg as PanelStateApi
            val panelState: LiveState<*> = panelStateApi.getPanelState()
            val component = lambda.l0 as ChooseMediaComponent
            panelState.observe(component, PairStateObserverLambda(component, panelStateApi, 15))
            return Unit
        }

        @JvmStatic
        public fun `invoke$385`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            if (arg == OpeningChooseMediaPageState.OnSceneAnimationEnded) {
                ((lambda.l0 as ChooseMediaComponent).albumPageVisibilityState as MutableLiveState<Boolean>).setValue(true)
                (lambda.l0 as ChooseMediaComponent).cameraApiComponent.getCameraController()
                    .closeCamera(RecordScenes.RECORD_LOCAL_MEDIA_SCENE,
                        CameraCloseKey.of(CameraCloseReason.CLOSE_CAMERA_ALBUM_OPEN_DOCK_BAR, PageVisibility.PAGE_INVISIBLE))
                val stickerApiComponent = (lambda.l0 as ChooseMediaComponent).stickerApiComponent
                if (stickerApiComponent != null) {
                    stickerApiComponent.setAlbumVisible(true)
                }
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$386`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            if (arg == ClosingChooseMediaPageState.Closing) {
                val component = lambda.l0 as ChooseMediaComponent
                if (!component.isCameraOpenedFromAlbum) {
                    component.isCameraOpenedFromAlbum = true
                    component.openCameraByAlbumClosed()
                }
            }
            if (arg == ClosingChooseMediaPageState.Closed) {
                ((lambda.l0 as ChooseMediaComponent).albumPageVisibilityState as MutableLiveState<Boolean>).setValue(false)
                val component = lambda.l0 as ChooseMediaComponent
                if (!component.isCameraOpenedFromAlbum) {
                    component.isCameraOpenedFromAlbum = true
                    component.openCameraByAlbumClosed()
                }
                val stickerApiComponent = (lambda.l0 as ChooseMediaComponent).stickerApiComponent
                if (stickerApiComponent != null) {
                    stickerApiComponent.setAlbumVisible(false)
                }
                if ((lambda.l0 as ChooseMediaComponent).shortVideoContext.cameraComponentModel.curBackgroundVideo != null) {
                    val stickerApiComponent1 = (lambda.l0 as ChooseMediaComponent).stickerApiComponent
                    if (stickerApiComponent1 != null) {
                        val backgroundVideoPlayer = stickerApiComponent1.getBackgroundVideoPlayer()
                        if (backgroundVideoPlayer != null) {
                            backgroundVideoPlayer.resume()
                        }
                    }
                }
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$387`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            if (arg == HideShowChooseMediaPageState.Hide) {
                val albumPageVisibilityState: LiveState<Boolean> = (lambda.l0 as ChooseMediaComponent).albumPageVisibilityState
                if (albumPageVisibilityState is WritableLiveState) {
                    val mutableState = albumPageVisibilityState as MutableLiveState<Boolean>?
                    if (mutableState != null) {
                        mutableState.setValue(false)
                    }
                }
                val component = lambda.l0 as ChooseMediaComponent
                component.isCameraOpenedFromAlbum = true
                component.openCameraByAlbumClosed()
                val stickerApiComponent = (lambda.l0 as ChooseMediaComponent).stickerApiComponent
                if (stickerApiComponent != null) {
                    stickerApiComponent.setAlbumVisible(false)
                }
                if ((lambda.l0 as ChooseMediaComponent).shortVideoContext.cameraComponentModel.curBackgroundVideo != null) {
                    val stickerApiComponent1 = (lambda.l0 as ChooseMediaComponent).stickerApiComponent
                    if (stickerApiComponent1 != null) {
                        val backgroundVideoPlayer = stickerApiComponent1.getBackgroundVideoPlayer()
                        if (backgroundVideoPlayer != null) {
                            backgroundVideoPlayer.resume()
                        }
                    }
                }
            } else if (arg == HideShowChooseMediaPageState.Show) {
                (lambda.l0 as ChooseMediaComponent).pauseShootPageAndToUploadActivity()
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$388`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            if (arg == OpeningChooseMediaPageState.OnSceneAnimationEnded) {
                ((lambda.l0 as ChooseMediaComponent).albumPageVisibilityState as MutableLiveState<Boolean>).setValue(true)
                (lambda.l0 as ChooseMediaComponent).cameraApiComponent.getCameraController()
                    .closeCamera(RecordScenes.RECORD_LOCAL_MEDIA_SCENE,
                        CameraCloseKey.of(CameraCloseReason.CLOSE_CAMERA_ALBUM_OPEN_DOCK_BAR, PageVisibility.PAGE_INVISIBLE))
                val stickerApiComponent = (lambda.l0 as ChooseMediaComponent).stickerApiComponent
                if (stickerApiComponent != null) {
                    stickerApiComponent.setAlbumVisible(true)
                }
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$389`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val selectionEvent = arg as PropSelectionEvent
            val context = (lambda.l0 as RecordControlFragment).provideShortVideoContext()
            val stickerApiComponent = (lambda.l0 as RecordControlFragment).provideStickerApiComponent()
            val stickerId: String? = stickerApiComponent?.getStickerSelection()?.getStickerId()
            PropEventReporter.report(selectionEvent, context, stickerId)
            return Unit
        }

        @JvmStatic
        public fun `invoke$39`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            if (!(arg as Boolean)) {
                ViewUtils.setVisibility(0, lambda.l0 as View)
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$390`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val selectionEvent = arg as PropSelectionEvent
            val context = (lambda.l0 as StickerPropComponent).provideShortVideoContext()
            val stickerApiComponent = (lambda.l0 as StickerPropComponent).provideStickerApiComponent()
            val stickerId: String? = stickerApiComponent?.getStickerSelection()?.getStickerId()
            PropEventReporter.report(selectionEvent, context, stickerId)
            return Unit
        }

        @JvmStatic
        public fun `invoke$391`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val context = (lambda.l0 as DiscardRecordingHandler).shortVideoContext
            RecordExitReporter.reportExit(context, if (context.cameraComponentModel.mRestoreType == 1) "discard_edits" else "discard")
            (lambda.l0 as DiscardRecordingHandler).closeRecording()
            return Unit
        }

        @JvmStatic
        public fun `invoke$392`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val context = (lambda.l0 as DiscardRecordingHandler).shortVideoContext
            RecordExitReporter.reportExit(context, if (context.cameraComponentModel.mRestoreType == 1) "discard_edits" else "discard")
            (lambda.l0 as DiscardRecordingHandler).exitRecording()
            return Unit
        }

        @JvmStatic
        public fun `invoke$393`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            RecordExitReporter.reportExit((lambda.l0 as DiscardRecordingHandler).shortVideoContext, "back_to_trim")
            (lambda.l0 as DiscardRecordingHandler).closeRecording()
            return Unit
        }

        @JvmStatic
        public fun `invoke$394`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val model = arg as VideoPublishEditModel
            model.creativeModel.dmMediaModel = DMMediaModel(3, "", "", "", false, false, true, null)
            val map: HashMap<String, String> = LinkedHashMap()
            val enterFrom = (lambda.l0 as ExitCoordinator).launchParams.enterFrom
            map.put("enter_from", enterFrom ?: "video_shoot_page")
            map.put("enter_method", "exit_video_shoot_send_to_friends")
            val camera = model.camera
            var dataComeFromValue = ""
            map.put("camera", if (camera != 0) (if (camera != 1) "" else "front") else "back")
            map.put("is_draft", (if (model.creativeModel.draftInfoModel.isDraft) 1 else 0).toString())
            val eventParams = EventParams()
            EventParamsFiller.fill(model, eventParams)
            map.putAll(eventParams.params)
            val event = IMMediaPublishEvent.DMRecordMediaPublishEvent("",
                model, true, true, null, null, false, !model.creativeModel.stickerModel.textStickerModels.isEmpty(),
                null, null, null, false, false, false, map)
            EventBus.post(DMPublishEventWrapper(event))
            val api: IMSharePanelApi? = IMSharePanelHolder.get()
            if (api != null) {
                api.preload()
                val hostActivity = (lambda.l0 as ExitCoordinator).hostActivity
                val flowId = model.creativeModel.editSaveLocalModel.flowId
                val hasDraft = CreativeDraftHelper.hasDraft(model)
                val creativeModel = model.creativeModel
                val landingTab: String? = creativeModel?.landingModel?.landingTab
                val fromEditorTab = "editor_tab" == landingTab
                val creativeModel1 = model.creativeModel
                if (creativeModel1 != null) {
                    val landingModel1 = creativeModel1.landingModel
                    if (landingModel1 != null) {
                        val dataComeFrom = landingModel1.dataComeFrom
                        if (dataComeFrom != null) {
                            dataComeFromValue = dataComeFrom
                        }
                    }
                }
                PublishExecutor.execute(hostActivity, false, flowId, false, false, true, false, false, false, map, null, false,
                    UUID.randomUUID().toString(), "", "", hasDraft, fromEditorTab, dataComeFromValue, false, false, false, null)
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$395`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val view = arg as View
            (lambda.l0 as ExitCoordinator).onCloseClick(view, "click_cross")
            return Unit
        }

        @JvmStatic
        public fun `invoke$396`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            (lambda.l0 as Function0<*>).invoke()
            return Unit
        }

        @JvmStatic
        public fun `invoke$397`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val state = arg as ViewOptionState
            val viewRef = ValueHolder(lambda.l0 as View)
            val isOn = state.isOn
            return ViewOptionState(viewRef, isOn)
        }

        @JvmStatic
        public fun `invoke$398`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val state = arg as ViewOptionState
            val booleanValue = lambda.l0 as Boolean
            val viewRef: ValueHolder<View> = state.viewRef
            return ViewOptionState(viewRef, booleanValue)
        }

        // Builds the component, registers it, then runs its init callback.
        @JvmStatic
        public fun `invoke$399`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: LogicComponent<OptionPanelApi> = OptionPanelLogicComponent(container)
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        public fun `invoke$4`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val key = arg as String
            val bundle = lambda.l0 as Bundle?
            if (bundle != null) {
                return bundle.getString(key)
            }
            return null
        }

        @JvmStatic
        public fun `invoke$40`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            (lambda.l0 as ListenableFuture<*>).cancel(true)
            return Unit
        }

        @JvmStatic
        public fun `invoke$400`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: LogicComponent<OptionPanelApi> = OptionPanelLogicComponent(container)
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        public fun `invoke$401`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val dialog = (lambda.l0 as GreenScreenScene).loadingDialog
            if (dialog != null) {
                dialog.dismiss()
            }
            return Unit
        }

        @JvmStatic
        public fun `invoke$402`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val option = arg as String
            (lambda.l0 as OptionPanelLogicComponent).onOptionSelected(option)
            return Unit
        }

        @JvmStatic
        public fun `invoke$403`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val effect = arg as Effect
            (lambda.l0 as OptionPanelLogicComponent).onEffectSelected(effect)
            return Unit
        }

        @JvmStatic
        public fun `invoke$404`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            (lambda.l0 as OptionPanelLogicComponent).onOptionCleared()
            return Unit
        }

        @JvmStatic
        public fun `invoke$405`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val view = arg as View
            ((lambda.l0 as OptionButtonScene).optionPanel.value as OptionPanel)
                .setOption(if (((lambda.l0 as OptionButtonScene).currentState().value as ViewOptionState).isOn) OptionModeOn else OptionModeOff)
            ((lambda.l0 as OptionButtonScene).optionPanel.value as OptionPanel).show(view)
            return Unit
        }

        @JvmStatic
        public fun `invoke$406`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: LogicComponent<RecordLayoutApi> = RecordLayoutComponent(container)
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        public fun `invoke$407`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val container = arg as DiContainer
            val uptimeMillis = SystemClock.uptimeMillis()
            val component: LogicComponent<LayoutExtensionApi> = LayoutExtensionComponent(container)
            ComponentRegistry.register(component)
            component.afterInit(uptimeMillis)
            return component
        }

        @JvmStatic
        public fun `invoke$408`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            (lambda.l0 as ProgressFragment).handleDialogConfirm()
            return Unit
        }

        @JvmStatic
        public fun `invoke$409`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val dialogBuilder = arg as DialogBuilder
            dialogBuilder.addAction(2, (lambda.l0 as ProgressFragment).resources.getString(2131831199),
                AwS554S0100000_20_I1(lambda.l0 as ProgressFragment, 408))
            dialogBuilder.setCancelAction(R.string.f_t, AFwS185S0000000_20_I1.`get$arr$`(223))
            return Unit
        }

        @JvmStatic
        public fun `invoke$41`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val beautyApi = arg as BeautyApi
            val event: LiveEvent<*> = beautyApi.getBeautyEvent()
            val beautyComponent = lambda.l0 as BeautyComponent
            event.observe(beautyComponent, EventObserverLambda(beautyComponent, 10))
            val beautyState: LiveState<*> = beautyApi.getBeautyState()
            val beautyComponent1 = lambda.l0 as BeautyComponent
            beautyState.observe(beautyComponent1, StateObserverLambda(beautyComponent1, 9))
            return Unit
        }

        @JvmStatic
        public fun `invoke$410`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            (lambda.l0 as ProgressFragment).handleProgressAction()
            return Unit
        }

        @JvmStatic
        public fun `invoke$411`(lambda: AwS554S0100000_20_I1, arg: Any?): Any? {
            val event: LiveEvent<*> = (arg as RecordStateApi).getRecordEvent()
            val progressFragment = lambda.l0 as ProgressFragment
            event.observe(progressFragment, EventObserverLambda(progressFragment, 396))
            return Unit
        }
    }
}
