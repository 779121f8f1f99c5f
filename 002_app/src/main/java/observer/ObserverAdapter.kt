package observer

import android.view.View
import app.ui.ValueHolder2
import app.ui.ViewUtils
import app.ui.ValueObserver
import app.ui.ComponentRegistry4
import app.ui.Dispatcher
import app.ui.EventLiveData2
import app.ui.ViewVisibility
import app.ui.PanelItemType
import app.ui.PermissionUtils3
import app.ui.ShortVideoUtils
import app.ui.TabEvent2
import app.ui.EffectApplier2
import app.ui.DeviceUtils
import app.ui.ApiUtils
import app.ui.FeatureFlags91
import app.ui.CameraRatio
import app.ui.CameraSpecState
import app.ui.AnimationEvent2
import app.ui.VisibilityFlags
import app.ui.AddYoursUtils
import app.ui.FeatureState
import app.ui.CaptionStyle
import app.ui.CaptionStyleEvent
import app.ui.DurationState
import app.ui.CaptionGenerationRequest
import Y.LyricLineEdit
import app.ui.PanelAction
import app.ui.SpeedTracker
import app.ui.ClipListState
import app.ui.RectBounds2
import app.ui.PanelAdjustedSource
import app.ui.PanelType
import app.ui.RecordComponent2
import app.ui.ToolbarItem3
import app.ui.ToolbarEvent
import app.ui.DebugToolbar
import app.ui.RatioMapper
import app.ui.ToolbarLogicComponent
import app.ui.ToolbarActionEvent
import app.ui.BeautyToggleEvent
import app.ui.ToolbarListener2
import app.ui.RecordFlashBase
import app.ui.RecordControlViewModel
import app.ui.CameraPresenter
import app.ui.TeleprompterPresenter
import app.ui.TeleprompterMusicComponent
import app.ui.TeleprompterSettingsApi
import app.ui.LyricsPanel
import app.ui.MusicState
import beauty.BeautyPanelHost
import camera.CameraMode
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.shortvideo.ShortVideoHelper
import com.ss.android.ugc.aweme.shortvideo.component.BackHandler2
import kotlin.jvm.internal.AFwS213S0000000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1

/**
 * Observer whose handlers apply an observed value to the component stored in [host].
 */
open class ObserverAdapter : ValueObserver {
  @JvmField
  var host: Any? = null

