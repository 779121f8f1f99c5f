/*
 * Runs an audio-recording (voice-over) panel inside a video editor scene. It records segments
 * against the preview's timeline and keeps them as a stack of Points held by the seek bar.
 * onCreateView and onActivityCreated must run first, because they fill every lateinit view, bind
 * preview LiveData and capture the editor state. After that, setPanelVisible(true) loads saved
 * recorder params and resets the seek bar, toggleRecording(true) pushes a new segment and starts
 * the recorder, and stopRecordingAndReset closes the segment and syncs the stack back into
 * recordParam. The fields recordParam, lastPoint, recording and the seek bar stack are shared by
 * all three steps, while handleMsg switches the loading UI on messages delivered through the
 * WeakHandler.
 */
package app.ui

import Y.ACallableS379S0100000_13_I1
import Y.ACallableS394S0100000_36_I1
import Y.AObserverS224S0100000_36_I1
import Y.ARunnableS132S0100000_36_I1
import Y.ARunnableS27S1100000_36_I1
import Y.ARunnableS9S0100001_36_I1
import Y.ATListenerS373S0100000_36_I1
import Y.AUListenerS268S0100000_36_I1

import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.bytedance.bpea.basics.Cert
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.common.utility.collection.WeakHandler
import com.bytedance.jedi.arch.JediViewModel
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.audiorecord.AudioRecorderParam
import com.ss.android.ugc.aweme.audiorecord.Point
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import com.ss.android.ugc.aweme.ftc.components.audiorecord.FTCEditAudioRecordViewModel
import com.ss.android.ugc.aweme.service.IToolsCameraAudioSecurityCheckService
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.cover.VEVideoCoverGeneratorImpl
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.mvtemplate.cover.MvChooseCoverBitmapCreator
import com.ss.android.ugc.aweme.widgetcompat.WrapLinearLayoutManager
import com.ss.android.vesdk.VEEditor

import clickmonitor.MonitoredClickListener

import previewlayout.PreviewLayoutTracker

import clickwrapper.WrappedClickListener

import online.lihon.tiktok.R

import app.listeners.AxS669S0100000_36_I1

/**
 * The scene is its own lifecycle owner and subscription receiver, and it receives WeakHandler
 * messages through handleMsg.
 */
