/*
 * Runs a video crop session as a panel controller. startCrop copies the selected slot into a
 * one-slot working model, along with its original audio slot when that audio was separated. It
 * removes speed, animation, keyframes and any existing crop from the copy, then starts a crop
 * preview editor on it. bindMaterialAndPanels feeds that editor's first main-track slot to the
 * preview material, console bar, track and crop-mode panel. exit waits for alignment before
 * finishCrop runs, which reads the crop result and records its mode and elapsed time on the
 * original slot. syncSessionAndExit then reattaches the main editor and seeks back to the position
 * saved in cropState.
 */
package app.ui

import Y.ARunnableS134S0100000_38_I1
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS140S0110000_38_I1
import kotlin.jvm.internal.AwS541S0100000_38_I1
import videocrop.SegmentCropUtils

/**
 * 视频裁剪面板控制器。负责构建裁剪用的工作模型、启动裁剪预览编辑器、
 * 联动控制台条 / 轨道 / 裁剪面板，并在退出时把裁剪结果写回原片段。
 */
class VideoCropPanel(
    override val diContainer: DiContainer
) : BaseComponent2(diContainer), VideoCropApiComponent, DiContainerOwner {

    /**
     * The component exposes itself as its own API object.
     */
    override val apiComponent: VideoCropApiComponent = this

    /** 裁剪 NLE 编辑器与渲染。 */
    val nleCropApi: NLECropApiComponent? by DiInjection.inject(diContainer, NLECropApiComponent::class.java, null)

    /** 裁剪对齐。 */
    val cropAlignApi: CropAlignApiComponent? by DiInjection.inject(diContainer, CropAlignApiComponent::class.java, null)

    /** 控制台条（播放状态、时长、进度）。 */
    val consoleBarApi: CropConsoleBarComponent? by DiInjection.inject(diContainer, CropConsoleBarComponent::class.java, null)

    /** 裁剪轨道。 */
    val trackApi: CropTrackApiComponent? by DiInjection.inject(diContainer, CropTrackApiComponent::class.java, null)

    /** 裁剪比例面板。 */
    private val cropPanelApi: CropPanelApiComponent? by DiInjection.inject(diContainer, CropPanelApiComponent::class.java, null)

    /** 底部标题栏。 */
    private val bottomApi: BottomApiComponent? by DiInjection.inject(diContainer, BottomApiComponent::class.java, null)

    /** 面板导航。 */
    val panelNavApi: PanelNavApiComponent? by DiInjection.inject(diContainer, PanelNavApiComponent::class.java, null)

    /** 裁剪预览，管理 "VideoCropMaterial" 素材。 */
    val previewApi: CropPreviewApiComponent? by DiInjection.inject(diContainer, CropPreviewApiComponent::class.java, null)

    /** 面板上下文。 */
    val panelContext: PanelContext? by DiInjection.inject(diContainer, PanelContext::class.java, null)

    /**
     * A single listener instance is created with the panel; startCropPreview registers it on the
     * crop editor after start.
     */
    @JvmField
    val eventListener: CropEventListener = CropEventListener(this)

    /**
     * Seeks the player on entry; startCrop passes it positions already multiplied by 1000.
     */
    @JvmField
    val playerSeekHelper: PlayerSeekHelper = PlayerSeekHelper(this.editorContext())

    /** 裁剪会话状态（进入时间、原片段、进入前后的播放位置）。 */
    @JvmField
    val cropState: CropSessionState = CropSessionState(this.editorContext())

    /**
     * Returns null when the locator has no sticker preview service.
     */
    fun stickerPreviewApi(): StickerPreviewApi? {
        val service = PreviewServiceLocator.stickerPreviewService()
        if (service != null) {
            return service.stickerPreviewApi
        }
        return null
    }

    /**
     * Returns null when the locator has no preview service; startCrop uses it to hide the main
     * preview panel.
     */
    fun previewPanelApi(): PreviewPanelApi? {
        val service = PreviewServiceLocator.previewService()
        if (service != null) {
            return service.previewPanelApi
        }
        return null
    }

    /**
     * Read from the shared holder on each call, so it may be null; the logging paths skip logging
     * when it is.
     */
    fun getPublishEditModel(): VideoPublishEditModel? {
        return EditModelHolder.instance().editModel
    }

    /**
     * 以当前选中片段构建裁剪模型并进入裁剪：
     * 模型只保留该片段（去掉变速、动画、关键帧和已有裁剪），主轨片段若分离了原声则一并带上原声音轨。
     */
    fun startCrop() {
        val state = cropState
        // Without an editor context there is nothing to crop, so the session state is left
        // unchanged.
        val context = state.editorContext ?: return
        // Saved so syncSessionAndExit can seek back to it when the crop ends.
        state.originalPlayTime = context.player.currentPlayTime()
        val track = context.selectedTrack()
        val selectedSlot = context.selectedSlot()
        // Kept even when null; finishCrop writes duration and crop extras onto this slot, not onto
        // the clone.
        state.originalSlot = selectedSlot
        val model: NLEModel?
        if (track != null && selectedSlot != null) {
            // Set only when there is a selection; finishCrop subtracts it to get the session
            // length.
            state.enterTimeMillis = System.currentTimeMillis()
            val playTime = context.player.currentPlayTime()
            val segment = NLETrackSlot.dynamicCast(selectedSlot)?.getMainSegment()?.let { NLESegmentVideo.dynamicCast(it) }
            // 把主编辑器的播放位置换算到裁剪模型（1 倍速、从 0 开始）的时间
            val cropPlayTime = if (segment != null) {
                ((playTime - selectedSlot.getMeasuredStartTime() / 1000) * segment.getAbsSpeed()).toLong()
            } else {
                0L
            }
            // Both the model and the slot are deep clones, so every edit below leaves the main
            // editor's data untouched.
            val cropModel = NLEModel.dynamicCast(EditPageUtils.nleModel(context).deepClone(false))
            val cropSlot = NLETrackSlot.dynamicCast(selectedSlot.deepClone(false))
            SlotModelUtils.syncSlot(cropModel, cropSlot, true)
            cropSlot.clearVideoAnim()
            cropSlot.clearKeyframe()
            val video = NLESegmentVideo.dynamicCast(cropSlot.getMainSegment())
            // Speed becomes ±1, keeping the sign for rewound clips, so the working slot plays its
            // source range at normal rate.
            video.setSpeed(if (video.getRewind()) -1.0f else 1.0f)
            video.setAbsSpeed(1.0f)
            video.clearSegCurveSpeedPoint()
            // The slot length becomes the raw clip span. Example: clip 2,000,000 to 7,000,000
            // gives a slot from 0 to 5,000,000.
            val clipDuration = video.getTimeClipEnd() - video.getTimeClipStart()
            cropSlot.setStartTime(0L)
            cropSlot.setEndTime(cropSlot.getStartTime() + clipDuration)
            cropSlot.setMainSegment(video)
            // A previously stored crop transform is reapplied to the slot; each setter runs only
            // when the helper returns a non-null value.
            TrackUtils.getFloatExtra(cropSlot, "ep_crop_scale", 1.0f)?.let { cropSlot.setScale(it) }
            TrackUtils.getFloatExtra(cropSlot, "ep_crop_transX", 0.0f)?.let { cropSlot.setTransformX(it) }
            TrackUtils.getFloatExtra(cropSlot, "ep_crop_transY", 0.0f)?.let { cropSlot.setTransformY(it) }
            TrackUtils.getFloatExtra(cropSlot, "ep_crop_degree", 0.0f)?.let { cropSlot.setRotation(it) }
            // The segment starts with no crop, so the crop panel edits from the uncropped source.
            video.setCrop(null)
            SegmentCropUtils.resetSegment(video)
            val cropTrack = NLETrack()
            cropTrack.setMainTrack(true)
            cropTrack.addSlot(cropSlot)
            cropTrack.setDuration(cropSlot.getDuration())
            var originAudioSlot: NLETrackSlot? = null
            // Original audio is looked for only when the selected track is the main track and the
            // slot has separated audio.
            if (track.getMainTrack() && TrackUtils.isAudioSeparated(cropSlot)) {
                val audioSlots = AudioTrackUtils.findOriginAudioTrack(cropModel)?.getSortedSlots() ?: emptyList()
                val separatedSlots = cropModel.getMainTrack()?.getSortedSlots()?.filter { TrackUtils.isAudioSeparated(it) } ?: emptyList()
                // 原声音轨的片段与分离了原声的主轨片段一一对应
                if (audioSlots.size == separatedSlots.size) {
                    // The selected slot's position among the separated main-track slots picks the
                    // matching audio slot; when it is not found, indexOf gives −1 and getOrNull
                    // yields null, so no audio is added.
                    val node = audioSlots.getOrNull(separatedSlots.indexOf(selectedSlot))
                    if (node != null) {
                        val audioSlot = NLETrackSlot.dynamicCast(node.deepClone(false))
                        if (audioSlot != null) {
                            // The audio is put back to 1× to match the video slot's normalised
                            // speed, starting at 0.
                            NLESegmentAudio.dynamicCast(audioSlot.getMainSegment())?.setAbsSpeed(1.0f)
                            audioSlot.setStartTime(0L)
                            audioSlot.setEndTime(-2L)
                        }
                        originAudioSlot = audioSlot
                    }
                }
            }
            // Every track from the cloned main model is dropped, leaving only the crop track and
            // the optional original-audio track.
            cropModel.clearTrack()
            cropModel.addTrack(cropTrack)
            val audioSlot = originAudioSlot
            // The audio track is flagged as non-main original audio, and the model's tracks are
            // refreshed after it is added.
            if (audioSlot != null) {
                val audioTrack = NLETrack()
                audioTrack.setMainTrack(false)
                audioTrack.setExtra("track_type", "audio")
                audioTrack.setExtraTrackType(NLETrackType.AUDIO)
                audioTrack.setLayer(0)
                audioTrack.setExtra("AudioTrackType", "ORIGIN")
                audioTrack.addSlot(audioSlot)
                audioTrack.setDuration(audioSlot.getDuration())
                cropModel.addTrack(audioTrack)
                NleModelUtils.updateTracks(cropModel)
            }
            // A fresh editor receives yet another deep clone and commits it; the model it returns
            // is what the preview starts from.
            val editor = NleEditorFactory.create()
            editor.setModel(NLEModel.dynamicCast(cropModel.deepClone(true)))
            editor.commit()
            editor.done()
            model = editor.getModel()
            state.cropPlayTime = cropPlayTime
        } else {
            // With no track or slot selected, the main editor's own model is used, and
            // cropPlayTime keeps its previous value.
            model = EditPageUtils.nleModel(context)
        }
        if (model != null) {
            val playTime = cropState.cropPlayTime
            // The main preview panel and sticker preview are hidden while the crop preview is
            // shown.
            previewPanelApi()?.setPanelVisible(false)
            stickerPreviewApi()?.setVisibility(4)
            startCropPreview(model, playTime)
            bindMaterialAndPanels(playTime)
            // The preview and panels are set up before the seek, which is scaled by 1000 to player
            // units and reports completion to EnterSeekCallback.
            playerSeekHelper.seekTo(playTime * 1000, EnterSeekCallback(this), false, true)
        }
    }

    override fun onCreate() {
        super.onCreate()
        val preview = previewApi
        // Registers the material under the key that bindMaterialAndPanels and finishCrop later
        // look up.
        preview?.registerMaterial("VideoCropMaterial", VideoCropMaterial(diContainer))
        // When a panel context is injected, its model is shown right away through showCropModel.
        panelContext?.let { bindPanelContext(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the crop editor even when finishCrop has already released it.
        nleCropApi?.release()
    }

    override fun onPause() {
        super.onPause()
        val consoleBar = consoleBarApi
        // The console bar is set to paused along with the crop editor, so the play state shown
        // matches the player.
        consoleBar?.setPlayState(PlayState3.PAUSE)
        nleCropApi?.pause()
    }

    override fun onResume() {
        super.onResume()
        nleCropApi?.resume()
    }

    /**
     * 把主编辑器重新挂回会话，恢复进入裁剪前的播放位置，再退出裁剪面板。
     */
    private fun syncSessionAndExit(confirm: Boolean) {
        // With no context or media session, the method returns before any exit step, so
        // panelNavApi.exit is not reached.
        val context = editorContext() ?: return
        val session = context.mediaSession() ?: return
        context.player.pause()
        // startCropPreview gave the media session to the crop editor, so the main editor and its
        // model are reattached before playback resumes.
        session.updateNLEEditor(context.nleEditorHolder().nleEditor())
        session.setDataSource(EditPageUtils.nleModel(context))
        cropAlignApi?.onExitCrop()
        panelContext?.let {
            val loader = it.panelLoader
            loader?.let {
                val loaderContext = it.editorContext
                if (loaderContext != null) {
                    // Marks the track panel as active again in the loader's editor context.
                    EditPageUtils.putExtra(loaderContext, "IS_ACTIVE_TRACKPANEL", true)
                }
            }
        }
        val state = this.cropState
        // The restore task runs from the seek callback once the player reaches the position saved
        // at entry.
        val restoreTask = ARunnableS134S0100000_38_I1(this, 123)
        state.seekHelper.seekTo(state.originalPlayTime * 1000, PlayerSeekHelperCallback(restoreTask), true, true)
        // The panel exits right after the seek is issued; it does not wait for the seek to finish.
        panelNavApi?.exit(confirm)
    }

    /**
     * 用裁剪编辑器主轨的首个片段初始化预览素材、控制台条、轨道和裁剪比例面板。
     */
    private fun bindMaterialAndPanels(playTime: Long) {
        val cropApi = nleCropApi
        if (cropApi != null) {
            val editor = cropApi.cropEditor()
            if (editor != null) {
                val model = editor.getModel()
                if (model != null) {
                    val track = model.getMainTrack()
                    if (track != null) {
                        // Only the first slot is bound; the working model built by startCrop holds
                        // a single video slot.
                        val slotByIndex = track.getSlotByIndex(0)
                        if (slotByIndex != null) {
                            val preview = previewApi
                            if (preview != null) {
                                preview.selectMaterial("VideoCropMaterial")
                                preview.bindSlot(model.getMainTrack(), slotByIndex)
                            }
                            // Measured times are divided by 1000 to match playTime's units.
                            // Example: 0 to 5,000,000 gives 5000.
                            val duration = (slotByIndex.getMeasuredEndTime() - slotByIndex.getMeasuredStartTime()) / 1000
                            val consoleBar = consoleBarApi
                            if (consoleBar != null) {
                                consoleBar.setDuration(duration)
                                consoleBar.setCurrentTime(playTime)
                            }
                            val trackPanel = trackApi
                            if (trackPanel != null) {
                                trackPanel.setDuration(duration)
                                trackPanel.bindSlot(slotByIndex)
                                trackPanel.setCurrentTime(playTime)
                            }
                            val cropPanel = cropPanelApi
                            if (cropPanel != null) {
                                cropPanel.setCallback(PanelCallback(this))
                                val mode = TrackUtils.getIntExtra(slotByIndex, "ep_crop_mode", null)
                                // The stored extra is used as an index into MatrixScale; when it
                                // is missing, FREE is selected.
                                val cropMode = MatrixScale.values()[mode ?: MatrixScale.FREE.ordinal]
                                cropPanel.selectCropMode(cropMode)
                                val publishEditModel = getPublishEditModel()
                                if (publishEditModel != null) {
                                    val context = editorContext()
                                    if (context != null) {
                                        EditorLogger.logCropModeShow(cropMode, publishEditModel, context)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    fun bindPanelContext(context: PanelContext) {
        showCropModel(context.nleModel)
    }

    override fun exit(confirm: Boolean) {
        // Exiting is skipped while the navigation guard reports busy; otherwise finishCrop runs
        // with confirm after alignment completes.
        if (PanelGuard.isBusy(panelNavApi)) {
            return
        }
        cropAlignApi?.runAfterAlign(true, AwS140S0110000_38_I1(this, confirm, 2))
    }

    /**
     * 结束裁剪：释放裁剪编辑器；确认时把裁剪结果交给面板导航并记录裁剪方式，
     * 累计原片段上的裁剪耗时，最后退回主编辑器。
     */
    fun finishCrop(confirm: Boolean) {
        // The crop editor is paused and released and the track cleared before the result is read
        // from the preview material.
        nleCropApi?.pause()
        nleCropApi?.release()
        trackApi?.clear()
        var cropMode: MatrixScale? = null
        var cropResult: Dim4T? = null
        if (confirm) {
            val preview = previewApi
            if (preview != null) {
                // The result comes from the material registered in onCreate; it is applied to
                // navigation only when it is non-null.
                val material = preview.getMaterial("VideoCropMaterial") as VideoCropMaterial?
                if (material != null) {
                    cropResult = material.buildCropResult()
                    cropMode = material.viewModel.cropInfo?.cropMode
                    if (cropResult != null) {
                        panelNavApi?.applyCropResult(cropResult)
                    }
                }
            }
        }
        val publishEditModel = getPublishEditModel()
        if (publishEditModel != null) {
            val context = editorContext()
            if (context != null) {
                if (!confirm) {
                    EditorLogger.logCropCancel(publishEditModel, context)
                } else {
                    // The flag is true only when a crop result exists and the crop editor reports
                    // that it can undo.
                    var undoStackNotEmpty = false
                    if (cropResult != null) {
                        val cropApi = nleCropApi
                        if (cropApi != null) {
                            val editor = cropApi.cropEditor()
                            if (editor != null && editor.canUndo()) {
                                undoStackNotEmpty = true
                            }
                        }
                    }
                    EditorLogger.logCropConfirm(cropMode ?: MatrixScale.FREE, undoStackNotEmpty, publishEditModel, context)
                }
            }
        }
        val state = this.cropState
        val originalSlot = state.originalSlot
        if (originalSlot != null) {
            // The elapsed time adds to the slot's stored total. Example: 3000 stored plus a 2500
            // ms session is written as "5500".
            EditorLogger.putSlotExtra(originalSlot, "edit_crop_duration", (EditorLogger.getSlotLongExtra(originalSlot, "edit_crop_duration") + (System.currentTimeMillis() - state.enterTimeMillis)).toString())
            if (cropResult != null) {
                // The mode is always written with a result, while the crop flag is set only when
                // the result carries crop parameters.
                originalSlot.setExtra("ep_crop_mode", cropResult.cropMode.toString())
                if (cropResult.cropParams != null) {
                    originalSlot.setExtra("is_editorpro_crop_video", "1")
                }
            }
        }
        // Runs on both confirm and cancel, so the main editor is reattached either way.
        syncSessionAndExit(confirm)
    }

    /**
     * 切到裁剪子面板：准备面板导航、收起轨道面板、注入预览手势回调、设置标题与底部回调。
     */
    override fun showCropModel(model: NLEModel?) {
        // A null model leaves navigation, loader and bottom bar untouched.
        if (model == null) {
            return
        }
        // Navigation prepares entry before the loader is dismissed and its showing flag cleared.
        panelNavApi?.prepareEnter()
        panelContext?.panelLoader?.dismiss()
        panelContext?.let {
            if (it.panelLoader != null) {
                PanelLoader.setShowing(false)
            }
        }
        panelContext?.let {
            if (it.panelLoader != null) {
                // The gesture callback wraps this panel through several layers and is set only
                // when a loader exists and a preview service is found.
                val callback = AwS541S0100000_38_I1(this, 316)
                val wrappedCallback = AwS541S0100000_38_I1(callback, 323)
                val service = PreviewServiceLocator.previewService()
                if (service != null) {
                    service.previewPanelApi?.setGestureCallback(AwS541S0100000_38_I1(wrappedCallback, 641))
                }
            }
        }
        // The title comes from a string resource, and the bottom bar's buttons report to
        // BottomCallback.
        bottomApi?.setTitle(ResourceStrings3.getString(2131834169))
        bottomApi?.setListener(BottomCallback(this))
    }

    /**
     * 用裁剪模型启动裁剪编辑器预览。
     */
    private fun startCropPreview(model: NLEModel, playTime: Long) {
        // Alignment is told first and the consumer is added before start, so the editor's first
        // events reach it; the crop listener is attached after start.
        cropAlignApi?.onEnterCrop()
        nleCropApi?.cropEditor()?.addConsumer(EditorConsumer(this))
        nleCropApi?.start(editorContext()?.mediaSession(), NleSerializer.serialize(model), playTime, AwS541S0100000_38_I1(this, 317))
        nleCropApi?.setCropListener(eventListener)
    }
}
