package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.bytedance.als.h0_2
import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.shortvideo.edit.PublishParamsFactory
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editorpro.model.EditorProCancelData
import com.ss.android.ugc.gamora.editorpro.model.EditorProSaveData
import editmodel.EditModelSync
import editsession.EditSessionHolder
import phototovideo.PhotoToVideoState

/**
 * Dependencies come from diContainer through DiDelegates; the three fields injected with
 * injectOrNull may be null, so every use of them goes through a safe call.
 */
internal class EditRootScene2(
  override val diContainer: DiContainer,
  val sceneArguments: Bundle?,
  val sceneProvider: () -> TextStickerState?,
) : BaseComponent2(diContainer), EditorProAdapterApi, DiContainerOwner {

  companion object {
    const val PROPERTY_COUNT = 8
  }

  override val apiComponent = this

  override val argumentsForEdit: Bundle?
    get() {
      // For a retake video the edit arguments are withheld unless the auto-cut NLE mode is on;
      // otherwise they come from a registered VideoEditContainerScene, or null if none is
      // registered.
      if (!EditModeChecker.isAutoCutNle() && EditModelUtils.shouldEditRetakeVideo(model)) {
        return null
      }
      val previewScene = diContainer.getOrNull(null, VideoEditContainerScene::class.java)
      return previewScene?.arguments
    }

  override val rootArgumentsForEdit: Bundle?
    get() {
      // Uses the same retake gate as argumentsForEdit but returns the Bundle passed to the
      // constructor.
      if (!EditModeChecker.isAutoCutNle() && EditModelUtils.shouldEditRetakeVideo(model)) {
        return null
      }
      return sceneArguments
    }

  private val editPreviewApi: TiktokEditPreviewApi by DiDelegates.inject(diContainer, TiktokEditPreviewApi::class.java, null)
  private val model: VideoPublishEditModel by DiDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
  private val activity: FragmentActivity by DiDelegates.inject(diContainer, FragmentActivity::class.java, null)
  private val editEffectApi: EditEffectApi? by DiDelegates.injectOrNull(diContainer, EditEffectApi::class.java, null)
  private val editAdapterApi: EditAdapterApi by DiDelegates.inject(diContainer, EditAdapterApi::class.java, null)
  private val editFilterApi: EditFilterApi by DiDelegates.inject(diContainer, EditFilterApi::class.java, null)
  private val editAudioCopyrightDetectApi: EditAudioCopyrightDetectApi? by DiDelegates.injectOrNull(
    diContainer,
    EditAudioCopyrightDetectApi::class.java,
    null
  )
  private val lighteningMusicApi: LighteningMusicApi? by DiDelegates.injectOrNull(diContainer, LighteningMusicApi::class.java, null)
  /**
   * Duration in milliseconds shared by animateToPosition and animateWithCallback.
   */
  private val animationDuration = 250L

  /**
   * Exposed unchanged as stateLiveData; postState is the only writer in this class.
   */
  private val stateHolder = h0_2<CoverApi>(null)

  override val stateLiveData: LiveState<CoverApi> = stateHolder

  /**
   * Re-read from EditAdapterApi on every access, so it yields null until a TimelineApi has been
   * placed in that holder.
   */
  private val timelineApi: TimelineApi?
    get() = editAdapterApi.timelineApiHolder().get() as TimelineApi?

  private val recordApi: RecordApi?
    get() = editAdapterApi.recordApiHolder().get() as RecordApi?

  private val currentScene: EditorState4?
    get() = editPreviewApi.editorLiveData().value

  /**
   * Non-null only while the current editor state is an EditorSession3; when it is null,
   * onSceneEnter does nothing and handleCancel skips the NLE restore.
   */
  private val nleEditorHolder: NleEditorHolder?
    get() = (currentScene as? EditorSession3)?.nleHolder()

  private val filterStore: FilterStore?
    get() = editAdapterApi.filterStoreHolder().get() as FilterStore?
  override fun createScene() = sceneProvider()
  override fun onCreate() {
    super.onCreate()
    // Runs after super.onCreate so EditAdapterApi can route pro-editor calls back here; onDestroy
    // clears it again after super.onDestroy.
    editAdapterApi.setEditorProAdapterApi(this)
  }

  override fun onDestroy() {
    super.onDestroy()
    editAdapterApi.setEditorProAdapterApi(null)
  }

  /**
   * A null list only logs (size printed as null). Otherwise the cache goes to the queue or
   * supportedApi when the model is a caption parent, or is kept as currentRequest when it is not.
   * showState runs only if an EditRootScene is registered.
   */
  override fun restoreCaptions(captionList: ArrayList<Pair<String, String>>?) {
    if (captionList != null) {
      diContainer.getOrNull(null, EditRootScene::class.java)?.apply {
        val captionCache = CaptionCache(captionList)
        if (CaptionChecker.isEditCaptionParent(publishEditModel)) {
          if (editFeatureConfig.enabled)
            requestQueue.post(captionCache)
          else
            supportedApi?.restoreCaptionCache(captionCache)
        } else {
          currentRequest = captionCache
        }
        stateObserver?.showState(workspace)
      }
    }
    Logger11.log("EditRootScene -> restoreCaptions -> captionList.size = ${captionList?.size}")
  }

  override fun postState(coverApi: CoverApi) {
    stateHolder.LJII(coverApi)
  }

  /**
   * Runs only for retake-video models that are not 9:16 photos. It animates from the window height
   * down to position, for example from 2000 to 1200 over 250 ms, feeding each frame to
   * updateScale.
   */
  override fun animateToPosition(position: Int) {
    if (!EditModelUtils.shouldEditRetakeVideo(model)) {
      return
    }
    val previewScene = diContainer.getOrNull(null, EditRootScene::class.java)
    if (model.creativeModel.nowsShootModel?.nowsExtra?.is9To16Ratio == true) {
      return
    }
    ValueAnimator.ofInt(SceneContextHelper.getWindowHeight(activity), position).apply {
      interpolator = EaseInterpolator()
      duration = animationDuration
      addUpdateListener {
        previewScene?.updateScale(it.animatedValue as Int)
      }
    }.start()
  }

  /**
   * Reverses animateToPosition by animating from the given value up to the window height. When
   * either early return is taken, onAnimationEnd is never invoked.
   */
  override fun animateWithCallback(from: Int, onAnimationEnd: () -> Unit) {
    if (!EditModelUtils.shouldEditRetakeVideo(model)) {
      return
    }
    val previewScene = diContainer.getOrNull(null, EditRootScene::class.java)
    if (model.creativeModel.nowsShootModel?.nowsExtra?.is9To16Ratio == true) {
      return
    }
    ValueAnimator.ofInt(from, SceneContextHelper.getWindowHeight(activity)).apply {
      interpolator = EaseInterpolator()
      duration = animationDuration
      addUpdateListener {
        previewScene?.updateScale(it.animatedValue as Int)
      }
      addListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
          onAnimationEnd.invoke()
        }
      })
    }.start()
  }

  /**
   * Removes slots, on each track from getTracks, whose uuid matches no text sticker model, and
   * commits only if something was removed. Then it gives a new uuid to any sticker that is blank
   * or has no surviving slot. Example: stickers {A, B} and slots {A, C} remove C, commit, and B
   * gets a fresh uuid.
   */
  private fun syncTextStickers() {
    if (!CaptionModelUtil.isTextStickerSyncEnabled(model)) {
      return
    }
    val textStickerEditor = recordApi?.textStickerEditor() ?: return
    if (textStickerEditor.textStickers.isEmpty()) {
      return
    }
    // Editing is reset before the slots are compared.
    textStickerEditor.resetEditing()
    val textStickerModels = model.creativeModel.stickerModel.textStickerModels
    val holder = nleEditorHolder ?: return
    val nleEditor = holder.nleEditor ?: return
    val nleModel = nleEditor.model ?: return
    var removed = false
    val nodeList = mutableListOf<NLENode>()
    NleTrackUtils.getTracks(nleModel).forEach { nleTrack ->
      val deleteSlots = nleTrack.slots?.filter { node ->
        textStickerModels.none { it.uuid == node.uuid }
      }.orEmpty()
      deleteSlots.forEach {
        //sticker not found, delete slot
        nleTrack.removeSlot(it)
        removed = true
      }
      // Collected after removal, so nodeList holds only the slots that survived.
      nodeList.addAll(nleTrack.slots)
    }
    if (removed) {
      nleEditor.commit()
    }
    // stickers without a matching slot get a fresh uuid
    textStickerModels.filter { sticker ->
      sticker.uuid.isNullOrBlank() || nodeList.none { node -> node.uuid == sticker.uuid }
    }.forEach {
      it.uuid = holder.slotFactory().generateUuid(UuidParams())
    }
  }

  override fun onSceneEnter(previewScene: Scene, mode: EditorProEnterMode) {
    // The timestamp is taken before any early exit.
    EventParamFactory2.enterTimestamp = System.currentTimeMillis()
    if (EditModelUtils.isVideoSoundEditable(model) && !model.editMusicSyncMode) {
      val keepCurrentSound = AutoCutVolumeFlags.isEnabled() &&
        AudioCopyrightCheck.keepsCurrentSound(editPreviewApi.editorLiveData().value, model)
      if (!keepCurrentSound) {
        editPreviewApi.editorLiveData().value?.restoreAllVideoSound()
      }
    }
    val scene = sceneProvider()
    val holder = nleEditorHolder
    // Everything below needs an NLE holder; without one, entering is a no-op apart from the sound
    // restore above.
    if (holder != null) {
      scene?.stickerEditor?.finishEditing()
      (editPreviewApi.previewViewLiveData().value as View).layoutParams
      timelineApi?.onEnterEditorPro()
      syncTextStickers()
      if (scene != null) {
        // When the record API reports a sticker size range, its two values become the model's text
        // layout width and height.
        val stickerRange =
          scene.currentRecordApi().getStickerSizeRange(scene.getSceneContext())
        if (stickerRange != null) {
          model.textLayoutWidth = stickerRange.first.toFloat()
          model.textLayoutHeight = stickerRange.second.toFloat()
        }
      }
      val isRetakeVideo = EditModelUtils.shouldEditRetakeVideo(model)
      val enableStickerDeleteAnimation = !mode.fromCaption && !mode.fromTextEdit
      // The two flags are always opposite: the first is set for normal edits and the second for
      // retake videos.
      val params = EditParams(
        !isRetakeVideo,
        isRetakeVideo
      ).apply {
        inlineCaptionCaches = mode.captionCache?.inlineCaches()
        if (isRetakeVideo) {
          enterFrom = "enter_from_now_edit"
        } else {
          enterFrom = "enter_from_edit_root_adjust_clips"
        }
        // Falls back to 0 when there is no record API or no input position.
        editPageTextInputPositionY = recordApi?.textInputPosition()?.y ?: 0
        isPhoto9To16 = model.creativeModel.nowsShootModel?.nowsExtra?.is9To16Ratio
        isSlideInto = mode.slideInto
        enterMode = mode
        // The first flag parses as (no target clip and not from caption) or from caption click.
        // For example, a set targetClip with fromCaptionClick true still gives true.
        mobParam = EditMobParam(
          mode.targetClip == null && !mode.fromCaption || mode.fromCaptionClick,
          enableStickerDeleteAnimation,
          true,
          mode.containText,
          mode.needCover,
          mode.fromCaptionClick
        )
        isFromCaptionClick = mode.fromCaptionClick
        isFromRetouch = mode.fromRetouch
        isRetouchMultiTrackMode = mode.retouchMultiTrackMode
        captionCaptionTemplate = mode.captionTemplate
        changeBanMusicMode = when {
          mode.fromStripMusicPreview -> ChangeBanMusicMode.FROM_STRIP_MUSIC_PREVIEW
          mode.fromReplaceStrip -> ChangeBanMusicMode.FROM_REPLACE_STRIP
          else -> null
        }
        // Checked in this order and the first match wins. For example, fromMusic together with
        // fromCaption gives 0, not 3; no matching flag gives -1.
        if (enterMode?.fromMusic == true) {
          model.editorProModel.fromEditType = 0
        } else if (enterMode?.fromCaptionClick == true) {
          model.editorProModel.fromEditType = 2
        } else if (enterMode?.fromCaption == true) {
          model.editorProModel.fromEditType = 3
        } else if (enterMode?.fromChallengeMusic == true) {
          model.editorProModel.fromEditType = 4
        } else if (mode.slideInto) {
          model.editorProModel.fromEditType = 1
        } else {
          model.editorProModel.fromEditType = -1
        }
      }
      val sceneRecordApi = scene?.currentRecordApi()
      val utterances = if (sceneRecordApi != null) {
        sceneRecordApi.utterances()
      } else {
        // Without a record API the entry aborts when the scene flag is off, after the sticker sync
        // and fromEditType changes have already been applied.
        if (!SceneFlags.from(diContainer).enabled) {
          return
        }
        emptyList()
      }
      requireSceneHost()
      EditSessionHolder.enterEditorPro(
        previewScene,
        holder,
        model,
        utterances,
        params,
        filterStore,
        mode.directEnter
      )
    }
  }


  override fun updateVideoSound(mute: Boolean, requestModel: VideoPublishEditModel) {
    // Does nothing when the pro editor is disabled for requestModel. Muting also clears the
    // sticker selection before turning original sound off.
    if (!EditEntranceHelper.isEditorProEnabled(requestModel)) {
      return
    }
    if (mute) {
      timelineApi?.stickerController()?.setSelected(null)
      timelineApi?.audioController()?.originalSoundEnabled()?.update(false)
    } else {
      timelineApi?.audioController()?.originalSoundEnabled()?.update(true)
    }
  }

  override fun onEditFinished(cancelData: EditorProCancelData, retake: Boolean) {
    diContainer.getOrNull(null, VideoEditContainerScene::class.java)?.let { containerScene ->
      val remakeToPublish = cancelData is EditorProSaveData
      containerScene.editorProVisible = false
      if (containerScene.editPreviewApi.editorLiveData().value != null) {
        containerScene.resetPreview()
        if (remakeToPublish) {
          if (containerScene.timelineApi == null) {
            containerScene.timelineApi = containerScene.apiCenter.require(EditAdapterApi::class.java, null)
              .timelineApiHolder().get() as TimelineApi?
          }
          if (containerScene.filterStore == null) {
            containerScene.filterStore = containerScene.apiCenter.require(EditAdapterApi::class.java, null)
              .filterStoreHolder().get() as FilterStore?
          }
        }
      }
    }
    // With no current editor state, handleCancel, the caption view and playback resume are all
    // skipped.
    val currentScene = currentScene ?: return
    // Loop play is set before handleCancel, and prepare and play run last, after all model
    // restores.
    currentScene.setLoopPlay(true)
    handleCancel(cancelData, currentScene)
    // The caption view is forced back only for video edits that did not start from an image.
    if (!PublishParamsFactory.isImageEdit(model) && !model.creativeModel.imageEditModel.isVideoChildPageFromImage) {
      editPreviewApi.showCaptionViewForceWithApi(true, false, true)
    }
    currentScene.prepare()
    currentScene.play()
  }

  private fun handleCancel(cancelData: EditorProCancelData, editScene: EditorState4) {
    val holder = nleEditorHolder
    val cameraPresenter = editPreviewApi.editPresenter()
    // All session restores, including clearing EditSessionHolder's saved fields, happen only when
    // an edit presenter exists.
    if (cameraPresenter != null) {
      if (PhotoToVideoState.isPhotoToVideo) {
        PhotoToVideoState.restore(model, false)
        // reset fill mode and resolution for exit from cancel
        val photoToVideoData = model.mvCreateVideoData
        if (photoToVideoData != null) {
          // Puts back the photo-to-video target width, height and fill mode after the
          // photo-to-video state is restored.
          cameraPresenter.canvasController().updateResolution(
            photoToVideoData.resDestWidth,
            photoToVideoData.resDestHeight,
            photoToVideoData.resFillMode
          )
        }
        model.multiEditVideoRecordData = null
      }
      // The pending flag is consumed once and also drops the multi-edit record data.
      if (CanvasFlag.pending) {
        CanvasFlag.pending = false
        model.multiEditVideoRecordData = null
      }
      if (model.isRetakeVideo || model.isPhotoMvMode || model.canvasVideoData != null) {
        // Saved NLE data is restored only for retake, photo MV or canvas videos, and only when it
        // is non-empty.
        if (!TextUtils.isEmpty(EditSessionHolder.savedNleData)) {
          model.nleData = EditSessionHolder.savedNleData
          cameraPresenter.restoreNleData(EditSessionHolder.savedNleData, true)
        }
      }

      // Music is restored before EditModelSync.sync, so the sync sees the saved music.
      MusicBeanUtil.restoreMusic(EditSessionHolder.savedMusic, false, model.creativeModel.musicBuzModel)
      EditModelSync.sync(model)
      model.multiEditVideoRecordData?.apply {
        // Takes the cancel data's multi-edit record when present and logs a warning otherwise;
        // isMultiEditRetake is copied in both cases.
        cancelData.curMultiEditData?.also {
          curMultiEditVideoRecordData = it
        } ?: logw(
          EditLogTags.EDITOR_PRO,
          "handleCancel --> curMultiEditVideoRecordData = null"
        )
        isMultiEditRetake = cancelData.isRetake
      }
      val savedModel = EditSessionHolder.savedNleModel
      // With the flag on, no saved data but a saved model, the editor is reset to that model.
      // Otherwise the editor's current model is written into the publish model and the player.
      if (EditFlagChecker.isEnabled() && EditSessionHolder.savedNleData == null && savedModel != null) {
        holder?.nleEditor?.apply {
          setModel(savedModel)
          EditSessionHolder.applyModel(getModel(), false)
          commit()
          done()
        }
      } else if (holder != null) {
        holder.nleEditor?.model?.also { nleModel ->
          model.nleModel = nleModel
          holder.nlePlayer.setDataSource(nleModel)
        }
        holder.nleEditor?.commit()
      }
      // After clearing, a later call finds savedNleData empty and skips the restore above.
      EditSessionHolder.savedNleData = null
      EditSessionHolder.savedMusic = null
      EditSessionHolder.savedNleModel = null
      EditSessionHolder.savedSnapshot = null
    }
    // The filter resync runs only when this setting reads false, and only if the editor model
    // matches the publish model.
    if (!SettingsManager2.getInstance().getBoolean(31744, "disable_ep_cancel_back_edit_with_filter_sync", true, false)) {
      val currentModel = nleEditorHolder?.nleEditor?.model
      editFilterApi.apply {
        if (currentModel != null && model.matchNleModel(currentModel)) {
          val composerFilters =
            SlotUtils.getComposerFilters(currentModel)
          // No composer filter re-enables the panel and several disable it; exactly one is marked
          // downloaded and selected with animation, unless FilterConverter returns null.
          if (composerFilters.size == 0) {
            setPanelEnabled(true)
          } else if (composerFilters.size != 1) {
            setPanelEnabled(false)
          } else {
            // 恰好 1 个
            FilterConverter.toFilterBean(composerFilters[0])?.also { filterBean ->
              ServiceLocator5.getInstance().filterService().filterRepository().updateFilterStates(
                listOf(
                  FilterUnitDescriptor(
                    uuid = filterBean.id,
                    state = FilterState.FILTER_STATE_DOWNLOAD_SUCCESS,
                    filterFilePath = filterBean.filterFilePath,
                    filterFolder = filterBean.filterFolder
                  )
                )
              )

              setSelection(
                FilterSelection2(
                  requirePrepared = true,
                  newActive = filterBean,
                  shouldAnimate = true,
                  initPrepared = true
                )
              )
            }
          }
        }
      }
    }
    editEffectApi?.restoreEffects()
    if (model.creativeModel.audioCopyrightDetectModel.detectResults == null) {
      editAudioCopyrightDetectApi?.clearDetectState()
      lighteningMusicApi?.refreshMusic(null, null)
    }

    EditRootScene.syncCaptionState(model, editPreviewApi)
    // The last argument is true unless the exit came from a back press.
    EditorLogger.logExit(
      editScene.duration,
      NleModelExtractor.extract(editScene),
      model,
      !cancelData.exitByBackPressed
    )
  }
}
