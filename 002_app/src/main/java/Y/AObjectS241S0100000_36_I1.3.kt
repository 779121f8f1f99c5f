package Y

import android.view.View
import android.widget.FrameLayout
import camera.CertHolder
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.gamora.recorder.exit.ExitCoordinator
import com.ss.android.ugc.gamora.recorder.frontflash.FrontFlashHelper
import com.ss.android.ugc.gamora.recorder.frontflash.adjustment.FrontFlashAdjustmentCoordinator
import app.ui.ActionCallbacks
import app.ui.ActionEvent8
import app.ui.CameraRatio
import app.ui.CameraSpecState
import app.ui.ClipListState
import app.ui.CountDownConfig
import app.ui.CountDownType
import common.DimenUtils
import app.ui.DpConverter
import app.ui.ExitPayload
import app.ui.FeatureState
import app.ui.HeightUpdateListener
import app.ui.KeyboardVisibilityEvent
import app.ui.ListProvider
import app.ui.ListUtils3
import app.ui.MaskPanelCallbacks
import common.MaskPanelScene
import common.RecordEffectComponent
import app.ui.RecordFlashBase
import common.RecordModeComponent
import app.ui.RtlUtils
import common.SettingsManager2
import app.ui.ShortVideoUtils
import app.ui.StickerState2
import app.ui.TabEvent2
import app.ui.TextEditPanelScene
import app.ui.ValueObserver
import common.VisibilityState
import app.ui.VisibilityState5
import kotlin.Pair
import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS432S0200000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import online.lihon.tiktok.R

open class AObjectS241S0100000_36_I1 : ValueObserver {
    // Component the handlers below act on; each handler casts it to the type it expects.
    @JvmField
    var host: Any? = null

    companion object {
        @JvmStatic
        fun `onChanged$205`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val event = value as KeyboardVisibilityEvent?
            if (event != null) {
                val panel = self.`host` as TextEditPanelScene
                panel.pendingHeight = event.height
                if (!panel.isKeyboardShown || event.state == VisibilityState.SHOW) {
                    val fontPanel = panel.fontPanelViewModel
                    if (fontPanel != null) {
                        fontPanel.setVisibility(event.state)
                    }
                    val barB = (self.`host` as TextEditPanelScene).controlBarB
                    if (barB != null) {
                        barB.setVisibility(event.state)
                    }
                    val barC = (self.`host` as TextEditPanelScene).controlBarC
                    if (barC != null) {
                        barC.setVisibility(event.state)
                    }
                    val shownPanel = self.`host` as TextEditPanelScene
                    if (shownPanel.isKeyboardShown) {
                        val editPanel = self.`host` as TextEditPanelScene
                        editPanel.animateDismiss(editPanel.pendingHeight, AwS539S0100000_36_I1(editPanel, 994))
                        val editor = (self.`host` as TextEditPanelScene).getTextEditor()
                        val model = ((self.`host` as TextEditPanelScene).getStateHolder().value as StickerState2).model
                        editor.logEvent("show", model, model.textStr.length)
                        return
                    }
                    shownPanel.resetBars()
                    val editPanel = self.`host` as TextEditPanelScene
                    val creativeComponent = editPanel.creativeComponent
                    val lastState = creativeComponent?.getVisibilityHolder()?.getValue()?.state
                    val showState = VisibilityState.SHOW
                    if (lastState != showState) {
                        val barAVisibility = (editPanel.getStateHolder().value as StickerState2).barAVisibility
                        val visible = VisibilityState5.VISIBLE
                        if (barAVisibility == visible) {
                            val visibleFontPanel = editPanel.fontPanelViewModel
                            if (visibleFontPanel != null) {
                                visibleFontPanel.refresh()
                            }
                        }
                        if ((editPanel.getStateHolder().value as StickerState2).barBVisibility == visible) {
                            val visibleBarB = editPanel.controlBarB
                            if (visibleBarB != null) {
                                visibleBarB.refresh()
                            }
                        }
                        if ((editPanel.getStateHolder().value as StickerState2).barCVisibility == visible) {
                            val visibleBarC = editPanel.controlBarC
                            if (visibleBarC != null) {
                                visibleBarC.refresh()
                            }
                        }
                    }
                    ((self.`host` as TextEditPanelScene).getCallbacks() as ActionCallbacks).onVisibilityChanged.invoke(event.state)
                    val panelLayout = (self.`host` as TextEditPanelScene).panelLayout
                    if (panelLayout != null) {
                        val view = panelLayout.view
                        if (view != null) {
                            val layout: FrameLayout? = view.findViewById(R.id.dqr)
                            if (layout != null) {
                                val targetHeight = panelLayout.measureHeight()
                                val scene = panelLayout.scene
                                val view1: View?
                                if (scene != null) {
                                    view1 = scene.findViewById(R.id.h5f)
                                } else {
                                    view1 = null
                                }
                                val state = event.state
                                var currentHeight = 0
                                if (state != showState) {
                                    panelLayout.lastHeight = if (view1 != null) view1.measuredHeight else 0
                                }
                                val newState = event.state
                                val startHeight = if (newState == showState) TextEditPanelScene.collapsedHeight else panelLayout.lastHeight
                                val endHeight = if (newState == showState) panelLayout.lastHeight else TextEditPanelScene.collapsedHeight
                                var newHeight = event.height
                                val layoutParams = layout.layoutParams
                                if (layoutParams != null) {
                                    currentHeight = layoutParams.height
                                }
                                if (event.state != showState) {
                                    newHeight = targetHeight
                                }
                                // Animate the container from its current height to the new one.
                                if (newHeight != currentHeight) {
                                    val animator = panelLayout.animator
                                    animator.setDuration(150L)
                                    animator.removeAllUpdateListeners()
                                    animator.removeAllListeners()
                                    animator.cancel()
                                    animator.addUpdateListener(HeightUpdateListener(layout, currentHeight, newHeight, view1, startHeight, endHeight))
                                    animator.addListener(ALAdapterS21S0200000_36_I1(view1, event, 8))
                                    animator.start()
                                }
                            }
                        }
                    }
                    if (event.state == VisibilityState.HIDE) {
                        (self.`host` as TextEditPanelScene).handleTextEvent(null)
                        return
                    }
                    ((self.`host` as TextEditPanelScene).getCallbacks() as ActionCallbacks).onShown.invoke()
                    val editor = (self.`host` as TextEditPanelScene).getTextEditor()
                    val model = ((self.`host` as TextEditPanelScene).getStateHolder().value as StickerState2).model
                    editor.logEvent("show", model, model.textStr.length)
                    return
                }
            }
        }

