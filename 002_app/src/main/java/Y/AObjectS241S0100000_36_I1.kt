package Y

import X.SlotValue
import X.Observer2
import X.MainThreadPoster
import X.ToolbarActionType
import X.AudioSession2
import X.ActionEvent8
import X.CameraError
import X.EditorTabType
import X.RecordModeUtils
import X.AnimationEvent2
import X.VisibilityFlags
import X.ClipListState
import X.AddYoursRecordComponent
import X.ShootUiComponent
import X.StickerTrayComponent
import X.StickerAssemImpl
import X.StoryShootComponent2
import X.ClickNextTracker
import X.PreviewPanelComponent2
import X.RecordState
import X.AnimState
import X.AspectIconProvider
import X.PhotoSwapRecordScene
import X.GroupShotRecordScene
import X.StoryRecordScene
import X.AbstractRecordScene
import X.ToolbarActionEvent
import X.ToolbarToggleEvent
import X.ShootModeSwitchController
import X.RecordFlashComponent
import X.StoryShootTransitionScene

import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.ui.TimeSpeedModelExtension
import com.ss.android.ugc.aweme.utils.ToolEventReporter
import kotlin.Pair
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1

import online.lihon.tiktok.R

import xsi.ProcessInfoProvider

open class AObjectS241S0100000_36_I1 : Observer2 {
    // Object the observer callbacks act on; each callback casts it to the type it expects.
    @JvmField
    var host: Any?

    companion object {
        @JvmStatic
        fun `onChanged$134`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val flags = value as VisibilityFlags
            if (flags.isVisible) {
                val nothingRecorded: Boolean =
                    (instance.host as StoryShootComponent2).getShortVideoContext().getRecordedDuration() == 0L
                if (flags.isEnabled || nothingRecorded
                    && !(instance.host as StoryShootComponent2).getShortVideoContext().cameraComponentModel.isRetakeMode
                    && !(instance.host as StoryShootComponent2).getShortVideoContext().cameraComponentModel.isEditorProRecordMode
                ) {
                    (instance.host as StoryShootComponent2).setRecordEnabled(true, false)
                    (instance.host as StoryShootComponent2).setRecordHighlight(true)
                }
                return
            }
            (instance.host as StoryShootComponent2).setRecordEnabled(false, false)
            (instance.host as StoryShootComponent2).setRecordHighlight(false)
        }

