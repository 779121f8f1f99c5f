/*
 * Drives a preview that strips music from the edited video and lets the user post the stripped
 * result. On entry it shows a loading dialog and requests a strip result. It saves clones of the
 * main track, that track's last slot and the current music into replaceState, then applies the
 * result. A failed request, a finished strip or a back event while entered calls
 * restoreOriginalTracks, which writes the saved values back and commits the editor. Posting builds
 * a StripMusicRequest from the replace-music model and the music track volume, hands it to the
 * replace service and brings the main activity forward.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.widget.ImageView
import be.BaseComponent
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.router.SmartRoute
import com.bytedance.router.SmartRouter
import com.bytedance.router.monitor.RouterPageMonitor
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.services.IAVServiceProxy
import com.ss.android.ugc.aweme.services.edit.IMuteStripApiService
import com.ss.android.ugc.aweme.services.edit.IReplaceMusicService
import com.ss.android.ugc.aweme.services.edit.MusicEditScene
import com.ss.android.ugc.aweme.services.edit.OriginalAudioTrack
import com.ss.android.ugc.aweme.services.edit.OriginalAudioTrackEditType
import com.ss.android.ugc.aweme.services.edit.StripMusicPostType
import com.ss.android.ugc.aweme.services.edit.StripMusicRequest
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import java.time.Instant
import java.time.temporal.ChronoUnit
import online.lihon.tiktok.R

class StripMusicComponent(
    override val diContainer: DiContainer,
    private val host: ParentScene,
) : BaseComponent<StripPreviewApi, SceneContextHolder, StripComponentState, StripSecondState>(host),
    StripPreviewApi,
    DiContainerOwner {

    val model: VideoPublishEditModel by diContainer.provideValue(VideoPublishEditModel::class.java, null)
    /**
     * Lazily resolved and nullable, so every call through it is a safe call that does nothing when
     * the container supplies none; the same holds for the other nullable APIs below.
     */
    private val editMusicApi: EditMusicApi? by diContainer.provideLazy(EditMusicApi::class.java, null)
    private val toolbarApi: EditToolbarApi? by diContainer.provideLazy(EditToolbarApi::class.java, null)
    val editPreviewApi: TiktokEditPreviewApi by diContainer.provideValue(TiktokEditPreviewApi::class.java, null)
    private val musicController: IEditMusicController? by diContainer.provideLazy(IEditMusicController::class.java, null)
    private val replaceManagerApi: ReplaceMusicToolbarApi? by diContainer.provideLazy(ReplaceMusicToolbarApi::class.java, null)

    // Tracks and music saved before the strip preview replaced them
    var replaceState: ReplaceState? = null

    /**
     * Each factory builds a fresh state; StripComponentState carries the flags (entered, isRefine,
     * addYoursAbility, addMusicShowed) that dispatch replaces by copy.
     */
    override val stateFactory: () -> StripComponentState = {
        StripComponentState()
    }

    override val secondStateFactory: () -> StripSecondState = {
        StripSecondState()
    }

    override val thirdStateFactory: () -> SceneContextHolder = {
        SceneContextHolder()
    }

    override fun onCreate() {
        super.onCreate()
        // The edit-state listener is attached first so isRefine updates can arrive before the
        // visibility and back-event observers run.
        observeEditState()
        bindObservers()
    }

    override fun onResumed() {
        refreshVisibility()
    }

    override suspend fun prepareStrip(): Boolean {
        // entered is set before the request starts, so a back event during loading already
        // triggers a restore.
        dispatch { copy(entered = true) }
        replaceManagerApi?.setFlagPending(false)
        editMusicApi?.hide()
        toolbarApi?.setBothFlags(false, false)
        // The result is fetchStripResult's: false when there is no scene context or the request
        // returns null, true once the result is applied.
        return fetchStripResult()
    }

    private fun bindObservers() {
        editPreviewApi.liveDataFlag.observe(this) { _ ->
            refreshVisibility()
        }
        // Acts only on a pressed back event while entered; entered is cleared right after
        // restoring so a later back event does not restore again.
        diContainer.getService(EventBus::class.java, null)
            .subscribe(BackHandler::class.java) { handled ->
                if (handled.isDown &&
                    handled.javaClass != StripMusicComponent::class.java &&
                    currentState.entered
                ) {
                    restoreOriginalTracks()
                    dispatch { copy(entered = false) }
                }
            }
    }

    private fun observeEditState() {
        // Returns without attaching when the value is null; each successful call attaches a new
        // StripStateListener.
        val editState = editPreviewApi.editState.value as CaptionRequestHolder? ?: return
        editState.attachListener(StripStateListener(this, editState))
    }

    fun refreshVisibility() {
        // A missing flag event counts as disabled; with the flag enabled but addYoursAbility
        // false, the component is still hidden.
        val enabled = (editPreviewApi.liveDataFlag.value as FlagEvent?)?.enabled == true
        val abilityOn = currentState.addYoursAbility
        if (enabled && abilityOn) {
            show()
            toolbarApi?.setBothFlags(false, false)
            observeEditState()
        } else {
            hide()
        }
    }

    // Puts the saved main track, slot and music back into the editor
    private fun restoreOriginalTracks() {
        val captionRequest = editPreviewApi.captionSource?.captionRequest
        // If the caption request, editor wrapper or model is missing, nothing is restored and
        // replaceState stays as it is.
        val editor = captionRequest?.let { WorkspaceCaptionHelper.getEditorWrapper(it) } ?: return
        val model = editor.editor.model ?: return

        replaceState?.slot?.let { saved ->
            val mainTrack = model.mainTrack ?: return
            mainTrack.clearSlot()
            mainTrack.addSlot(saved)
        }
        // Empties the music track whatever was saved, dropping the stripped audio added by the
        // preview.
        model.findMusicTrack()?.clearSlot()

        this.model.replaceMusicModel?.addedStrippedOriginSound = false
        this.model.replaceMusicModel?.strippedAudioVid = null

        // Passes null music when nothing was saved.
        MusicBeanUtil.applyMusic(
            replaceState?.music,
            false,
            this.model.creativeModel.musicBuzModel
        )

        replaceState?.track?.let {
            // The saved clone replaces the current main track as a whole, after its slot was
            // already reset above.
            model.removeTrack(model.findMainTrack())
            model.addTrack(it)
        }

        // Changes reach the workspace only after applyEditor and commit, in that order.
        editor.editorWorkspace.applyEditor(editor.editor)
        editor.editor.commit()
    }

    private fun createLoadingDialog(): LoadingDialog4? {
        val context = host.getSceneContext() ?: return null
        // The dialog cannot be cancelled by the user, so it stays until dismissQuietly after the
        // request.
        return LoadingDialog4(context).apply {
            setLoadingMessage(context.getString(R.string.nz3))
            setLoadingCancelable(false)
            setLoadingCanceledOnTouchOutside(false)
            setOnCancelListener(LoadingCancelListener(this@StripMusicComponent))
            setOnDismissListener(null)
            applyDefaults()
            setDimAmount(20f, false)
        }
    }

    suspend fun fetchStripResult(): Boolean {
        val startElapsed = SystemClock.elapsedRealtime()
        val dialog = createLoadingDialog() ?: return false
        // Resets the preview text info before each request.
        dispatch { copy(info = PreviewTextInfo4()) }

        // The result is null when the API is missing or the request yields nothing; progress
        // updates go straight to the dialog.
        val result = replaceManagerApi?.requestStripMusic { progress ->
            dialog.updateProgress(progress)
        }

        dialog.dismissQuietly()
        // Uses the monotonic clock, so the logged duration ignores wall-clock changes; success is
        // logged as result being non-null.
        val elapsedMs = SystemClock.elapsedRealtime() - startElapsed
        SideBarTrackHelper.logDuration(elapsedMs, model, result != null)

        if (result == null) {
            // On failure finishStrip restores the saved state and resets the toolbar.
            finishStrip()
            return false
        }

        val nleModel = editPreviewApi.nleModel
        val music = extractAVMusic(model.creativeModel.musicBuzModel)
        // Clones are taken before the result is applied, so replaceState keeps the pre-strip track
        // and last slot for restoreOriginalTracks.
        val track = NLETrack.dynamicCast(nleModel?.findMainTrack()?.clone())
        val slot = NLETrackSlot.dynamicCast(nleModel?.mainTrack?.slots?.lastOrNull()?.clone())
        replaceState = ReplaceState(music, track, slot)
        replaceManagerApi?.applyStripResult(result)
        replaceManagerApi?.updateMusic(result.second, false)
        // Status 0 with a no-op retry action.
        setStatus(0) {}
        dispatch { copy(entered = false) }
        return true
    }

    fun onStripClicked() {
        val context = ContextProvider3.getActivityContext(host) ?: return
        // In mode 1 the hint dialog and the post counter are skipped.
        if (ExperimentFlag12.getMode() == 1) {
            stripMusic()
            return
        }

        val prefs = StripPrefsHolder.postPrefs
        // Example: a stored count of 2 gives 3, and a stored toast time of 0 is more than seven
        // days ago, so the dialog shows.
        val postCount = prefs.value.getInt("user_post_cnt", 0) + 1
        // The hint shows from the third post on, at most once a week
        val shouldToast = postCount > 2 && Instant
            .ofEpochMilli(prefs.value.getLong("last_auto_strip_toast_showed_time", 0L))
            .isBefore(Instant.now().minus(7, ChronoUnit.DAYS))

        if (!shouldToast) {
            prefs.value.storeInt("user_post_cnt", postCount)
            stripMusic()
            return
        }

        // Only the negative and cancel paths store the incremented count; the positive button
        // strips without storing it, and no path here writes the toast time.
        DialogBuilder2(context).apply {
            setTitle(R.string.nxf)
            setMessage(R.string.nxd)
            val icon = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                adjustViewBounds = true
                setImageDrawable(
                    IconDrawableBuilder2().apply {
                        iconRes = R.drawable.tr
                    }.build(context)
                )
            }
            setCustomView(icon) { }
            setPositive { stripMusic() }
            setNegativeListener {
                prefs.value.storeInt("user_post_cnt", postCount)
            }
            setCancelListener {
                prefs.value.storeInt("user_post_cnt", postCount)
            }
            DialogPresenter(this).show()
        }
    }

    fun onStripConfirmed() {
        val service = pluggableSpi(IMuteStripApiService::class.java)
        // The service may be absent; finishStrip runs either way.
        service?.setFlag()
        finishStrip()
    }

    fun onRemoveAddMusicClicked() {
        (host as? CoverExtractor)?.resetPreviewLayout(false, false, false, false, true, false, true, null)
        EventLogger2.logEvent("click_remove_add_music", SideBarTrackHelper.buildParams(model).params)
    }

    fun openViolationDetail() {
        // Without a detail URL or scene context nothing opens and nothing is logged.
        val detailUrl = model.creativeModel.musicBuzModel.musicMuteDetailUrl ?: return
        val context = host.getSceneContext() ?: return
        val route: SmartRoute = SmartRouter.buildRoute(context, "//webview")
        route.withParam(UriProtector.parse(detailUrl))
        route.open()
        EventLogger2.logEvent("click_violation_detail_page_entrance", SideBarTrackHelper.buildParams(model).params)
    }

    fun syncStripState() {
        val refine = currentState.isRefine
        // The empty-state variant follows isRefine, and addMusicShowed mirrors the same flag.
        editPreviewApi.aiLiveState.value = if (refine) {
            AiLiveEmptyState.ofRefined()
        } else {
            AiLiveEmptyState.ofDefault()
        }
        dispatch { copy(addMusicShowed = refine) }
    }

    fun finishStrip() {
        restoreOriginalTracks()
        dispatch { copy(entered = false) }
        // Marks the flag pending again, reversing the false set in prepareStrip, and resets
        // toolbar item 1.
        replaceManagerApi?.setFlagPending(true)
        toolbarApi?.resetItem(1)
    }

    fun stripMusic() {
        val replaceService = ServiceManager.get().getService(IReplaceMusicService::class.java)
        val nleModel = editPreviewApi.nleModel
        val replaceMusicModel = model.getReplaceMusicModel()

        // Without an editor model or a replace-music model the request is not built and no
        // activity starts.
        if (nleModel == null) {
            Logger6.warn(ExperimentLogger.TAG, "StripMusicPreviewComponent nleModel is null")
            return
        }

        if (replaceMusicModel == null) {
            Logger6.warn(ExperimentLogger.TAG, "StripMusicPreviewComponent replace is null")
            return
        }

        val musicTrack = nleModel.findMusicTrack()
        // Volume of the first slot's audio segment on the music track; any missing link gives 0.
        val mainVolume = musicTrack?.slots
            ?.firstOrNull()
            ?.mainSegment
            ?.let { NLESegmentAudio.dynamicCast(it) }
            ?.volume
            ?: 0f

        // A stripped audio id takes precedence over the plain audio id; volume maps to 0–50, for
        // example 0.6 becomes 30. With neither id, no original track is sent.
        val originalAudioTrack = when {
            replaceMusicModel.strippedAudioVid != null -> {
                OriginalAudioTrack(
                    (50 * mainVolume).toInt(),
                    false,
                    null,
                    replaceMusicModel.strippedAudioVid,
                    OriginalAudioTrackEditType.ORIGINAL_AUDIO_TRACK_EDIT_TYPE_COPYRIGHT_INFRINGEMENT_REPLACEMENT.value
                )
            }

            replaceMusicModel.audioVid != null -> {
                OriginalAudioTrack(
                    (50 * mainVolume).toInt(),
                    true,
                    replaceMusicModel.audioVid,
                    null,
                    OriginalAudioTrackEditType.ORIGINAL_AUDIO_TRACK_EDIT_TYPE_KEEP_WITH_VOLUME.value
                )
            }

            else -> null
        }

        val request = StripMusicRequest().apply {
            itemID = replaceMusicModel.aid
            originalVid = replaceMusicModel.vid
            this.originalAudioTrack = originalAudioTrack
            multiMusicEditInfo = EditModelChecks2.build(
                nleModel,
                this@StripMusicComponent.model.creativeModel.musicBuzModel
            )
            musicEditScene = MusicEditScene.MUSIC_EDIT_SCENE_VIDEO_GENERAL.value
            extra = GsonProtectorUtils.toJson(
                JsonProvider.getInstance().gson,
                mapOf(
                    "add_song_only" to false,
                    "post_type" to StripMusicPostType.POST_FROM_ADD_SOUND
                )
            )
            version = 2
            // Tells the server whether a previously stripped audio id is already present.
            stripAudioExist = replaceMusicModel.strippedAudioVid != null
        }
        // The service is primed with the start time, post type, request and tracking params before
        // the main activity opens and reads them.
        replaceService.replaceStartTime = System.currentTimeMillis()
        replaceService.stripPostClicked = StripMusicPostType.POST_WITH_PREVIEW
        replaceService.setStripMusicRequest(request)
        SideBarTrackLogger.log(model, "", null, originalAudioTrack != null)
        replaceService.setStripMusicPostMobParams(
            SideBarTrackHelper.buildMobParams(model, originalAudioTrack != null)
        )
        launchMainActivity()
    }

    private fun launchMainActivity() {
        ServiceManager.get().getService(IAVServiceProxy::class.java).getApplicationService_2()
        val activityClass = ActivityClassProvider.getMainActivityClass()
        val intent = Intent(host.mActivity, activityClass)
        // SINGLE_TOP with CLEAR_TOP brings an existing main activity instance forward and finishes
        // the activities above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivityMonitored(host.requireActivity(), intent)
    }

    fun setStatus(status: Int, retryAction: () -> Unit) {
        // Type 3 with the given status; the wrapper binds retryAction to this component.
        editPreviewApi.aiLiveState.value = AiLiveEmptyState(3, status, StatusActionWrapper(this, retryAction))
    }

    companion object {
        @JvmStatic
        fun launchActivity(
            activity: Activity,
            intent: Intent
        ) {
            // The activity is attached to the intent before the helper launches it.
            IntentLauncher.attach(intent, activity)
            val token = "dzBzEhEpEcvSUUUuTBbKc9NnF384cWghZ6StZ5ba0yD0CJgTfHDFqUhUAoKGWUXuA3FnK+FxporwesngN5zPjOW/a66/xpZ5ybTyRg+LjbKxMfN9fUBQinjbeTPZ1Wi36WQf12DiKTAP6NBA6MPiNVa8THeBN2b7ttamIag9q39pHawQrYOWq2QhHDK2/tk+9Jd9/jPnCL1ShDQIGljJDkETus5Ibf0SuYUNGj/1SAJYKNgskLFAh2nFCTJq8q0Mj6bSPY+2ROhjbYzA8Cg4PtcujRBKeXj7ydoJzXNvAFD84Om00RGWNtYW6zFQjCIZNaH5vR+HjX6Pl061mS7f3hmN6uPZmYw4"
            ActivityStartHelper.launch(
                activity,
                intent,
                EncodedText(token, null)
            )
        }

        // Reports the start to the router monitor before launching
        @JvmStatic
        fun startActivityMonitored(
            activity: Activity,
            intent: Intent
        ) {
            RouterPageMonitor.INSTANCE.getDispatcher()
                .dispatchActivityOpReached(activity, intent, "Context_startActivity_1")
            launchActivity(activity, intent)
        }
    }
}