        @JvmStatic
        fun `onChanged$206`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val event = value as KeyboardVisibilityEvent?
            if (event != null) {
                val state = event.state
                if (state == VisibilityState.SHOW) {
                    val keyboardHeight = event.height
                    if (keyboardHeight > 0) {
                        val mView = (self.`host` as MaskPanelScene).mView
                        if (mView != null) {
                            val view: View? = mView.findViewById(R.id.yvj)
                            if (view != null) {
                                RtlUtils.setMargins(
                                    view,
                                    null,
                                    null,
                                    null,
                                    keyboardHeight + DimenUtils.px(DpConverter.dp(8)),
                                    23
                                )
                            }
                        }
                        val maskScene = self.`host` as MaskPanelScene
                        if (maskScene.isFadePending) {
                            maskScene.isFadePending = false
                            val view = maskScene.fadeTarget
                            if (view != null) {
                                val animator = view.animate()
                                if (animator != null) {
                                    val animator1 = animator.alpha(1.0f)
                                    if (animator1 != null) {
                                        val animator2 = animator1.setDuration(200L)
                                        if (animator2 != null) {
                                            animator2.start()
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else if (state == VisibilityState.HIDE) {
                    val maskScene = self.`host` as MaskPanelScene
                    if (!maskScene.isFadePending) {
                        if (!maskScene.skipFocusRestore) {
                            (maskScene.getCallbacks() as MaskPanelCallbacks).onFocusChanged.invoke(true)
                        }
                        ((self.`host` as MaskPanelScene).getCallbacks() as MaskPanelCallbacks).onKeyboardVisible.invoke(false)
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun `onChanged$207`(self: AObjectS241S0100000_36_I1, value: Any?) {
            (self.`host` as RecordEffectComponent).applyEffect(null, false)
        }

        @JvmStatic
        fun `onChanged$208`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val hasMusic = value as Boolean?
            if (!(self.`host` as RecordEffectComponent).cameraApiComponent.getCameraSpec().isSupportedMode()) {
                val booleanValue: Boolean = hasMusic!!
                var effect: Effect? = null
                if (!booleanValue) {
                    val component = self.`host` as RecordEffectComponent
                    val stickerApiComponent = component.stickerApiComponent
                    if (stickerApiComponent != null) {
                        val panel = stickerApiComponent.getStickerPanelPresenter()
                        if (panel != null) {
                            effect = panel.getLastEffect()
                        }
                    }
                    component.applyEffect(effect, false)
                    return
                }
                val component = self.`host` as RecordEffectComponent
                val musicPath = component.shortVideoContext.getMusicPath()
                val context = (self.`host` as RecordEffectComponent).shortVideoContext
                val musicStart = context.cameraComponentModel.mMusicStart
                val musicEnd = context.getMusicEndTime()
                val stickerApiComponent = (self.`host` as RecordEffectComponent).stickerApiComponent
                if (stickerApiComponent != null) {
                    val panel = stickerApiComponent.getStickerPanelPresenter()
                    if (panel != null) {
                        effect = panel.getLastEffect()
                    }
                }
                component.applyMusicTrack(musicPath, musicStart, musicEnd, effect, AFwS161S0000000_36_I1.`get$arr$`(283))
            }
        }

        @JvmStatic
        fun `onChanged$209`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val exitAllowed = value as Boolean?
            if (!ShortVideoUtils.isBlocked((self.`host` as ExitCoordinator).shortVideoContext)) {
                val coordinator = self.`host` as ExitCoordinator
                val isEditorProRecordMode = coordinator.shortVideoContext.cameraComponentModel.isEditorProRecordMode
                val fallback = false
                val hasClips: Int
                if (isEditorProRecordMode) {
                    val clipState = coordinator.getClipApi().getClipListHolder().getValue() as ClipListState?
                    if (clipState != null) {
                        val list: List<TimeSpeedModelExtension>? = clipState.segments
                        if (list != null && !list.isEmpty()) {
                            hasClips = 1
                        } else {
                            hasClips = 0
                        }
                    } else {
                        hasClips = 0
                    }
                } else {
                    hasClips = 1
                }
                val `object` = self.`host` as ExitCoordinator
                `object`.setExitEnabled(
                    if (exitAllowed!! && hasClips != 0) {
                        true
                    } else {
                        fallback
                    }
                )
            }
        }

        @JvmStatic
        fun `onChanged$21`(self: AObjectS241S0100000_36_I1, value: Any?) {
            if (value as Boolean) {
                (self.`host` as RecordModeComponent).setPreviewMode(4)
                (self.`host` as RecordModeComponent).setRecordMode(4)
            }
        }

        @JvmStatic
        fun `onChanged$210`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val payload = value as ExitPayload?
            if ((self.`host` as ExitCoordinator).exitListeners.isEmpty()) {
                (self.`host` as ExitCoordinator).finishWith(payload)
                return
            }
            val coordinator = self.`host` as ExitCoordinator
            for (listener in coordinator.exitListeners) {
                listener.onExit(AwS432S0200000_36_I1(coordinator, payload, 90))
            }
        }

        @JvmStatic
        fun `onChanged$211`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val intValue = (value as Number).toInt()
            (self.`host` as FrontFlashAdjustmentCoordinator).applyFlashMode(intValue)
        }

        @JvmStatic
        fun `onChanged$212`(self: AObjectS241S0100000_36_I1, value: Any?) {
            if (!(value as CertHolder).isValid) {
                FrontFlashAdjustmentCoordinator.updateFromFlags(self.`host` as FrontFlashAdjustmentCoordinator, 2)
            }
        }

        @JvmStatic
        fun `onChanged$213`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val featureState = value as FeatureState
            if ((self.`host` as FrontFlashAdjustmentCoordinator).getCameraApiComponent3().isReady()
                && featureState.tabEvent == TabEvent2.TAB_CHANGED
            ) {
                val specState = featureState.state
                if (specState == CameraSpecState.STARTED || specState == CameraSpecState.COVER_LOADED) {
                    FrontFlashAdjustmentCoordinator.updateFromFlags(self.`host` as FrontFlashAdjustmentCoordinator, 3)
                }
            }
        }

        @JvmStatic
        fun `onChanged$214`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val event = value as ActionEvent8
            val list = ListProvider.getSecondary()
            if (!ListUtils3.containsAny(event.secondaryList, list)) {
                val list1 = ListProvider.getSecondary()
                if (!ListUtils3.containsAny(event.primaryList, list1)) {
                    return
                }
            }
            val list1 = ListProvider.getSecondary()
            if (!ListUtils3.containsAny(event.secondaryList, list1)) {
                FrontFlashAdjustmentCoordinator.updateFromFlags(self.`host` as FrontFlashAdjustmentCoordinator, 3)
                return
            }
        }

        @JvmStatic
        fun `onChanged$215`(self: AObjectS241S0100000_36_I1, value: Any?) {
            if (value as Boolean) {
                FrontFlashAdjustmentCoordinator.updateFromFlags(self.`host` as FrontFlashAdjustmentCoordinator, 3)
            }
        }

        @JvmStatic
        fun `onChanged$216`(self: AObjectS241S0100000_36_I1, value: Any?) {
            if (value as Boolean) {
                FrontFlashAdjustmentCoordinator.updateFromFlags(self.`host` as FrontFlashAdjustmentCoordinator, 1)
            }
        }

        @JvmStatic
        fun `onChanged$217`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val event = value as ActionEvent8
            val list = ListProvider.getSecondary()
            if (!ListUtils3.containsAny(event.secondaryList, list)) {
                val list1 = ListProvider.getSecondary()
                if (!ListUtils3.containsAny(event.primaryList, list1)) {
                    return
                }
            }
            val list1 = ListProvider.getSecondary()
            if (!ListUtils3.containsAny(event.secondaryList, list1)) {
                val list2 = ListProvider.getPrimary()
                if (!ListUtils3.containsAny(event.secondaryList, list2)) {
                    val flash: RecordFlashBase = self.`host` as FrontFlashHelper
                    flash.pendingFlashMode = flash.getCurrentFlashMode()
                } else {
                    val flash: RecordFlashBase = self.`host` as FrontFlashHelper
                    flash.selectedFlashMode = 0
                    flash.pendingFlashMode = 0
                    flash.notifyFlashMode(0)
                    (self.`host` as FrontFlashHelper).getCameraApiComponent2().setFlashMode(0)
                }
                RecordFlashBase.closeFlashDefault(self.`host` as FrontFlashHelper, false, 1, null)
                return
            }
            if (!(self.`host` as FrontFlashHelper).getCameraApiComponent2().isReady()) {
                (self.`host` as FrontFlashHelper).getCameraApiComponent2().setFlashMode((self.`host` as FrontFlashHelper).selectedFlashMode)
                return
            }
            val list2 = ListProvider.getSecondary()
            if (!ListUtils3.containsAny(event.primaryList, list2)) {
                val flash: RecordFlashBase = self.`host` as FrontFlashHelper
                val pendingMode = flash.pendingFlashMode
                if (pendingMode != 0) {
                    flash.setFlashMode(pendingMode)
                    return
                }
            }
            if ((self.`host` as FrontFlashHelper).getCurrentFlashMode() != 0) {
                (self.`host` as FrontFlashHelper).applySelectedColorTheme()
                return
            }
        }

        @JvmStatic
        fun `onChanged$218`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val integer = value as Int?
            if (integer != null && integer == 1) {
                (self.`host` as FrontFlashHelper).logFlashEvent(AFwS213S0000000_36_I1.`get$arr$`(325))
                return
            }
            (self.`host` as FrontFlashHelper).logFlashEvent(AFwS213S0000000_36_I1.`get$arr$`(326))
        }

        @JvmStatic
        fun `onChanged$219`(self: AObjectS241S0100000_36_I1, value: Any?) {
            if (value as Boolean) {
                val flash: RecordFlashBase = self.`host` as FrontFlashHelper
                flash.pendingFlashMode = flash.getCurrentFlashMode()
                RecordFlashBase.closeFlashDefault(self.`host` as FrontFlashHelper, false, 1, null)
                return
            }
            val flash: RecordFlashBase = self.`host` as FrontFlashHelper
            flash.setFlashMode(flash.pendingFlashMode)
        }

        @JvmStatic
        fun `onChanged$22`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val enabled = value as Boolean?
            if (enabled != null) {
                if (enabled) {
                    val component = self.`host` as RecordModeComponent
                    component.getRecordControlApi().setRecordEnabled(true)
                }
            }
        }

        @JvmStatic
        fun `onChanged$220`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val isOn = value as Boolean?
            if ((self.`host` as FrontFlashHelper).isFlashEnabled()) {
                if (!isOn!!) {
                    (self.`host` as FrontFlashHelper).logFlashEvent(AFwS213S0000000_36_I1.`get$arr$`(328))
                    return
                }
                (self.`host` as FrontFlashHelper).logFlashEvent(AFwS213S0000000_36_I1.`get$arr$`(327))
            }
        }

