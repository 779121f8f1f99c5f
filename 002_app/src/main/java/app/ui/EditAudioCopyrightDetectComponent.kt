package app.ui

import lambda.EventObserverLambda
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.tux.sheet.intro.TuxPanel
import com.ss.android.ugc.aweme.audio.copyrightdetect.AudioCopyrightDetectAPI
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.gamora.editor.services.IMusicEditService
import java.util.ArrayList
import kotlin.jvm.internal.AwS111S1100000_15_I1
import kotlin.jvm.internal.AwS378S0200000_13_I1
import kotlin.jvm.internal.AwS516S0100000_13_I1
import kotlin.jvm.internal.AwS549S0100000_15_I1

class EditAudioCopyrightDetectComponent(
    private val container: DiContainer,
    private val sceneHost: EditSceneHost,
    private val onDone: () -> Unit,
) : BaseComponent(), CopyrightComponentApi, DiContainerOwner {

    val model by diProvider<VideoPublishEditModel>()
    val editPreviewApi by diProvider<EditPreviewApi>()
    /**
     * Lazily resolved dependencies can be null, so each use below is guarded by a safe call or a
     * null check, and a null taskScheduler falls back to a coroutine launch.
     */
    private val editVolumeV2Api by diLazyProvider<EditVolumeV2Api>()
    private val lighteningMusicApi by diLazyProvider<LighteningMusicApi>()
    val editorProApi by diLazyProvider<EditorProApi>()
    private val editMusicControlApi by diProvider<EditMusicControlApi>()
    val taskScheduler by diLazyProvider<TaskScheduler>()

    /**
     * Nullable plugin lookup; tryShowCopyrightDialog uses requireNotNull on it, so that path
     * throws IllegalArgumentException when no implementation is found.
     */
    val musicEditService: IMusicEditService? by lazy {
        pluggableSpi(IMusicEditService::class.java)
    }

    val audioCopyrightDetectApi: AudioCopyrightDetectAPI by lazy {
        AudioCopyrightDetectAPI()
    }

    /**
     * When false, showResultIfNeeded returns before showing or reporting anything.
     */
    var detectEnabled: Boolean = true
    /**
     * Hash of the material behind the latest detection, mute or skipped detect. hashChanged
     * compares against it, and showResultIfNeeded ignores any pre-check result whose materialHash
     * differs.
     */
    var lastHash = 0
    var detectController: CopyrightDetectController? = null
    var shownHash = 0
    var panel: TuxPanel? = null
    /**
     * Callback handed to tryShowCopyrightDialog, kept while its panel is open.
     */
    var pendingCallback: (() -> Unit)? = null
    /**
     * Starts false, so onDetectRequested takes the non-UI branch until this is set.
     */
    var canShowUi: Boolean = false
    var isResumed: Boolean = false
    var detectCallback: CopyrightDetectCallback? = null
    var isSkipped: Boolean = false
    var musicPanelHolder: MusicPanelHolder? = null
    var panelSource: String = ""

    /**
     * Returns true only when no non-main track is a video track or an audio track whose
     * AudioTrackType extra differs from BGM. Example: a main track plus a BGM audio track gives
     * true, while an extra video track gives false. A null model gives false.
     */
    fun hasNoOtherTracks(model: NLEModel?): Boolean {
        if (model == null) return false
        val otherTracks = model.tracks.filter { track ->
            if (track.mainTrack) return@filter false
            if (track.typeOf() == NLETrackType.VIDEO) return@filter true
            if (track.typeOf() == NLETrackType.AUDIO && track.getExtra("AudioTrackType") != "BGM") return@filter true
            return@filter false
        }
        return otherTracks.isEmpty()
    }

    /**
     * Each check fails fast, in order: the main track needs exactly one slot, and that slot must
     * be a video slot whose main segment casts to NLESegmentVideo. Then no other video or non-BGM
     * audio track may exist, and DynamicVideoChecker must accept the segment. For example, two
     * slots on the main track return false at the size check.
     */
    fun isSingleVideoModel(model: NLEModel?): Boolean {
        if (model == null) return false
        if (model.mainTrack == null) return false
        if (model.mainTrack.slots.size != 1) return false
        if (!SlotFinder.isVideoSlot(model.mainTrack.slots[0])) return false
        val mainVideoSegment = NLESegmentVideo.dynamicCast(model.mainTrack.slots[0].mainSegment) ?: return false
        if (!hasNoOtherTracks(model)) return false
        if (!DynamicVideoChecker.isValid(mainVideoSegment)) return false
        return true
    }

    /**
     * In auto-cut mode the hash includes the model extracted from the preview state flow. If that
     * flow has no value yet, it falls back to the same null-model hash as the other mode.
     */
    fun currentHash(): Int {
        if (model.isCurrentAutoCutMode()) {
            val modelStateFlow = editPreviewApi.stateFlow().value ?: return MusicAvailabilityChecker.checkMode(model, null)
            return MusicAvailabilityChecker.checkMode(model, modelStateFlow.extractModel())
        }
        return MusicAvailabilityChecker.checkMode(model, null)
    }

    fun hasAudioInEdit(): Boolean {
        val modelStateFlow = editPreviewApi.stateFlow().value
        val model = this.model
        val isSourceExternalMusic = model.editorProModel.hasAudioInAdvanceEdit || (!this.model.fromCut && !this.model.fromMultiCut)
        // The labelled run lets return@sourceCheck leave only the scene gate, so the volume check
        // below still runs.
        run sourceCheck@{
            if (isSourceExternalMusic) {
                if (modelStateFlow != null) {
                    // Throws if the preview state holds no editor holder.
                    val editorHolder = requireNotNull(modelStateFlow.extractEditorHolder())
                    val animatableModel = editorHolder.wrapper.model
                    if (animatableModel != null) {
                        if (animatableModel.mainTrack != null && !animatableModel.mainTrack.slots.isNullOrEmpty()) {
                            for (slot in animatableModel.mainTrack.slots) {
                                if (slot.getExtra("slot_extra_source_type") == UploadSource.UploadFromEditorPro.value.toString() || slot.getExtra("slot_extra_source_type") == UploadSource.UploadFromRecordPage.value.toString()) {
                                    // Uploaded material skips the scene check
                                    return@sourceCheck
                                }
                            }
                        }
                    }
                }
                val controller = sceneHost.getCurrentController()
                if (!CopyrightUtils.isCopyrightScene(controller?.getScene() ?: -1)) {
                    return false
                }
            }
        }
        // Example: voiceVolume 0.5 with no recorder param gives true, and with a param whose
        // needOriginalSound is false gives false. voiceVolume 0 always gives false.
        if (model.voiceVolume > 0f) {
            val audioRecorderParam = model.veAudioRecorderParam
            return audioRecorderParam == null || audioRecorderParam.needOriginalSound
        }
        return false
    }

    /**
     * Removes the callback from the registry list for this creation id and nulls the field, so a
     * later attachDetectCallback registers a fresh one.
     */
    private fun clearDetectCallback() {
        if (detectCallback != null) {
            val creationId = model.creationId
            val callback = requireNotNull(detectCallback)
            CopyrightCheckRegistry.callbacks[creationId]?.remove(callback)
            detectCallback = null
        }
    }

    /**
     * Without a scheduler, DetectTaskRunner is launched on the background dispatcher in the app
     * coroutine scope. Otherwise a flexible task named AudioCopyrightDetectTask is scheduled. In
     * both cases the optional function is passed along.
     */
    fun startDetectTask(function: (() -> Unit)?) {
        val taskScheduler = this.taskScheduler
        if (taskScheduler == null) {
            CoroutineLauncher.launch(AppCoroutineScope.instance, Dispatchers2.background, null, DetectTaskRunner(this, function, null), 2)
        } else {
            taskScheduler.scheduleFlexibleTask(TaskDescriptor("AudioCopyrightDetectTask", AwS516S0100000_13_I1(this, 133), AwS378S0200000_13_I1(this, function, 31)))
        }
    }

    /**
     * Deletes the AUDIO_COPYRIGHT_DETECT workspace directory derived from the model's creative
     * info.
     */
    fun clearDetectWorkspace(model: VideoPublishEditModel) {
        FileUtils.deleteDir(
            ServiceLocator.get().creativeService().pathService
                .getWorkspacePath(model.creativeInfo, WorkspaceDirType.AUDIO_COPYRIGHT_DETECT, "", true)
        )
    }

    fun showResultIfNeeded() {
        // The controller is refreshed before any gate, so later calls such as onGoMusicPage read
        // the current scene even when this returns early.
        detectController = sceneHost.getCurrentController()
        val currentController = detectController
        EditorLog.i("audioCopyrightDetectInEdit -> ditAudioCopyrightDetectComponent -> needShowUI = " + (currentController != null && currentController.needShowUi(model)))
        if (!detectEnabled || !isResumed || isSkipped) return
        val controller = detectController
        if (controller == null || !controller.needShowUi(model)) return
        EditorLog.i("EditAudioCopyrightDetectComponent -> showResultIfNeed -> controller.scene = " + controller.getScene())
        val result = controller.preCheckResult
        // A result computed for older material (materialHash not equal to lastHash) falls through
        // to the bottom and is discarded.
        if (result != null && result.materialHash == lastHash) {
            val unavailableReasons = result.unavailableReasons
            // A result counts as a claim when it has any unavailable reason in the list or a
            // non-zero unavailableReasonsV1 code.
            if (!unavailableReasons.isNullOrEmpty() || controller.preCheckResult?.unavailableReasonsV1 != 0) {
                if (CopyrightUtils.isCopyrightScene(controller.getScene())) {
                    // Report the claim once per material hash
                    if (shownHash != lastHash && CopyrightSwitch.mode != 1) {
                        shownHash = lastHash
                        val creationId = model.creationId
                        val shootWay = model.mShootWay ?: ""
                        val contentType = EditModelInfo.contentType(model)
                        val contentSource = EditModelInfo.contentSource(model)
                        val scene = controller.getScene()
                        val videoLength = model.videoLength
                        val flag = if (CopyrightModelChecks.isFlagged(model)) 1 else 0
                        val params = EventParams()
                        params.put("creation_id", creationId)
                        params.put("shoot_way", shootWay)
                        params.put("enter_from", "video_edit_page")
                        params.put("content_type", contentType)
                        params.put("content_source", contentSource)
                        // Argument order here is the value first, then the key.
                        params.putInt(videoLength, "creation_duration")
                        CopyrightEventHelper.appendSceneParams(scene, flag, params)
                        EventReporter.onEvent("copyright_claim_show", params.map)
                    }
                    lighteningMusicApi?.refreshPreview(null, null)
                    return
                }
                // For other scenes the controller shows its own result UI through the host
                // activity's fragment manager. The pre-check result is then cleared and the stored
                // detect result for this scene gets hasShowResult.
                controller.showResult(
                    (ActivityResolver.resolve(this) as FragmentHostActivity).supportFragmentManager,
                    ActivityScopes.of(ActivityResolver.resolve(this)),
                    model,
                    AwS549S0100000_15_I1(this, 491)
                )
                controller.preCheckResult = null
                model.creativeModel.audioCopyrightDetectModel.detectResults?.get(controller.getScene())?.hasShowResult = true
                return
            }
        }
        // Reached when the result is missing, stale or has no unavailable reason, so nothing is
        // left pending for the next call.
        controller.preCheckResult = null
    }

    /**
     * If the show_authorize preference is already true, it reports state 3 and returns without
     * requesting. Otherwise it reports state 0 and then issues the request.
     */
    fun requestAuthorize(request: AuthorizeRequest) {
        if (AuthorizePreferences.store.getBoolean("show_authorize", false)) {
            AuthorizeStateReporter.report(detectController, model, 3)
            return
        }
        AuthorizeStateReporter.report(detectController, model, 0)
        model
        request.request(AwS549S0100000_15_I1(this, 482))
    }

    /**
     * Detection starts early unless AutoStartGate is done. When auto-cut is enabled or the model
     * needs the keyframe task, the live event and music panel providers are subscribed through
     * ComponentRegistry4. Otherwise they are observed directly, and only if they are already found
     * in the container.
     */
    override fun onCreate() {
        super.onCreate()
        if (!AutoStartGate.isDone()) {
            startDetectTask(null)
        }
        detectController = sceneHost.getCurrentController()

        val diContainer = getDiContainer()
        if (AutoCutFeatureChecker2.of(diContainer).enabled) {
            diContainer.resolve(ComponentRegistry4::class.java, null).subscribe(LiveEventProvider::class.java, AwS549S0100000_15_I1(this, 483))
        } else if (!EditModelChecker2.needsKeyframeTask(model)) {
            diContainer.find(null, LiveEventProvider::class.java)?.liveEvent()?.LIZ(this, EventObserverLambda(this, 2))
        } else {
            diContainer.resolve(ComponentRegistry4::class.java, null).subscribe(LiveEventProvider::class.java, AwS549S0100000_15_I1(this, 484))
        }

        getDiContainer().resolve(ComponentRegistry4::class.java, null).subscribe(EditToolbarViewModel2::class.java, AwS549S0100000_15_I1(this, 487))
        getDiContainer().resolve(ComponentRegistry4::class.java, null).subscribe(ComponentKeyY::class.java, AwS549S0100000_15_I1(this, 488))

        val diContainer2 = getDiContainer()
        if (AutoCutFeatureChecker2.of(diContainer2).enabled) {
            diContainer2.resolve(ComponentRegistry4::class.java, null).subscribe(MusicPanelView::class.java, AwS549S0100000_15_I1(this, 485))
        } else if (!EditModelChecker2.needsKeyframeTask(model)) {
            diContainer2.find(null, MusicPanelView::class.java)?.observeStart()?.LIZ(this, EventObserverLambda(this, 4))
        } else {
            diContainer2.resolve(ComponentRegistry4::class.java, null).subscribe(MusicPanelView::class.java, AwS549S0100000_15_I1(this, 486))
        }

        getDiContainer().resolve(ComponentRegistry4::class.java, null).subscribe(MusicImportController::class.java, AwS549S0100000_15_I1(this, 489))
    }

    override fun onDestroy() {
        super.onDestroy()
        CopyrightCheckRegistry.isStarted = false
        CopyrightCheckRegistry.isPending = false
        CopyrightCheckRegistry.isDetecting = false
        CopyrightCheckRegistry.isCancelled = false
        CopyrightCheckRegistry.activeCallback = null
        clearDetectCallback()
        val creationId = model.creationId
        CopyrightCheckRegistry.clearAll()
        val detectTask = CopyrightCheckRegistry.detectTaskMap[creationId]
        detectTask?.future?.cancel(true)
        CopyrightCheckRegistry.detectTaskMap.remove(creationId)
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onResume() {
        super.onResume()
        // isResumed must be set before showResultIfNeeded, which returns early while it is false.
        isResumed = true
        val creationId = model.creationId
        // The registry receives the fresh hash before the task starts. sceneHost is refreshed
        // before showResultIfNeeded reads the current controller.
        CopyrightCheckRegistry.updateHash(currentHash(), creationId)
        startDetectTask(null)
        sceneHost.refresh()
        showResultIfNeeded()
        // Each one-shot flag is reset before it is acted on, so it is handled once per set.
        // changeMusicImmediately takes priority over editorProImmediately.
        if (model.creativeModel.audioCopyrightDetectModel.changeMusicImmediately) {
            model.creativeModel.audioCopyrightDetectModel.changeMusicImmediately = false
            switchToMusicPage()
        } else {
            if (!model.creativeModel.audioCopyrightDetectModel.editorProImmediately) {
                return
            }
            model.creativeModel.audioCopyrightDetectModel.editorProImmediately = false
            onDone()
        }
    }

    override fun onStart() {
        super.onStart()
        attachDetectCallback()
    }

    fun attachDetectCallback() {
        if (detectCallback != null) return
        detectCallback = AudioCopyrightHostCallback(this)
        val creationId = model.creationId
        val callback = requireNotNull(detectCallback)
        CopyrightCheckRegistry.register(creationId, callback)
    }

    override fun onStop() {
        super.onStop()
        // While the editor pro panel is showing, the detect callback stays registered across the
        // stop.
        val editorProApi = this.editorProApi
        if (editorProApi != null && editorProApi.isShowing()) {
            return
        }
        clearDetectCallback()
    }

    /**
     * If the UI can be shown, it makes sure a callback is registered and runs detection. If not,
     * it drops stored results and records the current hash as lastHash, both locally and in the
     * registry. A later runDetect on the same material then returns early.
     */
    override fun onDetectRequested() {
        if (canShowCopyrightUi()) {
            if (detectCallback == null) {
                attachDetectCallback()
            }
            runDetect()
            return
        }
        model.creativeModel.audioCopyrightDetectModel.detectResults = null
        lastHash = currentHash()
        CopyrightCheckRegistry.updateHash(lastHash, model.creationId)
    }

    override fun onChangeMusic() {
        switchToMusicPage()
    }

    override fun onGoMusicPage() {
        model.creativeModel.audioCopyrightDetectModel.goMusicPage = true
        val scene = detectController?.getScene() ?: -1
        setAudioMuted(!CopyrightUtils.isCopyrightScene(scene))
    }

    override fun isDetectAvailable(): Boolean {
        return CopyrightUtils.isAudioCopyrightSupported(model) && CopyrightUtils.isDetectEnabled(model) && CopyrightDetectSettings.isEnabled()
    }

    override fun getSceneHost(): EditSceneHost = sceneHost

    /**
     * All three must hold: the host activity is not finishing, canShowUi is set, and
     * hasAudioInEdit returns true.
     */
    fun canShowCopyrightUi(): Boolean {
        return !ActivityResolver.resolve(this).isFinishing && canShowUi && hasAudioInEdit()
    }

    /**
     * Does nothing unless the material hash changed, and hashChanged has already stored the new
     * hash. Scenes are collected from the controllers that apply to the host's scene id and passed
     * to the registry with a result callback.
     */
    fun runDetect() {
        if (!hashChanged()) return
        model.creativeModel.audioCopyrightDetectModel.detectResults = null
        val currentHash = currentHash()
        val list = ArrayList<Int>()
        for (controller in sceneHost.getDetectControllers()) {
            if (controller.isSceneApplicable(sceneHost.getSceneId())) {
                list.add(controller.getScene())
            }
        }
        CopyrightCheckRegistry.detect(model, currentHash, list, CopyrightResultCallback(this))
    }

    /**
     * The last volume-state argument follows EditOptionFlags. Original sound is turned off on the
     * recorder param, and a param is created from the model's volume and original-sound state if
     * none exists. lastHash is refreshed at the end, so this edit does not by itself make
     * hashChanged report new material.
     */
    fun setAudioMuted(isMuted: Boolean) {
        if (EditOptionFlags.enabled.value as Boolean) {
            editVolumeV2Api?.updateVolumeState(false, false, true, false)
        } else {
            editVolumeV2Api?.updateVolumeState(false, false, true, true)
        }
        val audioRecorderParam = model.veAudioRecorderParam
        if (audioRecorderParam != null) {
            audioRecorderParam.needOriginalSound = false
            audioRecorderParam.muteByAudioCopyright = isMuted
        } else {
            model.veAudioRecorderParam = AudioRecorderParam().apply {
                needOriginalSound = false
                voiceVolume = model.voiceVolume
                hasOriginalSound = model.hasOriginalSound(false)
                muteByAudioCopyright = isMuted
            }
        }
        lastHash = currentHash()
    }

    override fun tryShowCopyrightDialog(title: String?, subtitle: String?, fromTrim: Boolean, scene: Int?, function: (() -> Unit)): Boolean {
        if (!CopyrightUtils.isAudioCopyrightSupported(model) || !fromTrim) return false
        val controller = sceneHost.getCurrentController()
        val controllerScene = controller?.getScene() ?: -1
        if (EcommerceGate.isEnabled() && controllerScene == VideoScene.ECOMMERCE.scene) return false
        val result = PreCheckResultConverter.convert(model.creativeModel.audioCopyrightDetectModel.detectResults?.get(controllerScene))
        if (result == null) return false
        pendingCallback = function
        val service = requireNotNull(musicEditService)
        panel = service.showCopyrightPanel(
            (ActivityResolver.resolve(this) as FragmentHostActivity).supportFragmentManager,
            ActivityResolver.resolve(this),
            result,
            model,
            title,
            subtitle,
            controllerScene,
            scene,
            AwS111S1100000_15_I1(this, title, 5)
        )
        return true
    }

    fun switchToMusicPage() {
        model.creativeModel.audioCopyrightDetectModel.goMusicPage = true
        editMusicControlApi.stopPlayback(false, false, true)
        val scene = detectController?.getScene() ?: -1
        val isAudioCopyright = CopyrightUtils.isCopyrightScene(scene)
        setAudioMuted(!isAudioCopyright)
        if (isAudioCopyright) {
            lighteningMusicApi?.refreshPreview(null, null)
        }
        if (!AutoCutFeatureFlags3.isEnabled()) {
            model.voiceVolume = 0f
        }
    }

    /**
     * Has a side effect: on a change it stores the new hash, so a second call with the same
     * material returns false. Example: lastHash 0 and currentHash 42 gives true and sets lastHash
     * to 42, and the next call gives false.
     */
    private fun hashChanged(): Boolean {
        val currentHash = currentHash()
        if (currentHash != lastHash) {
            lastHash = currentHash
            return true
        }
        return false
    }

    fun asCopyrightApi(): CopyrightComponentApi = this

    override fun getApiComponent(): ApiComponent {
        asCopyrightApi()
        return this
    }

    override fun getDiContainer(): DiContainer = container
    /**
     * Finishing is delegated to the onDone callback supplied by the creator.
     */
    override fun onFinished() {
        onDone()
    }
}