        @JvmStatic
        fun `onChanged$135`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val storyState = (instance.host as StoryShootComponent2).storyState
            storyState.recordStartTime = System.currentTimeMillis()
        }

        @JvmStatic
        fun `onChanged$136`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val storyState = (instance.host as StoryShootComponent2).storyState
            storyState.recordClickTime = System.currentTimeMillis()
            ClickNextTracker.track("click_record_video", (instance.host as StoryShootComponent2).storyState)
        }

        @JvmStatic
        fun `onChanged$137`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            (instance.host as PreviewPanelComponent2).stateController.dispatch(RecordState.START_RECORD)
        }

        @JvmStatic
        fun `onChanged$138`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            ToolEventReporter.trackEvent(
                "tool_record_start",
                ProcessInfoProvider.getProcessName(),
                ProcessInfoProvider.getProcessId(),
                null,
                null
            )
            (instance.host as PreviewPanelComponent2).stateController.dispatch(RecordState.RECORDING)
        }

        @JvmStatic
        fun `onChanged$139`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            (instance.host as PreviewPanelComponent2).stateController.dispatch(RecordState.RECORD_FIRST_FRAME)
        }

        @JvmStatic
        fun `onChanged$14`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val clipState = value as ClipListState?
            if (clipState != null) {
                val segments: List<TimeSpeedModelExtension>? = clipState.segments
                if (segments != null && segments.isEmpty() && clipState.duration == 0L && clipState.isFlagSet) {
                    (instance.host as AddYoursRecordComponent).setAddYoursStickerVisible(true)
                }
            }
        }

        @JvmStatic
        fun `onChanged$140`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            (instance.host as PreviewPanelComponent2).stateController.dispatch(RecordState.STOP_RECORD_UI)
        }

        @JvmStatic
        fun `onChanged$141`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            (instance.host as PreviewPanelComponent2).stateController.dispatch(RecordState.STOP_RECORD_COLLECTING)
        }

        @JvmStatic
        fun `onChanged$142`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            (instance.host as PreviewPanelComponent2).stateController.dispatch(RecordState.STOP_RECORD)
        }

        @JvmStatic
        fun `onChanged$143`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            (instance.host as PreviewPanelComponent2).stateController.dispatch(RecordState.STOP_RECORD_SUCCESS)
        }

        @JvmStatic
        fun `onChanged$144`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            (instance.host as PreviewPanelComponent2).stateController.dispatch(RecordState.NOT_RECORDING)
        }

        @JvmStatic
        fun `onChanged$145`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            if ((instance.host as RecordFlashComponent).getCameraApiComponent2().isMusicPlaying()) {
                if ((instance.host as RecordFlashComponent).getFlashMode2() != 0) {
                    (instance.host as RecordFlashComponent).applySelectedColorTheme()
                }
                return
            }
            (instance.host as RecordFlashComponent).getCameraApiComponent2()
                .switchCamera((instance.host as RecordFlashComponent).pendingFlashMode)
        }

        @JvmStatic
        fun `onChanged$146`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val enabled = value as Boolean
            if ((instance.host as RecordFlashComponent).isFlashEnabled()) {
                if (!enabled) {
                    (instance.host as RecordFlashComponent).showMessage(AFwS213S0000000_36_I1.`get$arr$`(242))
                    return
                }
                (instance.host as RecordFlashComponent).showMessage(AFwS213S0000000_36_I1.`get$arr$`(241))
            }
        }

        @JvmStatic
        fun `onChanged$147`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val tag = (value as ActionEvent8).tabTag
            if (RecordModeUtils.isEmptyText(tag as? CharSequence)) {
                (instance.host as ShootModeSwitchController).getCameraApiComponent().setCameraSourceEnabled(false)
                return
            }
            (instance.host as ShootModeSwitchController).getCameraApiComponent().setCameraSourceEnabled(true)
        }

        @JvmStatic
        fun `onChanged$148`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val visible = value as Boolean
            val sceneApi = (instance.host as PhotoSwapRecordScene).getSceneApi()
            var blocked = false
            if (sceneApi != null) {
                val liveData = sceneApi.getDataLiveData()
                if (liveData != null) {
                    blocked = liveData.getValue() == true
                }
            }
            if (visible && !(instance.host as PhotoSwapRecordScene).getShortVideoContext().isStoryMode() && !blocked) {
                (instance.host as PhotoSwapRecordScene).updateToolbarVisibility(true)
                return
            }
            (instance.host as PhotoSwapRecordScene).updateToolbarVisibility(false)
        }

        @JvmStatic
        fun `onChanged$149`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            if ((value as ActionEvent8).tabTag == EditorTabType.PHOTO_SWAP.tag) {
                (instance.host as PhotoSwapRecordScene).updateToolbarVisibility(true)
                return
            }
            (instance.host as PhotoSwapRecordScene).updateToolbarVisibility(false)
        }

        @JvmStatic
        fun `onChanged$15`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            @Suppress("UNCHECKED_CAST")
            (instance.host as (Any?) -> Any?).invoke(value)
        }

        @JvmStatic
        fun `onChanged$150`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val slot = value as SlotValue?
            if ((instance.host as PhotoSwapRecordScene).getPlanCUIApiComponent().getFlags().getValue() != false) {
                val scene: AbstractRecordScene = instance.host as PhotoSwapRecordScene
                val visible: Boolean = if (slot != null) slot.content as Boolean else false
                scene.updateToolbarVisibility(visible)
            }
        }

        @JvmStatic
        fun `onChanged$151`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val visible = value as Boolean
            val sceneApi = (instance.host as GroupShotRecordScene).getSceneApi()
            var blocked = false
            if (sceneApi != null) {
                val liveData = sceneApi.getDataLiveData()
                if (liveData != null) {
                    blocked = liveData.getValue() == true
                }
            }
            if (visible && !(instance.host as GroupShotRecordScene).getShortVideoContext().isStoryMode() && !blocked) {
                (instance.host as GroupShotRecordScene).updateToolbarVisibility(true)
                return
            }
            (instance.host as GroupShotRecordScene).updateToolbarVisibility(false)
        }

        @JvmStatic
        fun `onChanged$152`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            if ((value as ActionEvent8).tabTag == EditorTabType.DM_GROUP_SHOT.tag) {
                (instance.host as GroupShotRecordScene).updateToolbarVisibility(true)
                return
            }
            (instance.host as GroupShotRecordScene).updateToolbarVisibility(false)
        }

        @JvmStatic
        fun `onChanged$153`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val slot = value as SlotValue?
            if ((instance.host as GroupShotRecordScene).getPlanCUIApiComponent().getFlags().getValue() != false) {
                val scene: AbstractRecordScene = instance.host as GroupShotRecordScene
                val visible: Boolean = if (slot != null) slot.content as Boolean else false
                scene.updateToolbarVisibility(visible)
            }
        }

        @JvmStatic
        fun `onChanged$154`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            (instance.host as StickerTrayComponent).setStickerEnabled(true)
        }

        @JvmStatic
        fun `onChanged$155`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            (instance.host as StickerTrayComponent).setStickerEnabled(true)
        }

        @JvmStatic
        fun `onChanged$156`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            MainThreadPoster.post(AwS539S0100000_36_I1(instance.host as ShootUiComponent, 660))
        }

        @JvmStatic
        fun `onChanged$157`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val visible = value as Boolean
            val sceneApi = (instance.host as StoryRecordScene).getSceneApi()
            var blocked = false
            if (sceneApi != null) {
                val liveData = sceneApi.getDataLiveData()
                if (liveData != null) {
                    blocked = liveData.getValue() == true
                }
            }
            if (visible && !(instance.host as StoryRecordScene).getShortVideoContext().isStoryMode() && !blocked) {
                (instance.host as StoryRecordScene).updateToolbarVisibility(true)
                return
            }
            (instance.host as StoryRecordScene).updateToolbarVisibility(false)
        }

        @JvmStatic
        fun `onChanged$158`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            if ((value as ActionEvent8).tabTag == EditorTabType.NEW_BOTTOM_STORY.tag) {
                (instance.host as StoryRecordScene).updateToolbarVisibility(true)
                return
            }
            (instance.host as StoryRecordScene).updateToolbarVisibility(false)
        }

        @JvmStatic
        fun `onChanged$159`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val session = value as AudioSession2?
            val item = (instance.host as StoryRecordScene).panelManager.findItem(37)
            if (item != null) {
                val hasMusic: Boolean =
                    (instance.host as StoryRecordScene).getShortVideoContext().creativeModel.musicBuzModel
                        .extractAVMusic() != null
                if (hasMusic != item.isChecked) {
                    item.isChecked = hasMusic
                    (instance.host as StoryRecordScene).panelManager.updateItem(item, true)
                }
                if (session != null) {
                    val showEvent: LiveEvent? = session.getShowEvent()
                    if (showEvent != null) {
                        val scene = instance.host as StoryRecordScene
                        showEvent.observe(scene, AObjectS297S0200000_36_I1(item, scene, 6))
                    }
                    val dismissEvent: LiveEvent? = session.getDismissEvent()
                    if (dismissEvent != null) {
                        val scene = instance.host as StoryRecordScene
                        dismissEvent.observe(scene, AObjectS297S0200000_36_I1(item, scene, 7))
                    }
                }
            }
        }

        @JvmStatic
        fun `onChanged$16`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val showing = (value as AnimationEvent2).isShowing
            val from: Float = 0.0f
            val to: Float = 1.0f
            if (showing) {
                (instance.host as StickerAssemImpl).storyAnimation.publish(Pair(from, to))
                return
            }
            (instance.host as StickerAssemImpl).storyAnimation.publish(Pair(to, from))
        }

        @JvmStatic
        fun `onChanged$160`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            (instance.host as StoryShootTransitionScene).fadeOutOverlays()
        }

        @JvmStatic
        fun `onChanged$161`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            (instance.host as AbstractRecordScene).getPanelData().updateData(value)
        }

        @JvmStatic
        fun `onChanged$162`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val event = value as ToolbarActionEvent
            if (event.actionType == ToolbarActionType.BEAUTY_ON_OFF && event is ToolbarToggleEvent) {
                val item = (instance.host as AbstractRecordScene).panelManager.getItems().firstOrNull { it.itemId == 6 }
                if (item != null && item.isChecked == !event.isOn) {
                    item.isChecked = event.isOn
                    item.label = if (item.isChecked) (instance.host as AbstractRecordScene).getCachedString(2131824613)
                    else (instance.host as AbstractRecordScene).getCachedString(2131824612)
                    (instance.host as AbstractRecordScene).panelManager.updateItem(item, true)
                }
            }
        }

        @JvmStatic
        fun `onChanged$163`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            if (value as Boolean) {
                (instance.host as AbstractRecordScene).updateToolbarVisibility(false)
            }
        }

        @JvmStatic
        fun `onChanged$164`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            if (value as Boolean) {
                (instance.host as AbstractRecordScene).updateToolbarVisibility(true)
                return
            }
            (instance.host as AbstractRecordScene).updateToolbarVisibility(false)
        }

        @JvmStatic
        fun `onChanged$165`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val animState = value as AnimState?
            if (animState != null) {
                val mode = animState.getFlashModeData().getValue() as Int?
                if (mode != null) {
                    val scene = instance.host as AbstractRecordScene
                    val item = scene.panelManager.getItems().firstOrNull { it.itemId == 19 }
                    if (item != null) {
                        val icon = AspectIconProvider.getFlashIcon(mode)
                        item.iconRes = icon
                        var label: String? = null
                        if (icon == R.raw.icon_camera_flash_fill) {
                            label = scene.getCachedString(2131824613)
                        } else if (icon == R.raw.icon_camera_flash_slash_fill) {
                            label = scene.getCachedString(2131824612)
                        }
                        item.label = label
                        scene.selectItem(item)
                    }
                }
                val flashModeData = animState.getFlashModeData()
                val scene = instance.host as AbstractRecordScene
                flashModeData.observe(scene, AObjectS241S0100000_36_I1(scene, 170))
            }
        }

        @JvmStatic
        fun `onChanged$166`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val mode = value as Int?
            val cameraApiComponent = AbstractRecordScene.getCameraApiComponent(instance.host as AbstractRecordScene)
            if (cameraApiComponent == null || !cameraApiComponent.isMusicPlaying()) {
                val item = (instance.host as AbstractRecordScene).panelManager.getItems().firstOrNull { it.itemId == 19 }
                if (item != null) {
                    val scene = instance.host as AbstractRecordScene
                    if (mode != null) {
                        if (mode == 0) {
                            item.iconRes = AspectIconProvider.getFlashIcon(0)
                            item.label = scene.getCachedString(2131824612)
                        } else if (mode == 5) {
                            item.isVisible = false
                        } else if (mode == 6) {
                            item.isVisible = true
                        } else {
                            item.iconRes = AspectIconProvider.getFlashIcon(mode)
                            item.label = scene.getCachedString(2131824613)
                        }
                    } else {
                        item.iconRes = AspectIconProvider.getFlashIcon(mode)
                        item.label = scene.getCachedString(2131824613)
                    }
                    scene.selectItem(item)
                }
            }
        }

        @JvmStatic
        fun `onChanged$167`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val item = (instance.host as AbstractRecordScene).panelManager.getItems().firstOrNull { it.itemId == 0 }
            if (item != null) {
                val scene = instance.host as AbstractRecordScene
                val cameraApiComponent = AbstractRecordScene.getCameraApiComponent(scene)
                val playing: Boolean? = cameraApiComponent?.isMusicPlaying()
                item.label = when (playing) {
                    true -> scene.getCachedString(2131823349)
                    false -> scene.getCachedString(2131823350)
                    null -> null
                }
                scene.selectItem(item)
            }
        }

        @JvmStatic
        fun `onChanged$168`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            if ((value as CameraError).type == 5) {
                val item = (instance.host as AbstractRecordScene).panelManager.findItem(10)
                if (item != null) {
                    (instance.host as AbstractRecordScene).panelManager.removeItem(item, true)
                }
            }
        }

        @JvmStatic
        fun `onChanged$169`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val event = value as ToolbarActionEvent
            if (event.actionType == ToolbarActionType.BEAUTY_ON_OFF && event is ToolbarToggleEvent) {
                val item = (instance.host as AbstractRecordScene).panelManager.getItems().firstOrNull { it.itemId == 6 }
                if (item != null && item.isChecked == !event.isOn) {
                    item.isChecked = event.isOn
                    item.label = if (item.isChecked) (instance.host as AbstractRecordScene).getCachedString(2131824613)
                    else (instance.host as AbstractRecordScene).getCachedString(2131824612)
                    (instance.host as AbstractRecordScene).panelManager.updateItem(item, true)
                }
            }
        }

        @JvmStatic
        fun `onChanged$17`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val visible = value as Boolean
            if ((instance.host as StickerAssemImpl).getPlanCUIApiComponent().isPlanEnabled()) {
                (instance.host as StickerAssemImpl).applyVisibility(false)
                return
            }
            (instance.host as StickerAssemImpl).applyVisibility(visible)
        }

        @JvmStatic
        fun `onChanged$170`(instance: AObjectS241S0100000_36_I1, value: Any?) {
            val mode = value as Int?
            val item = (instance.host as AbstractRecordScene).panelManager.getItems().firstOrNull { it.itemId == 19 }
            if (item != null) {
                val scene = instance.host as AbstractRecordScene
                val icon = AspectIconProvider.getFlashIcon(mode)
                item.iconRes = icon
                var label: String? = null
                if (icon == R.raw.icon_camera_flash_fill) {
                    label = scene.getCachedString(2131824613)
                } else if (icon == R.raw.icon_color_flash) {
                    label = scene.getCachedString(2131824613)
                } else if (icon == R.raw.icon_color_flash_slash) {
                    label = scene.getCachedString(2131824612)
                } else if (icon == R.raw.icon_camera_flash_slash_fill) {
                    label = scene.getCachedString(2131824612)
                }
                item.label = label
                scene.selectItem(item)
            }
        }
    }
}