class AudioRecordEditScene(override val diContainer: DiContainer) : Scene(), WeakHandler.IHandler,
    JediSubscriberView,
    DiContainerOwner {
    // Negative values select the lazily created dependencies.
    val dependencyMode: Int = DependencyMode.value
    /**
     * These three fields are used only when dependencyMode is not negative; the matching getters
     * fill them on first access.
     */
    var audioRecordViewModel: FTCEditAudioRecordViewModel? = null
    var originalSoundLiveData: MutableLiveData<Boolean>? = null
    var durationLiveData: MutableLiveData<Long>? = null

    /**
     * Editor state taken from editPreviewApi.editor() in onActivityCreated. It supplies the
     * current playback position and the duration, and toggleRecording does nothing while it is
     * null.
     */
    var captionRequestHolder: EditorState? = null
    var materialSelectHost: MaterialSelectHost? = null

    /**
     * True from toggleRecording(true) until stopRecordingAndReset finishes; onPause reads it to
     * stop an active recording.
     */
    var recording = false
    /**
     * Set when toggleRecording runs with recording false and cleared at the end of every
     * stopRecordingAndReset.
     */
    var needsStackRefresh = false
    /**
     * The segment Point pushed most recently onto the progress view stack. Its y is moved to the
     * stop position when recording stops, and setPanelVisible(true) resets it to null so the next
     * segment starts from the editor position.
     */
    var lastPoint: Point? = null

    lateinit var playStateLiveData: MutableLiveData<AiLiveEmptyState>
    lateinit var firstFrameVisibleLiveData: MutableLiveData<Boolean>

    lateinit var rootView: View
    lateinit var statusView: StatusView

    // scene views
    lateinit var hintView: View
    lateinit var saveButton: View
    lateinit var cancelButton: View
    lateinit var recordPanel: View
    lateinit var videoContainer: FrameLayout
    lateinit var timelineView: TimelineRecycler
    lateinit var videoLayout: View
    lateinit var seekBar: FTCAudioRecordSeekBar
    lateinit var bottomPanel: ViewGroup

    lateinit var handleView: RecordButtonView
    /**
     * While either flag is set, stopRecordingAndReset ends the press animation and starts the
     * release animation, on handleView for the left flag and on its innerView for the right one,
     * then clears the flag.
     */
    var leftHandleAnimating = false
    var rightHandleAnimating = false
    lateinit var stackEmptyView: View
    lateinit var tvMsg: MessageTextView
    lateinit var recordingAnimation: RecordLottieView
    lateinit var originalSoundCheckBox: CheckBox
    lateinit var coverGenerator: VEVideoCoverGeneratorImpl
    lateinit var scrollListener: ScrollListener
    lateinit var firstFrameBitmapLiveData: MutableLiveData<Bitmap>

    var recordSession: AudioRecordSession? = null
    /**
     * Copied from the editor in onActivityCreated and left at 1 if there is no editor. It becomes
     * the seek bar length, the stop position of a segment that reached the end, and the divisor
     * that turns a stop position into a 0..1 progress.
     */
    var duration: Int = 1
    val durationLiveDataLazy: Lazy<MutableLiveData<Long>>? =
        if (dependencyMode < 0) lazy { MutableLiveData<Long>() } else null
    val originalSoundLiveDataLazy: Lazy<MutableLiveData<Boolean>>? =
        if (dependencyMode < 0) lazy { MutableLiveData<Boolean>() } else null
    /**
     * Configured in onActivityCreated to run 1000 ms and repeat without end. toggleRecording
     * starts it, and it is cancelled on stop, on panel hide and in onDestroyView.
     */
    val pulseAnimator: ValueAnimator = ValueAnimator.ofInt(1, 10)
    /**
     * Cleared before super.onResume and set after onPause has stopped any active recording.
     */
    var paused: Boolean = true

    /**
     * Both dependencies are resolved from diContainer through these delegates when the two
     * properties below are read.
     */
    val modelDelegate: PropertyDelegate<VideoPublishEditModel> =
        PropertyDelegates.inject(diContainer, VideoPublishEditModel::class.java, null)
    val apiDelegate: PropertyDelegate<EditPreviewApi> =
        PropertyDelegates.inject(diContainer, EditPreviewApi::class.java, null)

    val mVideoPublishEditModel: VideoPublishEditModel by modelDelegate
    val editPreviewApi: EditPreviewApi by apiDelegate

    val audioRecordViewModelLazy: Lazy<FTCEditAudioRecordViewModel>? = if (dependencyMode < 0) lazy {
        SceneViewModelProviders.of(this).get(FTCEditAudioRecordViewModel::class.java)
    } else null

    /**
     * Working copy of the recorder parameters. setPanelVisible(true) reloads it from the edit
     * model, and its mStack is resynced from seekBar.stack after every stop.
     */
    var recordParam: AudioRecorderParam = AudioRecorderParam()

    @Volatile
    var loadingFlag = true

    /**
     * Delivers messages to handleMsg. onDestroyView removes every pending callback and message on
     * it.
     */
    val handler = WeakHandler(this)
    val seekBarListener: SeekBarListener = SeekBarListener(this)
    val stackCallback: StackCallback = StackCallback(this)
    /**
     * One click listener shared by the save, cancel, record panel, video layout and stack views.
     */
    val clickDispatcher = AxS669S0100000_36_I1(this, 61)

    override val uniqueOnlyGlobal: Boolean
        get() = true

    override val lifecycleOwner: LifecycleOwner
        get() = this

    override val lifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val receiver: SubscriptionReceiver
        get() = this

    override val receiverHolder: ReceiverHolder<SubscriberIdentity>
        get() = this

    /**
     * Returns the scene-scoped FTCEditAudioRecordViewModel, not an animator. It comes from the
     * lazy property in negative mode; otherwise it is fetched from SceneViewModelProviders once
     * and cached in audioRecordViewModel.
     */
    fun seekBarAnimator(): FTCEditAudioRecordViewModel {
        if (dependencyMode < 0) {
            return audioRecordViewModelLazy!!.value
        }
        var value = audioRecordViewModel
        if (value == null) {
            value = SceneViewModelProviders.of(this).get(FTCEditAudioRecordViewModel::class.java)
            audioRecordViewModel = value
        }
        return value
    }

    /**
     * Full screen height minus 334 dp, the status bar and the navigation bar. For example, at
     * density 3 with a 2400 px screen, a 72 px status bar and a 144 px navigation bar, the result
     * is 2400 - 1002 - 72 - 144 = 1182 px.
     */
    fun getAvailableHeight(): Int {
        return ScreenUtils.getFullScreenHeight(mActivity) - ViewUtils.dp2px(334f, mActivity).toInt() -
            ScreenUtils.getStatusBarHeight(mActivity) -
            ScreenUtils.com_ss_android_ugc_aweme_shortvideo_ScreenUtils_com_ss_android_ugc_tiktok_tools_performance_lancet_SearchPreloadLancet_getNavigationBarHeight(mActivity)
    }

    /**
     * Same lazy-or-cached pattern as seekBarAnimator, so every caller observes and writes one
     * LiveData instance.
     */
    fun getOriginalSoundLiveData(): MutableLiveData<Boolean> {
        if (dependencyMode < 0) {
            return originalSoundLiveDataLazy!!.value
        }
        var value = originalSoundLiveData
        if (value == null) {
            value = MutableLiveData<Boolean>()
            originalSoundLiveData = value
        }
        return value
    }

    fun getDurationLiveData(): MutableLiveData<Long> {
        if (dependencyMode < 0) {
            return durationLiveDataLazy!!.value
        }
        var value = durationLiveData
        if (value == null) {
            value = MutableLiveData<Long>()
            durationLiveData = value
        }
        return value
    }

    /**
     * Copies the current seek bar stack into recordParam. needOriginalSound is overwritten only
     * when the LiveData holds a value, so while it is empty the previous flag stays.
     */
    fun applyRecordParams() {
        val params = recordParam
        params.mStack = seekBar.stack
        getOriginalSoundLiveData().value?.let {
            recordParam.needOriginalSound = it
        }
    }

    /**
     * Cancelling the animator and dropping pending messages keeps their callbacks from touching
     * views after the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        pulseAnimator.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        paused = false
        super.onResume()
    }

    /**
     * Position -1 tells stopRecordingAndReset to use the stop position returned by the recorder,
     * and reachedEnd false makes it move the seek bar to that position.
     */
    override fun onPause() {
        super.onPause()
        if (recording) {
            val reason = CertFactory.INSTANCE.create(AudioCertPoint.STOP_AUDIO_FTC_PAUSE, PageVisibility.PAGE_INVISIBLE)
            stopRecordingAndReset(-1, reason, false)
        }
        paused = true
    }

    /**
     * Each toggle first notifies the audio security check service. Showing also asks the parent
     * scene to show this one, and both directions animate the bottom panel by 282 dp. The visible
     * branch then resets state and switches the preview to the recording layout; the hidden branch
     * switches it back to the editing layout.
     */
    fun setPanelVisible(visible: Boolean) {
        ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java).onAudioRecordPanelToggled()
        if (visible) {
            (mParentScene as SceneHost?)?.show(this)
        }

        ViewAnimator.animatePanel(bottomPanel, visible, ViewUtils.dp2px(282f, mActivity).toInt(), findViewById(R.id.j4z), Listener(visible, this))
        if (visible) {
            // Saved params are flagged needDel and pushed to the preview helper before recordParam
            // copies them; without saved params, recordParam is first replaced by a fresh
            // instance.
            val veAudioRecorderParam = mVideoPublishEditModel.veAudioRecorderParam
            if (veAudioRecorderParam != null) {
                veAudioRecorderParam.needDel = true
                AudioRecordPreviewHelper.update(editPreviewApi, veAudioRecorderParam)
            } else {
                recordParam = AudioRecorderParam()
            }
            recordParam.copyFrom(mVideoPublishEditModel.veAudioRecorderParam)
            // The model's voice volume is taken over only when the original sound is kept.
            if (recordParam.needOriginalSound) {
                recordParam.voiceVolume = mVideoPublishEditModel.voiceVolume
            }
            lastPoint = null

            // The checkbox and the LiveData are set to the same flag, so the observer registered
            // in onActivityCreated sees the loaded value.
            originalSoundCheckBox.isChecked = recordParam.needOriginalSound
            getOriginalSoundLiveData().value = recordParam.needOriginalSound
            ViewVisibility.setViewVisibility(0, recordPanel)
            // Resets progress to 0 and restores the saved segment stack onto the seek bar, then
            // posts a 0f update to the seek bar, the same runnable type that a stop posts with its
            // stop progress.
            seekBarListener.onProgress(0f, true)
            seekBar.stack = recordParam.mStack

            val bar = seekBar
            HandlerHook.viewPost(bar, ARunnableS9S0100001_36_I1(bar, 0f, 3))
            getDurationLiveData().value = 0L
            // The stack view is shown only when at least one segment exists and is removed from
            // layout when the stack is empty.
            if (recordParam.mStack.isEmpty()) {
                ViewVisibility.setViewVisibility(View.GONE, stackEmptyView)
            } else {
                ViewVisibility.setViewVisibility(View.VISIBLE, stackEmptyView)
            }
            // Registered only while the panel is visible; the hidden branch removes it.
            materialSelectHost?.addCallback(stackCallback)

            val task = ARunnableS132S0100000_36_I1(this, 149)
            // Each opening replaces recordSession with a new AudioRecordSession before the task
            // built from this scene is submitted to the background executor.
            recordSession = AudioRecordSession()

            AsyncTasks.call(ACallableS379S0100000_13_I1(task, 9), BackgroundExecutors.background(), null)
            // A toast is shown only when the edit model already holds an audio effect param.
            if (mVideoPublishEditModel.veAudioEffectParam != null) {
                val builder = ToastBuilder(mActivity)
                builder.setText(2131830276)

                builder.show()
            }

            val api = editPreviewApi
            // The preview top is 52 dp plus the status bar, e.g. 156 + 72 = 228 px at density 3,
            // with a 282 dp panel below it and getAvailableHeight for the rest.
            val backgroundColor = ScreenParamsFactory.backgroundColor(true, false, false, false)
            val top = ViewUtils.dp2px(52f, mActivity).toInt() + ScreenUtils.getStatusBarHeight(mActivity)
            val panelHeight = ViewUtils.dp2px(282f, mActivity).toInt()
            val availableHeight = getAvailableHeight()
            PreviewLayoutTracker.INSTANCE.notifyLayoutChange()
            api.updatePreviewLayout(
                ExportParamsFactory.createForRecording(
                    backgroundColor,
                    top,
                    panelHeight,
                    availableHeight, false, false
                )
            )
            return
        }
        // Hidden branch: hides save and cancel, detaches the stack callback, stops the pulse and
        // restores the editing preview layout with a background color from a theme attribute.
        ViewVisibility.setViewVisibility(View.GONE, saveButton)
        ViewVisibility.setViewVisibility(View.GONE, cancelButton)
        materialSelectHost?.removeCallback(stackCallback)
        pulseAnimator.cancel()
        val api = editPreviewApi
        val backgroundColor = ColorResolver.resolveAttrColor(R.attr.ed, saveButton.context)
        val top = ViewUtils.dp2px(52f, mActivity).toInt() + ScreenUtils.getStatusBarHeight(mActivity)
        val panelHeight = ViewUtils.dp2px(282f, mActivity).toInt()
        val availableHeight = getAvailableHeight()
        PreviewLayoutTracker.INSTANCE.notifyLayoutChange()
        api.updatePreviewLayout(
            ExportParamsFactory.createForEditing(
                backgroundColor,
                top,
                panelHeight,
                availableHeight
            )
        )
    }

    /**
     * Destroys the current session's recorder, if any, and then runs the background task with
     * source. recordSession itself is not cleared here.
     */
    fun prepareAudio(source: String) {
        recordSession?.let {
            it.recorder.destory()
        }
        val task = ARunnableS27S1100000_36_I1(this, source, 3)
        AsyncTasks.call(ACallableS394S0100000_36_I1(task, 5), BackgroundExecutors.background(), null)
    }

    /**
     * The parameter recording chooses the branch, and this.recording is the field. Starting marks
     * the params needDel, pushes them to the preview, hides the message and stack views, shows the
     * lottie and mutes music and voice. Not starting copies the stack back and restores the model
     * volumes; it pushes the params only when the stack is non-empty, a session exists and
     * audioRecordIndex is negative.
     */
    fun toggleRecording(reason: Cert, recording: Boolean) {
        val g = captionRequestHolder ?: return
        // 4 is View.INVISIBLE, so the panel keeps its space while recording.
        ViewVisibility.setViewVisibility(4, recordPanel)
        val musicVolume: Float
        val voiceVolume: Float
        if (recording) {
            recordParam.needDel = true
            AudioRecordPreviewHelper.update(editPreviewApi, recordParam)
            ViewVisibility.setMessageViewVisibility(tvMsg, 4)
            ViewVisibility.setViewVisibility(View.INVISIBLE, stackEmptyView)
            recordingAnimation.playAnimation()
            ViewVisibility.setLottieVisibility(0, recordingAnimation)
            musicVolume = 0f
            voiceVolume = 0f
        } else {
            needsStackRefresh = true
            recordParam.mStack = seekBar.stack
            if (!recordParam.mStack.isEmpty() && recordSession != null && recordParam.audioRecordIndex < 0) {
                AudioRecordPreviewHelper.update(editPreviewApi, recordParam)
            }
            voiceVolume = mVideoPublishEditModel.voiceVolume
            musicVolume = mVideoPublishEditModel.musicVolume
        }

        // Applies 0/0 while recording and the edit model's music and voice volumes otherwise.
        seekBarAnimator().updateVolume(musicVolume, voiceVolume)
        if (recording) {
            // With a previous segment, playback seeks to that segment's end and the new Point
            // starts there; otherwise it starts at the editor position, so 30 becomes 0 and 1200
            // stays 1200.
            val p3 = lastPoint
            if (p3 != null) {
                playStateLiveData.value = AiLiveEmptyState.seekTo(p3.y)
                val y = lastPoint!!.y
                lastPoint = seekBar.progressView.mStack.push(
                    Point(y, y, System.currentTimeMillis())
                ) as Point

            } else {
                val p2 = g.getCurrentPosition()
                // Positions below 50 ms start from the beginning.
                val startPosition = if (p2 < 50) 0 else p2
                lastPoint =
                    seekBar.progressView.mStack.push(
                        Point(startPosition, startPosition, System.currentTimeMillis())
                    ) as Point
            }
            this.recording = true

            // The recorder is started 50 past the editor position, e.g. 1200 becomes 1250, with
            // duration as its bound, after the security service is told that recording has
            // started.
            recordSession?.let { session ->
                val p2 = g.getCurrentPosition() + 50
                val p3 = duration
                val p4 = ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java)
                p4.onAudioRecordStart()
                session.recorder.startRecord(1f, p2, p3, reason)
            }
        }
        // Playback resumes and the pulse starts in both branches, not only when recording starts.
        playStateLiveData.value = AiLiveEmptyState.play()
        pulseAnimator.start()
    }

    /**
     * A position of -1 means the recorder's own stop position is used. When reachedEnd is true,
     * the segment ends at duration and the seek bar is not moved. Otherwise the segment ends at
     * the position, playback seeks there and the seek bar gets position/duration, e.g. 3000 /
     * 10000 = 0.3.
     */
    fun stopRecordingAndReset(position: Int, reason: Cert, reachedEnd: Boolean) {
        var i2 = position
        // Pauses first and writes the editor position into the duration LiveData; while a segment
        // was recording, this is overwritten with that segment's end below.
        playStateLiveData.value = AiLiveEmptyState.pause()
        captionRequestHolder?.let {
            it.refreshCurrentFrame()
            getDurationLiveData().value = it.getCurrentPosition().toLong()
        }
        pulseAnimator.cancel()
        ViewVisibility.setViewVisibility(0, recordPanel)
        if (leftHandleAnimating) {
            leftHandleAnimating = false
            val button = handleView
            button.pressAnimator.end()
            button.releaseAnimator.start()
        }
        if (rightHandleAnimating) {
            rightHandleAnimating = false
            val inner = handleView.innerView
            inner.pressAnimator.end()
            inner.releaseAnimator.start()
        }

        // If recordSession is null, the recorder is skipped but recording is still cleared and the
        // duration is still taken from lastPoint.
        if (recording) {
            recordSession?.let { session ->
                if (reachedEnd) {
                    lastPoint?.let { it.y = duration }
                    val animService =
                        ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java)
                    animService.onAudioRecordStop()
                    session.recorder.stopRecord(reason)
                } else {
                    val animService =
                        ServiceManager.get().getService(IToolsCameraAudioSecurityCheckService::class.java)
                    animService.onAudioRecordStop()
                    val stopped = session.recorder.stopRecord(reason).toInt()
                    if (i2 == -1) {
                        i2 = stopped
                    }

                    lastPoint?.let { it.y = i2 }
                    playStateLiveData.value = AiLiveEmptyState.seekTo(i2)
                    val bar = seekBar
                    val progress = i2.toFloat() / duration
                    HandlerHook.viewPost(bar, ARunnableS9S0100001_36_I1(bar, progress, 3))
                }
                seekBar.refresh()
            }
            recording = false
            lastPoint?.let {
                getDurationLiveData().value = it.y.toLong()
            }
        }
        // Runs whether or not a recording was active: it resyncs the stack into recordParam, shows
        // the stack view only when segments exist, and restores the message view while hiding and
        // cancelling the lottie.
        needsStackRefresh = false
        recordParam.mStack = seekBar.stack
        if (recordParam.mStack.isEmpty()) {
            ViewVisibility.setViewVisibility(View.GONE, stackEmptyView)
        } else {
            ViewVisibility.setViewVisibility(0, stackEmptyView)
        }
        ViewVisibility.setMessageViewVisibility(tvMsg, 0)
        ViewVisibility.setLottieVisibility(4, recordingAnimation)
        recordingAnimation.cancelAnimation()

    }

    /**
     * Message 1 shows the hint and the loading status view and starts loading. Message 2 hides
     * both, and message 4 also clears the view model's recording state, loops the editor and
     * resumes playback. Any other what is ignored; 8 is View.GONE.
     */
    override fun handleMsg(msg: Message) {
        when (msg.what) {
            2 -> {
                loadingFlag = true
                ViewVisibility.setStatusViewVisibility(statusView, 8)
                ViewVisibility.setViewVisibility(View.GONE, hintView)
            }

            1 -> {
                loadingFlag = false
                ViewVisibility.setViewVisibility(0, hintView)
                ViewVisibility.setStatusViewVisibility(statusView, 0)
                statusView.startLoading()
            }

            4 -> {
                loadingFlag = true
                ViewVisibility.setStatusViewVisibility(statusView, 8)
                ViewVisibility.setViewVisibility(View.GONE, hintView)
                seekBarAnimator().setRecordingState(false)
                captionRequestHolder?.setLoopPlay(true)
                playStateLiveData.value = AiLiveEmptyState.play()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Binds to the preview's play state and captures the editor. The seek bar and the progress
        // view both take their length from duration, so duration must be set before they are built
        // below.
        playStateLiveData = editPreviewApi.playState()
        val editor = editPreviewApi.editor().value as EditorState?
        captionRequestHolder = editor
        if (editor != null) {
            duration = editor.getDuration()
        }

        saveButton = findViewById(R.id.tv_save)
        cancelButton = findViewById(R.id.tv_cancle)
        recordPanel = findViewById(R.id.mei)
        videoContainer = findViewById(R.id.vnd) as FrameLayout
        videoLayout = findViewById(R.id.videolayout)
        bottomPanel = findViewById(R.id.f5z) as ViewGroup
        handleView = findViewById(R.id.x3m) as RecordButtonView
        stackEmptyView = findViewById(R.id.bsv)
        tvMsg = findViewById(R.id.tv_msg) as MessageTextView
        tvMsg.applyStyle()
        originalSoundCheckBox = findViewById(R.id.dr_) as CheckBox
        // Label is two spaces followed by the string resource, built with a pooled StringBuilder
        // that is released when converted.
        originalSoundCheckBox.text =
            StringBuilderPool.release(StringBuilderPool.obtain().append("  ").append(getString(2131830225)))
        statusView = findViewById(R.id.ocr) as StatusView
        val hint = findViewById(R.id.ocs)
        hintView = hint
        ViewVisibility.setOnClickListener(ClickClickHolder.LISTENER, hint)
        recordingAnimation = findViewById(R.id.oh_) as RecordLottieView
        recordingAnimation.setAnimation("creation_recording_dark_tux_lottie.json")
        recordingAnimation.repeatCount = -1
        ViewVisibility.setViewVisibility(View.GONE, findViewById(R.id.gpl))
        stackEmptyView.setBackgroundResource(R.drawable.a7q)

        // The seek bar is built in code: 16 dp side margins, 6 dp top and bottom, and a thumb 5 ×
        // 4 dp wide. At density 3 this gives 48 px margins and a 60 px thumb.
        val bar = FTCAudioRecordSeekBar(mActivity as HostActivity, this)
        seekBar = bar
        val horizontalMargin = ViewUtils.dp2px(16f, mActivity).toInt()
        val verticalMargin = ViewUtils.dp2px(6f, mActivity).toInt()
        val thumbUnit = ViewUtils.dp2px(4f, mActivity).toInt()
        val recordDuration = duration
        val listener = seekBarListener
        bar.horizontalMargin = horizontalMargin
        bar.thumbWidth = thumbUnit * 5
        bar.duration = recordDuration
        bar.listener = listener
        val params = RelativeLayout.LayoutParams(-1, -1)
        params.bottomMargin = verticalMargin
        params.topMargin = verticalMargin
        params.rightMargin = horizontalMargin
        params.leftMargin = horizontalMargin
        val progressView = bar.progressView
        val parseColor = ColorProtector.parseColor("#ccfe2c55")
        progressView.paint.color = parseColor
        progressView.paint.style = Paint.Style.FILL
        progressView.duration = recordDuration
        progressView.startOffset = ViewUtils.dp2px(0f, progressView.context)
        bar.addView(bar.progressView, params)
        val thumbParams = RelativeLayout.LayoutParams(bar.thumbWidth, -1)
        // Rule 21 is RelativeLayout.ALIGN_PARENT_END. In both directions the margin is the side
        // margin minus half the thumb, e.g. 48 - 30 = 18 px, which centres the thumb on the track
        // start.
        if (RtlUtils.isRtl(bar.context)) {
            thumbParams.addRule(21)
            thumbParams.marginEnd = horizontalMargin - bar.thumbWidth / 2
        } else {
            thumbParams.leftMargin = horizontalMargin - bar.thumbWidth / 2
        }
        val drawable: Drawable = ShapeDrawableFactory.create(0, -1, 1, ViewUtils.dp2px(2f, bar.context).toInt())
        bar.thumbView.setImageDrawable(drawable)
        // 40% of the thumb width is padded on each side, so a 60 px thumb pads 24 px per side and
        // leaves 12 px for the drawable.
        val thumbPadding = (bar.thumbWidth * 0.4f).toInt()
        bar.thumbView.setPadding(thumbPadding, 0, thumbPadding, 0)
        bar.addView(bar.thumbView, thumbParams)
        bar.thumbView.setOnTouchListener(ATListenerS373S0100000_36_I1(bar, 15))
        videoContainer.addView(seekBar, FrameLayout.LayoutParams(-1, -1))

        timelineView = findViewById(R.id.e1h) as TimelineRecycler
        materialSelectHost = ActivityAnimUtils.findMaterialSelectHost(this)
        firstFrameVisibleLiveData = editPreviewApi.firstFrameVisible()
        firstFrameBitmapLiveData = editPreviewApi.firstFrameBitmap()
        // 1000 ms per cycle; -1 is ValueAnimator.INFINITE.
        pulseAnimator.duration = 1000L
        pulseAnimator.repeatCount = -1
        pulseAnimator.addUpdateListener(AUListenerS268S0100000_36_I1(this, 47))

        ViewVisibility.setOnClickListener(clickDispatcher, saveButton)
        ViewVisibility.setOnClickListener(clickDispatcher, cancelButton)
        ViewVisibility.setOnClickListener(clickDispatcher, recordPanel)
        ViewVisibility.setOnClickListener(clickDispatcher, videoLayout)
        ViewVisibility.setOnClickListener(clickDispatcher, stackEmptyView)

        val button: View = handleView
        // The handle's click listener is wrapped in the click monitor when ClickMonitorConfig is
        // enabled and then in WrappedClickListener; when offline, the view is also passed to the
        // listener injector.
        val clickListener: View.OnClickListener = AxS669S0100000_36_I1(this, 62)
        val monitoredListener: View.OnClickListener =
            if (ClickMonitorConfig.enabled) MonitoredClickListener(clickListener) else clickListener
        val wrappedListener = WrappedClickListener(monitoredListener)
        if (InjectConfig.INSTANCE.isOffline()) {
            ViewListenerInjector.INSTANCE.injectViewListener(button)
        }
        button.setOnClickListener(wrappedListener)
        handleView.setOnLongClickListener(RecordLongClickListener(this))
        handleView.setOnTouchListener(ATListenerS373S0100000_36_I1(this, 16))

        // Both observers are tied to this scene's lifecycle, so they stop when it is destroyed.
        getDurationLiveData().observe(this, AObserverS224S0100000_36_I1(this, 164))
        getOriginalSoundLiveData().observe(this, AObserverS224S0100000_36_I1(this, 165))
        ViewVisibility.setOnCheckedChangeListener(originalSoundCheckBox, CheckChangeDispatcher(this, 21))

        // The timeline is built only when an editor exists. The cover count is ceil((screen width
        // - 2 × 16 dp) / frame width), e.g. (1080 - 96) / 150 = 6.56, which gives 7 covers.
        val holder = captionRequestHolder
        if (holder != null) {
            timelineView.setup()
            timelineView.layoutManager = WrapLinearLayoutManager(this.mActivity, 0)
            val frameHeight = timelineView.frameHeight
            val frameWidth = timelineView.frameWidth
            val sidePadding = MathUtils.round(ViewUtils.dp2px(16f, this.mActivity)) * 2
            val coverCount = Math.ceil(((ViewUtils.getScreenWidth(this.mActivity) - sidePadding) / (frameWidth * 1.0f)).toDouble()).toInt()
            timelineView.coverSize = coverCount

            // CoverFlags chooses between frames with effects and frames without effects.
            val previewFlag = if (CoverFlags.useNormalFrames()) VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NORMAL else VEEditor.GET_FRAMES_FLAGS.GET_FRAMES_MODE_NOEFFECT
            coverGenerator = VEVideoCoverGeneratorImpl(
                holder,
                AccountHolder.of(this),
                timelineView.coverSize,
                previewFlag,
                "ai_music"
            )
            scrollListener = ScrollListener(coverGenerator, frameWidth, frameHeight, coverCount)
            // Regular videos use TimelineAdapter fed by the scroll listener and return here. MV
            // theme videos use an MvFrameAdapter filled by the bitmap creator, through the intent
            // requester when one exists and by a direct getBitmapList call otherwise.
            if (!mVideoPublishEditModel.isMvThemeVideoType()) {
                val adapter2 = TimelineAdapter(scrollListener, frameWidth, frameHeight)
                timelineView.adapter = adapter2
                return
            }
            val frameAdapter = MvFrameAdapter(frameWidth, frameHeight)
            timelineView.adapter = frameAdapter
            val creator = MvChooseCoverBitmapCreator()
            creator.setMvThemeVideoCoverErrorListener(AudioRecordEditScene_ErrorListener.INSTANCE)
            creator.setFirstFrameVisibleLiveData(firstFrameVisibleLiveData)
            creator.setFirstFrameBitmapLiveData(firstFrameBitmapLiveData)
            creator.setNeedCompileFrame(true)
            creator.setImgSize(frameWidth, frameHeight)
            val activity: Activity = this.mActivity
            val requester = IntentRequesters.of(this)
            if (requester != null) {
                requester.request("getIntent", MvCoverIntentCallback(creator, activity, this, coverCount, frameAdapter))
            } else {
                creator.getBitmapList(activity, captionRequestHolder, coverCount, MvCoverBitmapCallback(frameAdapter))
            }
            timelineView.adapter = frameAdapter
        }
    }

    /**
     * Calls function synchronously with model.y53() and returns its result.
     */
    override fun <VM1 : JediViewModel<S1>, S1 : ViewState, R> withState(
        model: VM1,
        function: (S1) -> R
    ): R {
        return function(model.y53())
    }

    /**
     * Inflated without attaching to container; the scene framework attaches the returned view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup, savedInstanceState: Bundle?): View {
        rootView = ViewVisibility.inflate(inflater, R.layout.ewl, container, false)
        return rootView
    }

    /**
     * This override and the ones below pass this scene as the subscriber to SubscriptionHelper or
     * JediEventHelper; they differ only in how many state properties they select.
     */
    override fun <S : ViewState> subscribe(
        model: JediViewModel<S>,
        config: SubscriptionConfig<S>,
        function: (SubscriberIdentity, S) -> Unit
    ): SubscriptionHandle {
        return SubscriptionHelper.subscribe(this, model, config, function)
    }

    /**
     * Returns nothing, unlike selectSubscribe, so the caller gets no handle to cancel this
     * subscription.
     */
    override fun <S : ViewState, A> selectNonNullSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, A>,
        config: SubscriptionConfig<StateTuple1<A>>,
        function: (JediSubscriberView, A) -> Unit
    ) {
        JediEventHelper.selectNonNullSubscribe(this, model, prop, config, function)
    }

    override fun <S : ViewState, A> selectSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, A>,
        config: SubscriptionConfig<StateTuple1<A>>,
        function: (SubscriberIdentity, A) -> Unit
    ): SubscriptionHandle {
        return SubscriptionHelper.selectSubscribe(this, model, prop, config, function)
    }

    /**
     * Like selectNonNullSubscribe, this returns no handle, and the callback receives the event's
     * value of type A.
     */
    override fun <S : ViewState, A> subscribeEvent(
        model: JediViewModel<S>,
        prop: StateProperty<S, StateEvent<A>>,
        config: SubscriptionConfig<StateTuple1<StateEvent<A>>>,
        function: (JediSubscriberView, A) -> Unit
    ) {
        JediEventHelper.subscribeEvent(this, model, prop, config, function)
    }

    override fun <S : ViewState, A, B> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        config: SubscriptionConfig<StateTuple2<A, B>>,
        callback: SubscriberCallback3<SubscriberIdentity, A, B, Unit>
    ): SubscriptionHandle {
        return SubscriptionHelper.selectSubscribe2(this, model, prop1, prop2, config, callback)
    }

    /**
     * The three callbacks receive the failure, loading and success states of an AsyncResult
     * property.
     */
    override fun <S : ViewState, T> asyncSubscribe(
        model: JediViewModel<S>,
        prop: StateProperty<S, AsyncResult<T>>,
        config: SubscriptionConfig<StateTuple1<AsyncResult<T>>>,
        onFail: (SubscriberIdentity, Throwable) -> Unit,
        onLoading: (SubscriberIdentity) -> Unit,
        onSuccess: (SubscriberIdentity, T) -> Unit
    ): SubscriptionHandle {
        return SubscriptionHelper.asyncSubscribe(this, model, prop, config, onFail, onLoading, onSuccess)
    }

    override fun <S : ViewState, A, B, C> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        prop3: StateProperty<S, C>,
        config: SubscriptionConfig<StateTuple3<A, B, C>>,
        callback: SubscriberCallback4<SubscriberIdentity, A, B, C, Unit>
    ): SubscriptionHandle {
        return SubscriptionHelper.selectSubscribe3(this, model, prop1, prop2, prop3, config, callback)
    }

    override fun <S : ViewState, A, B, C, D> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        prop3: StateProperty<S, C>,
        prop4: StateProperty<S, D>,
        config: SubscriptionConfig<StateTuple4<A, B, C, D>>,
        callback: SubscriberCallback5<SubscriberIdentity, A, B, C, D, Unit>
    ): SubscriptionHandle {
        return SubscriptionHelper.selectSubscribe4(this, model, prop1, prop2, prop3, prop4, config, callback)
    }

    override fun <S : ViewState, A, B, C, D, E> selectSubscribe(
        model: JediViewModel<S>,
        prop1: StateProperty<S, A>,
        prop2: StateProperty<S, B>,
        prop3: StateProperty<S, C>,
        prop4: StateProperty<S, D>,
        prop5: StateProperty<S, E>,
        config: SubscriptionConfig<StateTuple5<A, B, C, D, E>>,
        callback: SubscriberCallback6<SubscriberIdentity, A, B, C, D, E, Unit>
    ): SubscriptionHandle {
        return SubscriptionHelper.selectSubscribe5(this, model, prop1, prop2, prop3, prop4, prop5, config, callback)
    }
}