  companion object {
    @JvmStatic
    fun onChanged226(adapter: ObserverAdapter, data: Any?) {
      val featureState = data as FeatureState
      val isRatio3x4: Boolean
      if (RatioMapper.ratioOf(featureState.ratio) ===
          CameraRatio.RATIO_3_4
      ) {
        isRatio3x4 = true
      } else {
        isRatio3x4 = false
      }
      if ((adapter.host as RecordFlashBase).getCameraApiComponent2().isFeatureEnabled()) {
        if (featureState.event === TabEvent2.TAB_CHANGED) {
          val state = featureState.stage
          if (state === CameraSpecState.STARTED || state === CameraSpecState.COVER_LOADED) {
            val host = adapter.host as RecordFlashBase
            host.savedFlashMode = host.getFlashMode2()
            (adapter.host as RecordFlashBase).applyFlashState(isRatio3x4, false, false)
            (adapter.host as RecordFlashBase).dispatchAction(
                AFwS213S0000000_36_I1.`get$arr$`(330)
            )
          } else if (state === CameraSpecState.IDLE) {
            val host = adapter.host as RecordFlashBase
            if (host.savedFlashMode != 0) {
              host.dispatchAction(AFwS213S0000000_36_I1.`get$arr$`(323))
              (adapter.host as RecordFlashBase).savedFlashMode = 0
            }
          }
        } else if (featureState.stage === CameraSpecState.COVER_LOADED) {
          (adapter.host as RecordFlashBase).applyFlashState(isRatio3x4, true, false)
        }
      } else {
        if (featureState.stage === CameraSpecState.IDLE) {
          (adapter.host as RecordFlashBase).getCameraApiComponent2()
              .setFlashMode((adapter.host as RecordFlashBase).flashMode)
        }
        (adapter.host as RecordFlashBase).applyFlashState(isRatio3x4, false, false)
      }
    }

    @JvmStatic
    fun onChanged227(adapter: ObserverAdapter, data: Any?) {
      val pair = data as Pair<*, *>?
      if ((adapter.host as CameraPresenter).recordingState.isRecording().value == true) {
        return
      }
      if (pair != null) {
        val first = pair.first as AVMusic?
        if (first != null) {
          (adapter.host as CameraPresenter).startMusicPlayback(first, null)
          return
        }
      }
      val jobHolder = (adapter.host as CameraPresenter).musicJobHolder
      val support = jobHolder.job
      if (support != null) {
        support.LIZ(null)
      }
      jobHolder.job = null
      val host = adapter.host as CameraPresenter
      host.renderer.setRenderCacheString("ttsound_lyrics_data", "")
      host.renderer.setRenderCacheString("ttsound_music_info", "")
      host.clearMusicState()
      host.currentMusic = null
    }

    @JvmStatic
    fun onChanged228(adapter: ObserverAdapter, data: Any?) {
      val music = (adapter.host as CameraPresenter).musicRepo.getSelectedMusic()
      if (music != null) {
        (adapter.host as CameraPresenter).startMusicPlayback(music, null)
      }
    }

    @JvmStatic
    fun onChanged229(adapter: ObserverAdapter, data: Any?) {
      val mode = data as CameraMode?
      if (mode != null) {
        (adapter.host as CameraPresenter).handleVisibility(mode)
      }
    }

    @JvmStatic
    fun onChanged23(adapter: ObserverAdapter, data: Any?) {
      if (data as Boolean) {
        if ((adapter.host as RecordComponent2).getBottomTabApi() == null || (adapter.host as RecordComponent2).getBottomTabApi()
                .getCurrentBottomTag() !=
            (adapter.host as RecordComponent2).getCaptionGuide().getString(2131847338)
        ) {
          (adapter.host as RecordComponent2).setBottomTabVisible(true)
        }
      } else {
        (adapter.host as RecordComponent2).setBottomTabVisible(false)
      }
    }

    @JvmStatic
    fun onChanged230(adapter: ObserverAdapter, data: Any?) {
      val music = (adapter.host as CameraPresenter).musicRepo.getSelectedMusic()
      if (music != null) {
        (adapter.host as CameraPresenter).startMusicPlayback(music, null)
      }
    }

    @JvmStatic
    fun onChanged231(adapter: ObserverAdapter, data: Any?) {
      if (data != null) {
        HandlerHook.viewPost(
            (adapter.host as CameraPresenter).renderer.getViewFunction().getView(),
            RunnableLambda(adapter.host as CameraPresenter, 116)
        )
      }
    }

    @JvmStatic
    fun onChanged232(adapter: ObserverAdapter, data: Any?) {
      (adapter.host as TeleprompterPresenter).openIfReady(true)
    }

    @JvmStatic
    fun onChanged233(adapter: ObserverAdapter, data: Any?) {
      if ((adapter.host as TeleprompterPresenter).panelShown) {
        (adapter.host as TeleprompterPresenter).getOnboardingApi2().dismiss()
      }
    }

    @JvmStatic
    fun onChanged234(adapter: ObserverAdapter, data: Any?) {
      val edit = data as LyricLineEdit?
      (adapter.host as TeleprompterPresenter).onCaptionEdited(edit)
    }

    @JvmStatic
    fun onChanged235(adapter: ObserverAdapter, data: Any?) {
      val silenced = data as Boolean?
      val settingsApi = (adapter.host as TeleprompterPresenter).getDiContainer()
          .resolve(
              ComponentRegistry4::class.java,
              null
          )
          .get(TeleprompterSettingsApi::class.java)
      if (settingsApi != null) {
        settingsApi.setSilenced(silenced)
      }
    }

    @JvmStatic
    fun onChanged236(adapter: ObserverAdapter, data: Any?) {
      val request = data as CaptionGenerationRequest?
      (adapter.host as TeleprompterPresenter).trackCaptionGeneration(request)
    }

    @JvmStatic
    fun onChanged237(adapter: ObserverAdapter, data: Any?) {
      val musicState = data as MusicState?
      (adapter.host as TeleprompterPresenter).setMusicState(musicState)
    }

    @JvmStatic
    fun onChanged238(adapter: ObserverAdapter, data: Any?) {
      val durationState = data as DurationState?
      (adapter.host as TeleprompterPresenter).onProgressChanged(durationState)
    }

    @JvmStatic
    fun onChanged239(adapter: ObserverAdapter, data: Any?) {
      ((adapter.host as TeleprompterPresenter).recordingState as Dispatcher).dispatch(data)
    }

    @JvmStatic
    fun onChanged24(adapter: ObserverAdapter, data: Any?) {
      val event = data as AnimationEvent2
      val scene = (adapter.host as RecordComponent2).retakeScene
      val animation = event.animation
      val retakeView = scene.retakeView
      ViewVisibility.prepare(if (retakeView == null) null else retakeView)
      val view: View? = scene.retakeView
      view!!.startAnimation(animation)
    }

    @JvmStatic
    fun onChanged240(adapter: ObserverAdapter, data: Any?) {
      val action = data as PanelAction?
      (adapter.host as TeleprompterPresenter).onPanelAction(action)
    }

    @JvmStatic
    fun onChanged241(adapter: ObserverAdapter, data: Any?) {
      val source = data as PanelAdjustedSource?
      (adapter.host as TeleprompterPresenter).trackPanelEvent(source)
    }

    @JvmStatic
    fun onChanged242(adapter: ObserverAdapter, data: Any?) {
      val style = data as CaptionStyle?
      (adapter.host as TeleprompterPresenter).applyCaptionStyle(style)
    }

    @JvmStatic
    fun onChanged243(adapter: ObserverAdapter, data: Any?) {
      val styleEvent = data as CaptionStyleEvent
      (adapter.host as TeleprompterPresenter).applyCaptionStyle(styleEvent.style)
      val settingsApi = (adapter.host as TeleprompterPresenter).getDiContainer()
          .resolve(
              ComponentRegistry4::class.java,
              null
          )
          .get(TeleprompterSettingsApi::class.java)
      if (settingsApi != null) {
        val host = adapter.host as TeleprompterPresenter
        val shortVideoContext = host.getShortVideoContext()
        val selectedItem = settingsApi.getSelectedItemSource().value as RectBounds2?
        SpeedTracker.logSettingChanged(
            shortVideoContext,
            shortVideoContext.creativeModel.recordTeleprompterModel.mode, "speed_or_font",
            selectedItem, false, null
        )
      }
    }

    @JvmStatic
    fun onChanged244(adapter: ObserverAdapter, data: Any?) {
      (adapter.host as LyricsPanel).setPanelVisible(
          PanelType.STICKER_PANEL,
          (data == true)
      )
    }

    @JvmStatic
    fun onChanged245(adapter: ObserverAdapter, data: Any?) {
      (adapter.host as LyricsPanel).setPanelVisible(
          PanelType.MUSIC_PANEL, (data == true)
      )
    }

    @JvmStatic
    fun onChanged246(adapter: ObserverAdapter, data: Any?) {
      (adapter.host as LyricsPanel).updateExternalPanelVisibility()
    }

    @JvmStatic
    fun onChanged247(adapter: ObserverAdapter, data: Any?) {
      val liveState = (adapter.host as RecordControlViewModel).durationState
      val current = liveState.value
      val enabled = (data == true)
      val duration = current.duration
      liveState.value = DurationState(duration, enabled)
    }

    @JvmStatic
    fun onChanged248(adapter: ObserverAdapter, data: Any?) {
      val clipState = data as ClipListState?
      if (clipState != null) {
        (adapter.host as RecordControlViewModel).setDuration(clipState.totalDuration)
      }
    }

    @JvmStatic
    fun onChanged249(adapter: ObserverAdapter, data: Any?) {
      (adapter.host as RecordControlViewModel).setDuration(data as Long)
    }

    @JvmStatic
    fun onChanged25(adapter: ObserverAdapter, data: Any?) {
      val flags = data as VisibilityFlags
      if (!flags.consumed) {
        (adapter.host as RecordComponent2).setTabAvailable(flags.available)
      }
    }

    @JvmStatic
    fun onChanged250(adapter: ObserverAdapter, data: Any?) {
      (adapter.host as RecordControlViewModel).setDuration(0L)
    }

    @JvmStatic
    fun onChanged251(adapter: ObserverAdapter, data: Any?) {
      val host = adapter.host as RecordControlViewModel
      host.setDuration(host.getRecordedDuration())
    }

    @JvmStatic
    fun onChanged252(adapter: ObserverAdapter, data: Any?) {
      val pair = data as Pair<*, *>?
      val music = if (pair != null) pair.first as AVMusic? else null
      (adapter.host as TeleprompterMusicComponent).restoreMusic(music)
    }

    @JvmStatic
    fun onChanged253(adapter: ObserverAdapter, data: Any?) {
      val wrapper = data as ValueHolder2?
      if (wrapper != null) {
        val content = wrapper.getContent() as Boolean?
        if (content != null) {
          val shouldShow = content
          if ((adapter.host as ToolbarLogicComponent).componentApi.getToolbarVisibleState().value != false) {
            (adapter.host as ToolbarLogicComponent).updateToolbarItems()
            if (shouldShow) {
              val recordStickerLogicComponent =
                  (adapter.host as ToolbarLogicComponent).getRecordStickerLogicComponent()
              if ((recordStickerLogicComponent == null ||
                      !EffectApplier2.isStickerApplied(recordStickerLogicComponent)) &&
                  !ShortVideoHelper.isDuet((adapter.host as ToolbarLogicComponent).shortVideoContext)
              ) {
                val context = (adapter.host as ToolbarLogicComponent).shortVideoContext
                if (context.shootMode != 24 && !ShortVideoHelper.isStitch(context) &&
                    !ShortVideoHelper.isGreenScreen((adapter.host as ToolbarLogicComponent).shortVideoContext)
                ) {
                  val host = adapter.host as ToolbarLogicComponent
                  host.sceneManager.show(host.getRecordScene().getScene())
                  return
                }
              }
            }
            val host = adapter.host as ToolbarLogicComponent
            host.sceneManager.hide(host.getRecordScene().getScene())
          }
        }
      }
    }

    @JvmStatic
    fun onChanged254(adapter: ObserverAdapter, data: Any?) {
      val event = data as ToolbarEvent?
      if (ShortVideoHelper.supportsToolbar((adapter.host as ToolbarLogicComponent).shortVideoContext) &&
          !AddYoursUtils.isAddYours((adapter.host as ToolbarLogicComponent).shortVideoContext) &&
          (PermissionUtils3.hasPermission("android.permission.RECORD_AUDIO") ||
              !DeviceUtils.requiresAudioPermission()) &&
          ((adapter.host as ToolbarLogicComponent).recordMode !==
              ToolbarListener2.RECORD_PHOTO)
      ) {
        var selected: ToolbarItem3?
        when (event!!.type) {
        1 -> {
          selected = (adapter.host as ToolbarLogicComponent).getToolbarModel()
              .findSelected()
          if (selected != null) {
            (adapter.host as ToolbarLogicComponent).getToolbarModel().selectItem(selected, false)
          }
        }
        2 -> {
          selected = (adapter.host as ToolbarLogicComponent).getToolbarModel()
              .findSelected()
          if (selected != null) {
            (adapter.host as ToolbarLogicComponent).getToolbarModel().selectItem(selected, false)
          }
        }
        3 -> {}
        4 -> {
          selected = (adapter.host as ToolbarLogicComponent).getToolbarModel()
              .findSelected()
          if (selected != null) {
            (adapter.host as ToolbarLogicComponent).getToolbarModel().selectItem(selected, false)
          }
        }
        5 -> {
          selected = (adapter.host as ToolbarLogicComponent).getToolbarModel()
              .findSelected()
          if (selected != null) {
            (adapter.host as ToolbarLogicComponent).getToolbarModel().deselectItem(selected, false)
          }
        }
        else -> {}
        }
        (adapter.host as ToolbarLogicComponent).refreshItems()
      }
    }

    @JvmStatic
    fun onChanged255(adapter: ObserverAdapter, data: Any?) {
      if (data as Boolean) {
        DebugToolbar.refresh()
        (adapter.host as ToolbarLogicComponent).resetToolbar()
      }
      (adapter.host as ToolbarLogicComponent).refreshItems()
      (adapter.host as ToolbarLogicComponent).getRecordScene().notifyDataSetChanged()
    }

    @JvmStatic
    fun onChanged256(adapter: ObserverAdapter, data: Any?) {
      if (data as Boolean) {
        DebugToolbar.refresh()
        (adapter.host as ToolbarLogicComponent).resetToolbar()
      }
      (adapter.host as ToolbarLogicComponent).refreshItems()
      (adapter.host as ToolbarLogicComponent).getRecordScene().notifyDataSetChanged()
    }

    @JvmStatic
    fun onChanged257(adapter: ObserverAdapter, data: Any?) {
      val mView = (adapter.host as ToolbarLogicComponent).getRecordScene()
          .getScene().mView
      mView?.setLayerType(0, null)
    }

    @JvmStatic
    fun onChanged258(adapter: ObserverAdapter, data: Any?) {
      val alpha = data as Float?
      val mView = (adapter.host as ToolbarLogicComponent).getRecordScene()
          .getScene().mView
      if (mView != null) {
        ViewUtils.setAlpha(mView, alpha)
      }
    }

    @JvmStatic
    fun onChanged259(adapter: ObserverAdapter, data: Any?) {
      ((adapter.host as ToolbarLogicComponent).getCachedToggleState() as EventLiveData2)
          .postValue(data)
    }

    @JvmStatic
    fun onChanged26(adapter: ObserverAdapter, data: Any?) {
      if ((adapter.host as RecordComponent2).getShortVideoContext().cameraComponentModel.isRetakeMode) {
        (adapter.host as RecordComponent2).setRetakeMode(2)
      }
    }

    @JvmStatic
    fun onChanged260(adapter: ObserverAdapter, data: Any?) {
      val enabled = data as Boolean?
      val permissionApi = (adapter.host as ToolbarLogicComponent).getPermissionApi()
      val alreadyShowing = permissionApi?.getShowingState()?.value == true
      (adapter.host as ToolbarLogicComponent).updateToolbarItems()
      (adapter.host as ToolbarLogicComponent).applyPermissionItem()
      if (enabled!!) {
        if (!(adapter.host as ToolbarLogicComponent).shortVideoContext.isStoryMode() &&
            !alreadyShowing &&
            !ShortVideoHelper.isDuet((adapter.host as ToolbarLogicComponent).shortVideoContext) &&
            ((adapter.host as ToolbarLogicComponent).shortVideoContext.shootMode != 24) &&
            !ShortVideoHelper.isStitch((adapter.host as ToolbarLogicComponent).shortVideoContext) &&
            !ShortVideoHelper.isGreenScreen((adapter.host as ToolbarLogicComponent).shortVideoContext) &&
            !ShortVideoUtils.isTemplate((adapter.host as ToolbarLogicComponent).shortVideoContext)
        ) {
          (adapter.host as ToolbarLogicComponent).sceneManager.show(
              (adapter.host as ToolbarLogicComponent).getRecordScene()
                  .getScene()
          )
          if (ApiUtils.isNotLoaded((adapter.host as ToolbarLogicComponent).getBeautyFilterApi())) {
            (adapter.host as ToolbarLogicComponent).whenReady(
                adapter.host as ToolbarLogicComponent, BeautyPanelHost::class.java,
                AwS570S0100000_36_I1(adapter.host as ToolbarLogicComponent, 712)
            )
          } else if ((adapter.host as ToolbarLogicComponent).getRecordHost() != null) {
            val host = adapter.host as ToolbarLogicComponent
            val recordHost = host.getRecordHost()
            val missingType: PanelItemType? = null
            val event = if (recordHost != null)
              recordHost.getToolbarActionEvent()
            else
              null
            val actionEvent = if (recordHost == null || event == null)
              null
            else
              event.value
            val iterator = host.getToolbarModel().getItems().iterator()
            var candidate: Any?
            while (true) {
              if (!iterator.hasNext()) {
                candidate = null
                break
              } else {
                candidate = iterator.next()
                if ((candidate as ToolbarItem3).type == 2) {
                  break
                }
              }
            }
            val beautyItem = candidate as ToolbarItem3?
            // Sync the beauty toggle item with the last beauty on/off event.
            if ((if (actionEvent != null)
                    actionEvent.type
                else
                    missingType) ===
                PanelItemType.BEAUTY_ON_OFF &&
                actionEvent is BeautyToggleEvent
            ) {
              if (beautyItem != null) {
                if (beautyItem.checked == actionEvent.enabled) {
                  return
                }
                beautyItem.checked = actionEvent.enabled
              }
              val defaultItem = host.defaultItem
              if (defaultItem != null) {
                defaultItem.checked = actionEvent.enabled
              }
              if (beautyItem != null) {
                host.getToolbarModel().refreshItem(beautyItem, true)
              }
            }
          }
        } else {
          (adapter.host as ToolbarLogicComponent).sceneManager.hide(
              (adapter.host as ToolbarLogicComponent).getRecordScene()
                  .getScene()
          )
        }
      } else {
        (adapter.host as ToolbarLogicComponent).sceneManager.hide(
            (adapter.host as ToolbarLogicComponent).getRecordScene()
                .getScene()
        )
      }
    }

    @JvmStatic
    fun onChanged261(adapter: ObserverAdapter, data: Any?) {
      val alpha = data as Float?
      (adapter.host as ToolbarLogicComponent).getDiContainer()
      if (!FeatureFlags91.isEnabled() ||
          ((adapter.host as ToolbarLogicComponent).componentApi.getAlphaState().value as Float?) == 1.0f
      ) {
        val mView = (adapter.host as ToolbarLogicComponent).getRecordScene()
            .getScene().mView
        if (mView != null) {
          ViewUtils.setAlpha(mView, alpha)
        }
      }
    }

    @JvmStatic
    fun onChanged262(adapter: ObserverAdapter, data: Any?) {
      val actionEvent = data as ToolbarActionEvent
      if (actionEvent.type === PanelItemType.BEAUTY_ON_OFF && actionEvent is BeautyToggleEvent) {
        val iterator = (adapter.host as ToolbarLogicComponent).getToolbarModel().getItems().iterator()
        var candidate: Any?
        while (true) {
          if (!iterator.hasNext()) {
            candidate = null
            break
          } else {
            candidate = iterator.next()
            if ((candidate as ToolbarItem3).type == 2) {
              break
            }
          }
        }
        val beautyItem = candidate as ToolbarItem3?
        if (beautyItem != null) {
          if (beautyItem.checked == !actionEvent.enabled) {
            if ((adapter.host as ToolbarLogicComponent).sceneManager
                    .isShowing(
                        (adapter.host as ToolbarLogicComponent).getRecordScene()
                            .getScene()
                    )
            ) {
              val enabled = actionEvent.enabled
              beautyItem.checked = enabled
              val host = adapter.host as ToolbarLogicComponent
              val defaultItem = host.defaultItem
              if (defaultItem != null) {
                defaultItem.checked = enabled
              }
              host.getToolbarModel().refreshItem(beautyItem, true)
            } else {
              return
            }
          } else {
            return
          }
        }
      }
    }

    @JvmStatic
    fun onChanged263(adapter: ObserverAdapter, data: Any?) {
      if (data === BackHandler2.PHOTO) {
        (adapter.host as ToolbarLogicComponent).setPhotoMode(true)
      } else {
        (adapter.host as ToolbarLogicComponent).setPhotoMode(false)
      }
    }
  }
}