        @JvmStatic
        fun `onChanged$221`(self: AObjectS241S0100000_36_I1, value: Any?) {
            if ((value as CertHolder).isValid) {
                if ((self.`host` as RecordFlashBase).shortVideoContext.isUploadMode()
                    || (self.`host` as RecordFlashBase).shortVideoContext.cameraComponentModel.isEditorProRecordMode
                ) {
                    (self.`host` as RecordFlashBase).setFlashMode(0)
                    return
                }
                val flash = self.`host` as RecordFlashBase
                if (flash.selectedFlashMode != 0 && !flash.shortVideoContext.isUploadMode()) {
                    val nextFlash = self.`host` as RecordFlashBase
                    nextFlash.setFlashMode(nextFlash.getNextFlashMode())
                }
            } else {
                if ((self.`host` as RecordFlashBase).shortVideoContext.isUploadMode()
                    || (self.`host` as RecordFlashBase).shortVideoContext.cameraComponentModel.isEditorProRecordMode
                ) {
                    val flash = self.`host` as RecordFlashBase
                    flash.selectedFlashMode = 0
                    RecordFlashBase.closeFlashDefault(flash, false, 1, null)
                    return
                }
                if ((self.`host` as RecordFlashBase).getCurrentFlashMode() != 0) {
                    val flash = self.`host` as RecordFlashBase
                    flash.selectedFlashMode = 2
                    RecordFlashBase.closeFlashDefault(flash, false, 1, null)
                    return
                }
            }
        }

