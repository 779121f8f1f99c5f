/*
 * Runs the camera screen's editor-backed preview player and its photo and video compile sessions
 * behind the CameraComponent API. Most public methods only publish events into subjects. onCreate
 * subscribes to those subjects, so play(), clearing, compiling and cancelling run on the IO
 * scheduler. The preview player session is built by the first callback given to
 * PreviewSurfaceHolder and torn down by releasePlayer. A compile-only session is built on demand
 * for each compile and released after completion, error or cancel. When the dual-editor check
 * holds, the preview plays from previewEditor, which receives deep clones of tracks, while
 * compiles read mainEditor.
 */
package app.ui

import android.graphics.Rect
import android.view.SurfaceView
import android.view.ViewStub
import androidx.core.view.isVisible
import com.bytedance.ies.nle.editor_jni.LogLevel
import com.bytedance.ies.nle.editor_jni.NLEEditor
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLEPlayerState
import com.bytedance.ies.nle.editor_jni.NLERenderSetting
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceAV
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVEEditorMode
import com.bytedance.ies.nleeditor.NLE
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

class CameraLayoutNLEComponent(
    private val viewHost: SceneHost,
    private val diContainer: DiContainer,
) : BaseComponent(), CameraComponent, DiContainerOwner {
    private val mode = FeatureFlags52.DEFAULT
    private val apiComponent: CameraComponent = this
    private val disposables = DisposableBag()
    private val commitPublisher = PublishSubject<Unit>()
    private val seekPlayPublisher = PublishSubject<Unit>()
    private val clearPublisher = PublishSubject<Unit>()
    private val compilePublisher = PublishSubject<CompileRequest2>()
    private val cancelCompilePublisher = PublishSubject<Unit>()
    private val compileEventPublisher = PublishSubject<Unit>()
    /**
     * Read-only wrapper returned by getCompileEvents; onCreate pairs each compile request with
     * this stream and keeps only the request.
     */
    private val compileEvents: Observable<Unit> = HiddenObservable(compileEventPublisher)
    private val progressPublisher = PublishSubject<Int>()
    /**
     * Starts true. onCommitEvent overwrites it, and onSeekAndPlay can only set it to true, and
     * only on the NLE path. play() reads it to choose between playing and showing a still frame.
     */
    private var hasVideo = true

    private val shortVideoContext: ShortVideoContext =
        getDiContainer().get(ShortVideoContext::class.java, null)
    /**
     * Starts at 0. postPhotoCompile and postVideoCompile set it to 1, onCompileRequest starts work
     * only if it can swap 1 for 2, and cancelAndReset puts it back to 0.
     */
    val compileStateMachine = CompileStateMachine(0)
    private var nleEnabledCache: Boolean? = null
    private var dualEditorCache: Boolean? = null

    // A negative mode resolves the flags lazily; otherwise they are cached on first use.
    private var dualEditorLazy: Lazy<Boolean>? =
        if (mode < 0) lazy { CompileResolution.editorType() != EditorType.NLE } else null

    /**
     * Non-null exactly when mode < 0, matching dualEditorLazy; isNleEnabled dereferences it with
     * !! only on that branch, and because mode is a val the pairing cannot drift.
     */
    private var nleEnabledLazy: Lazy<Boolean>? =
        if (mode < 0) lazy { CameraFlags2.isEnabled() } else null

    private val recordUIConductorApi: RecordUIConductorApi by
        DiDelegates.inject(getDiContainer(), RecordUIConductorApi::class.java, null)

    /**
     * Created on first use; releasePlayer detaches it as an info listener from the player.
     */
    val previewHolder: PreviewHolder by lazy {
        PreviewHolder(viewHost, diContainer)
    }

    /**
     * First access inflates the preview stub. The first lambda builds a preview-only player
     * session on the given SurfaceView and starts playback; the second tears the player down.
     * Reading this property from onStop, setPreviewVisible or getPreviewVisibleRect also triggers
     * that creation.
     */
    val previewView: PreviewSurfaceHolder by lazy {
        PreviewSurfaceHolder(viewHost, { surfaceView ->
            playerSession = createPlayerSession(surfaceView, NLEVEEditorMode.PREVIEW_ONLY)
            play()
        }, {
            releasePlayer()
        })
    }

    /**
     * Holds the model that compile sessions and getEditorModel read, and that the preview player
     * reads when dual editor is off.
     */
    val mainEditor: NLEEditor by lazy {
        NLEEditor()
    }

    /**
     * Used only when isDualEditorEnabled() is true; addImageTrack fills it with deep clones of the
     * tracks added to mainEditor.
     */
    private val previewEditor: NLEEditor by lazy {
        NLEEditor()
    }

    /**
     * Set by the previewView callback and nulled by releasePlayer; play() does nothing while it is
     * null.
     */
    private var playerSession: MediaConfigHolder? = null
    private var compileSession: MediaConfigHolder? = null
    /**
     * Tracks whether prepare() has run for the current player session; releasePlayer resets it so
     * that a new session is prepared once, on its first play().
     */
    private var playerPrepared: Boolean = false

    val apiComponentImpl: CameraComponent get() = apiComponent

    override fun getApiComponent(): ApiComponent {
        return apiComponent
    }

    override fun getDiContainer(): DiContainer {
        return diContainer
    }

    /**
     * Each call returns a new read-only wrapper around the same progressPublisher.
     */
    override fun getProgressEvents(): Observable<Int> {
        return HiddenObservable(progressPublisher)
    }

    override fun getEditorModel(): NLEModel? {
        return mainEditor.model
    }

    /**
     * Reports 0 when no player session exists.
     */
    override fun getPlayFps(): Float {
        return playerSession?.mediaRuntimeApi?.playFps ?: 0f
    }

    override fun getCompileEvents(): Observable<Unit> {
        return compileEvents
    }

    /**
     * Telemetry, editor-library init, the logger and bootstrap run first, then the optional stub
     * load, then the event subscriptions. Every subscription goes into disposables, which
     * onDestroy disposes.
     */
    override fun onCreate() {
        super.onCreate()
        AutoCutTelemetry.setup(2)
        NLEInitializer.initialize()
        NLE.setLogger(NleLogger())
        NLE.setLogLevel(LogLevel.LEVEL_DEBUG)
        BootstrapInit.run()
        if (StubFeatureFlag.isEnabled()) {
            val stub = viewHost.findViewById<ViewStub>(R.id.tzr)
            if (stub != null) {
                ViewStubLoader(stub).load({}, null, {})
            }
        }
        // Commits arriving within 10 ms of each other collapse into one play() call, which runs on
        // the IO scheduler.
        disposables.add(
            commitPublisher
                .debounce(10, TimeUnit.MILLISECONDS)
                .observeOn(IoScheduler.get())
                .subscribe { play() }
        )

        // The value paired from compileEvents is discarded; onCompileRequest then runs on the IO
        // scheduler.
        disposables.add(
            compilePublisher
                .withLatestFrom(getCompileEvents()) { compileRequest, _ -> compileRequest }
                .observeOn(IoScheduler.get())
                .subscribe(this::onCompileRequest)
        )

        disposables.add(
            cancelCompilePublisher
                .observeOn(IoScheduler.get())
                .subscribe { cancelAndReset() }
        )

        disposables.add(
            seekPlayPublisher
                .observeOn(IoScheduler.get())
                .subscribe { play() }
        )

        // Clears only previewEditor's model, off the caller thread. clearTracks instead clears
        // mainEditor, and also previewEditor when dual editor is on, synchronously.
        disposables.add(
            clearPublisher
                .observeOn(IoScheduler.get())
                .subscribe { previewEditor.model.clearTrack() }
        )
        // Each UI event from the conductor re-runs play(); the observation uses this component as
        // the lifecycle owner.
        recordUIConductorApi.uiEvents().observe(this) {
            play()
        }
    }

    /**
     * Builds a compile-only session on first need and reuses it until releaseCompileSession.
     * Because the mode is COMPILE_ONLY, createPlayerSession always binds it to mainEditor.
     */
    private fun getOrCreateCompileSession(): MediaConfigHolder? {
        if (compileSession == null) {
            compileSession = createPlayerSession(null, NLEVEEditorMode.COMPILE_ONLY)
        }
        return compileSession
    }

    /**
     * Destroys the compiler, then forgets the session so the next compile builds a fresh one; with
     * no session it does nothing.
     */
    fun releaseCompileSession() {
        compileSession?.exporterApi?.destroyCompiler()
        compileSession = null
    }

    /**
     * The steps run in this order: mark the player unprepared, detach previewHolder, stop only if
     * NLE is on and the player reports STARTED, then destroy the player and drop the session. With
     * no session, every step after the flag reset is skipped.
     */
    fun releasePlayer() {
        playerPrepared = false
        playerSession?.playerApi?.removeOnInfoListener(previewHolder)
        if (isNleEnabled()
            && playerSession?.playerApi?.state() == NLEPlayerState.STARTED) {
            playerSession?.playerApi?.stop()
        }
        playerSession?.playerApi?.destroy()
        playerSession = null
    }

    /**
     * Releases the player and the compile session before disposing the event subscriptions.
     */
    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
        releaseCompileSession()
        disposables.dispose()
    }

    private var wasPreviewVisible: Boolean? = null

    /**
     * Restores visibility only if the surface was visible at the last onStop; before the first
     * stop the value is null and nothing changes.
     */
    override fun onStart() {
        if (wasPreviewVisible == true) {
            setPreviewVisible(true)
        }
        super.onStart()
    }

    /**
     * Records the current visibility before hiding the surface, so that onStart can put it back.
     */
    override fun onStop() {
        wasPreviewVisible = previewView.surfaceView?.isVisible == true
        setPreviewVisible(false)
        super.onStop()
    }

    /**
     * Evaluates CameraFlags2 once per component, either through the lazy when mode < 0 or through
     * nleEnabledCache otherwise. Later calls return the stored value.
     */
    fun isNleEnabled(): Boolean {
        if (mode < 0) {
            return nleEnabledLazy!!.value
        } else {
            if (nleEnabledCache == null) {
                nleEnabledCache = CameraFlags2.isEnabled()
            }
            return nleEnabledCache!!
        }
    }

    /**
     * Uses the same once-only resolution as isNleEnabled; the result is true whenever
     * CompileResolution.editorType() is anything other than EditorType.NLE.
     */
    private fun isDualEditorEnabled(): Boolean {
        if (mode < 0) {
            return dualEditorLazy!!.value
        }
        if (dualEditorCache == null) {
            dualEditorCache = CompileResolution.editorType() != EditorType.NLE
        }
        return dualEditorCache!!
    }

    /**
     * The mode parameter shadows the mode field, so every use of mode below means the editor mode.
     * Only a PREVIEW_ONLY session with dual editor on uses previewEditor; every other session uses
     * mainEditor. Loop play is always on. The page mode is 105 only for NLE-enabled preview
     * sessions and 100 otherwise.
     */
    fun createPlayerSession(previewView: SurfaceView?, mode: NLEVEEditorMode): MediaConfigHolder {
        val mediaConfig = Logger40.createMediaConfig(isNleEnabled())
        val editor = if (isDualEditorEnabled()
            && mode == NLEVEEditorMode.PREVIEW_ONLY) {
            previewEditor
        } else {
            mainEditor
        }
        return MediaConfigHolder(mediaConfig, previewView, editor, false).apply {
            playerApi.setEditorMode(mode)
            mediaSettingApi.setLoopPlay(true)
            if (isNleEnabled() && mode == NLEVEEditorMode.PREVIEW_ONLY) {
                mediaSettingApi.setPageMode(105)
            } else {
                mediaSettingApi.setPageMode(100)
            }
            setDataSource(editor.model)
        }
    }

    /**
     * The background color is set to 0 only when NLE is off. The canvas ratio is width / height as
     * a float, so 1080x1920 gives 0.5625; a height of 0 does not throw but yields a non-finite
     * ratio.
     */
    fun applyRenderSetting(model: NLEModel, width: Int, height: Int) {
        val setting = NLERenderSetting()
        if (!isNleEnabled()) {
            setting.setPreviewBackgroundColor(0L)
        }
        setting.setEnable(true)
        setting.setCanvasWidth(width)
        setting.setCanvasHeight(height)
        model.setRenderSetting(setting)
        model.setCanvasRatio(width.toFloat() / height)
    }

    /**
     * Returns an all-zero Rect when there is no surface view; otherwise it returns whatever
     * getGlobalVisibleRect writes into it.
     */
    override fun getPreviewVisibleRect(): Rect {
        val holder = previewView
        val rect = Rect()
        holder.surfaceView?.getGlobalVisibleRect(rect)
        return rect
    }

    /**
     * Stores hasVideo for the next play() and schedules a debounced play through commitPublisher.
     */
    override fun onCommitEvent(hasVideo: Boolean) {
        Logger40.info(
            "CameraLayoutNLEComponent",
            "post commit event: hasVideo=$hasVideo"
        )
        this.hasVideo = hasVideo
        commitPublisher.onNext(Unit)
    }

    override fun onClearRequested() {
        clearPublisher.onNext(Unit)
    }

    override fun onCancelCompile() {
        Logger40.info("CameraLayoutNLEComponent", "post cancel compile")
        cancelCompilePublisher.onNext(Unit)
    }

    /**
     * With NLE on, a call with hasVideo=false is ignored entirely, and hasVideo is never cleared
     * here. With NLE off, play is always scheduled and the hasVideo field is left untouched.
     */
    override fun onSeekAndPlay(hasVideo: Boolean) {
        Logger40.info(
            "CameraLayoutNLEComponent",
            "post seek and play event: hasVideo=$hasVideo"
        )
        if (isNleEnabled()) {
            if (hasVideo) {
                this.hasVideo = true
                seekPlayPublisher.onNext(Unit)
            }
        } else {
            seekPlayPublisher.onNext(Unit)
        }
    }

    /**
     * Builds one main track holding one slot whose image segment spans the whole duration;
     * durationSeconds = 3 gives 3000 ms for the track end, slot end and clip end.
     * onCommitEvent(false) then makes an NLE-enabled play() seek or refresh a frame instead of
     * playing.
     */
    override fun addImageTrack(path: String, durationSeconds: Long) {
        val durationMs = durationSeconds * 1000
        val track = NLETrack().apply {
            isMainTrack = true
            startTime = 0L
            endTime = durationMs
            duration = durationMs
        }

        val slot = NLETrackSlot().apply {
            startTime = 0L
            endTime = durationMs
            duration = durationMs
        }

        val segment = NLESegmentVideo().apply {
            avFile = NLEResourceAV().apply {
                resourceFile = path
                resourceType = NLEResType.IMAGE
            }
            timeClipStart = 0L
            timeClipEnd = durationMs
        }

        slot.mainSegment = segment
        track.addSlot(slot)
        mainEditor.model.addTrack(track)

        if (isDualEditorEnabled()) {
            // previewEditor receives a deep clone cast back to NLETrack and is committed here;
            // this method does not commit mainEditor.
            previewEditor.model.addTrack(NLETrack.dynamicCast(track.deepClone(true)))
            previewEditor.commit()
        }
        onCommitEvent(false)
    }

    /**
     * Runs on the caller thread, unlike onClearRequested.
     */
    override fun clearTracks() {
        mainEditor.model.clearTrack()
        if (isDualEditorEnabled()) {
            previewEditor.model.clearTrack()
        }
    }

    override fun setPreviewVisible(visible: Boolean) {
        previewView.surfaceView?.isVisible = visible
    }

    override fun postPhotoCompile(
        outPhotoPath: String,
        visualWidth: Int,
        visualHeight: Int,
        effectType: String,
        fromPlayer: Boolean,
        onSuccess: () -> Unit,
        onProgress: (Float) -> Unit,
        onError: (Int, String?) -> Unit
    ) {
        Logger40.info("CameraLayoutNLEComponent", "post compile event")
        // Moves the state to 1 before publishing, so that onCompileRequest's 1-to-2 check admits
        // this request.
        compileStateMachine.set(1)
        val request = PhotoCompileRequest(
            outPhotoPath = outPhotoPath,
            visualWidth = visualWidth,
            visualHeight = visualHeight,
            effectType = effectType,
            fromPlayer = fromPlayer,
            onSuccess = onSuccess,
            onProgress = onProgress,
            onError = onError
        )
        compilePublisher.onNext(request)
    }

    override fun postVideoCompile(
        outVideoPath: String,
        outAudioPath: String,
        visualWidth: Int,
        visualHeight: Int,
        effectType: String,
        fromPlayer: Boolean,
        onSuccess: () -> Unit,
        onProgress: (Float) -> Unit,
        onError: (Int, String?) -> Unit
    ) {
        Logger40.info("CameraLayoutNLEComponent", "post compile event")
        // Takes the same state step as postPhotoCompile.
        compileStateMachine.set(1)
        val compileRequest = VideoCompileRequest(
            outVideoPath = outVideoPath,
            outAudioPath = outAudioPath,
            visualWidth = visualWidth,
            visualHeight = visualHeight,
            effectType = effectType,
            fromPlayer = fromPlayer,
            onSuccess = onSuccess,
            onProgress = onProgress,
            onError = onError
        )
        compilePublisher.onNext(compileRequest)
    }

    /**
     * Does nothing without a player session. Every call resets the data source to the editor
     * chosen by isDualEditorEnabled(), and prepare() runs only once per session. With NLE off, it
     * plays and sets the canvas color, then returns early.
     */
    fun play() {
        playerSession?.apply {
            setDataSource(if (isDualEditorEnabled()) previewEditor.model else mainEditor.model)
            if (!playerPrepared) {
                playerApi.prepare()
                playerPrepared = true
            }
            if (!isNleEnabled()) {
                playerApi.play()
                mediaRuntimeApi.setCanvasColor("#00000000")
                return
            }
            Logger40.info(
                "CameraLayoutNLEComponent",
                "should play: $hasVideo"
            )
            // On this branch play() is never called; the player only seeks to 0 or redraws the
            // current frame.
            if (!hasVideo) {
                Logger40.info(
                    "CameraLayoutNLEComponent",
                    "refreshCurrentFrame"
                )
                if (seekZeroFlag.enabled.value) {
                    playerApi.seekTime(0)
                } else {
                    playerApi.refreshCurrentFrame()
                }
            } else {
                playerApi.play()
            }
        }
    }

    fun onCompileRequest(request: CompileRequest2) {
        // A request runs only if the state is still 1. After cancelAndReset (state 0), or once
        // another start has already taken the state to 2, the request is dropped.
        if (!compileStateMachine.compareAndSet(1, 2)) {
            return
        }
        when (request) {
            is PhotoCompileRequest -> {
                startPhotoCompile(request)
            }

            is VideoCompileRequest -> {
                startVideoCompile(request)
            }
        }
    }

    /**
     * Cancels through the compile session, creating one if none exists, then releases it and
     * returns the state to 0 so that a later post can start again.
     */
    fun cancelAndReset() {
        getOrCreateCompileSession()?.exporterApi?.cancelCompile()
        releaseCompileSession()
        compileStateMachine.set(0)
    }

    private fun startPhotoCompile(request: PhotoCompileRequest) {
        Logger40.info(
            "CameraLayoutNLEComponent",
            "startCompile outPhotoPath: ${request.outPhotoPath}"
        )
        // Without an exporter API nothing is compiled and no request callback is invoked.
        val compiler = getOrCreateCompileSession()?.exporterApi
        if (compiler != null) {
            val videoEncodeSettings =
                Logger40.createEncodeSettings(request)
            // The listener forwards progress and results to the request's lambdas and releases the
            // compile session after completion or error.
            val compileListener = PhotoCompileListener(request, this)
            compiler.compile(request.outPhotoPath, videoEncodeSettings, compileListener)
        }
    }

    private fun startVideoCompile(request: VideoCompileRequest) {
        Logger40.info(
            "CameraLayoutNLEComponent",
            "startCompile outVideoPath: ${request.outVideoPath} outAudioPath: ${request.outAudioPath}"
        )
        val compiler = getOrCreateCompileSession()?.exporterApi
        if (compiler != null) {
            val videoEncodeSettings =
                Logger40.createEncodeSettings(request)
            val compileListener = VideoCompileListener(request, this)
            compiler.compile(
                request.outVideoPath, request.outAudioPath, videoEncodeSettings, compileListener
            )
        }
    }

    companion object
}