        @JvmStatic
        fun `onChanged$222`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val pair = value as Pair<*, *>
            if (!(self.`host` as RecordFlashBase).shortVideoContext.isUploadMode()
                && !(self.`host` as RecordFlashBase).shortVideoContext.cameraComponentModel.isEditorProRecordMode
                && !(self.`host` as RecordFlashBase).isFlashFrozen()
            ) {
                if ((pair.first as Number).toInt() == 0 && pair.second as Boolean) {
                    val flash = self.`host` as RecordFlashBase
                    if (flash.selectedFlashMode == 2) {
                        flash.getCameraApiComponent2().setFlashMode(2)
                        return
                    }
                }
                if ((pair.first as Number).toInt() == 1 && pair.second as Boolean) {
                    if ((self.`host` as RecordFlashBase).getCurrentFlashMode() != 2
                        && (self.`host` as RecordFlashBase).getCurrentFlashMode() != 3
                    ) {
                        val pendingMode = (self.`host` as RecordFlashBase).pendingFlashMode
                        if (pendingMode != 2 && pendingMode != 3) {
                            return
                        }
                    }
                    if (SettingsManager2.getInstance().getBoolean(31744, "camera_use_ae_mode_external", true, false)) {
                        (self.`host` as RecordFlashBase).getCameraApiComponent2().setFlashMode(5)
                        return
                    }
                }
            }
        }

        @JvmStatic
        fun `onChanged$223`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val clipState = value as ClipListState?
            if (clipState != null) {
                val list: List<TimeSpeedModelExtension>? = clipState.segments
                if (list != null
                    && list.isEmpty()
                    && clipState.duration == 0L
                ) {
                    (self.`host` as RecordFlashBase).resetFlashModel()
                }
            }
        }

        @JvmStatic
        fun `onChanged$224`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val countDown = value as CountDownConfig
            (self.`host` as RecordFlashBase).applyFlashToModel()
            if (countDown.type != CountDownType.COUNT_DOWN && countDown.remainingSeconds == 0 && (self.`host` as RecordFlashBase).isFlashEnabled()) {
                (self.`host` as RecordFlashBase).logFlashEvent(AFwS213S0000000_36_I1.`get$arr$`(329))
            }
        }

        @JvmStatic
        fun `onChanged$225`(self: AObjectS241S0100000_36_I1, value: Any?) {
            val flash = self.`host` as RecordFlashBase
            val specApi = flash.getChangeCameraSpecApi()
            val ratio = specApi?.getRatioHolder()?.getValue()
            flash.updateFocusCircleLayout(ratio == CameraRatio.RATIO_3_4, false, true)
        }
    }
}
