/*
 * Runs a volume panel with three seek bars and percentage texts for video voice, music and
 * recording. onViewCreated finds the views, styles the background and installs snappers, bar
 * listeners, click dispatchers and state observers. onShow copies the state's three values into
 * the bars and texts, records the first values seen since the last onHide, refreshes the bottom
 * dots and installs touch listeners. The voice and music bars feed each other's bottom dot.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import app.listeners.ClickDispatcher
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R

/**
 * Volume panel with sliders for video voice, music and recording.
 */
class TitleViewHolder3 : BaseFragment2<VoiceMixState, AudioPanelCallbacks>() {

    var voiceBar: SeekBarView? = null
    var recordingBar: SeekBarView? = null
    var musicBar: SeekBarView? = null
    var voiceValueText: TuxTextView? = null
    var recordingValueText: TuxTextView? = null
    var musicValueText: TuxTextView? = null
    var voiceLabel: TuxTextView? = null
    var musicLabel: TuxTextView? = null
    var recordingLabel: TuxTextView? = null
    /**
     * The touch listeners create the dialog, cache it here and reuse it on later touches.
     */
    var dialog: DialogShower? = null
    var voiceDotEnabled = false
    /**
     * -1 means no value has been captured yet. onShow fills each one and onHide resets all three.
     */
    var initialVoice = -1
    var initialMusic = -1
    var initialRecording = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: android.os.Bundle?): ViewGroup {
        return ViewUtils.inflate(inflater, R.layout.eun, container, false) as ViewGroup
    }

    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Background with rounded corners
        view.background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.bn
            topLeftRadius = DimenUtils.toPixelSize(DpConverter.dpToPx(12)).toFloat()
            bottomLeftRadius = DimenUtils.toPixelSize(DpConverter.dpToPx(12)).toFloat()
        }.build(requireSceneContext())

        val remixModeLabel: View = requireViewById(R.id.diq)
        val remixModeBtn: View = requireViewById(R.id.gen)
        val remixPopupEnabled = BooleanBox()
        remixPopupEnabled.element = true
        ViewUtils.bindClickListener(ClickDispatcher(this, 36), remixModeBtn)

        // === Volume bars ===
        voiceBar = requireViewById(R.id.ql1) as SeekBarView
        recordingBar = requireViewById(R.id.u1n) as SeekBarView
        musicBar = requireViewById(R.id.pnx) as SeekBarView

        voiceValueText = requireViewById(R.id.ql2) as TuxTextView
        ViewSetters.applyTextStyle(voiceValueText!!)
        voiceLabel = requireViewById(R.id.ql0) as TuxTextView
        recordingValueText = requireViewById(R.id.u1o) as TuxTextView
        ViewSetters.applyTextStyle(recordingValueText!!)
        musicLabel = requireViewById(R.id.u1m) as TuxTextView
        musicValueText = requireViewById(R.id.pny) as TuxTextView
        ViewSetters.applyTextStyle(musicValueText!!)
        recordingLabel = requireViewById(R.id.pk8) as TuxTextView

        val containerLayout = requireViewById(R.id.pn1) as RelativeLayout

        // Set progress snappers
        musicBar!!.setProgressSnapper(AwS570S0100000_36_I1(this, 366))
        voiceBar!!.setProgressSnapper(AwS570S0100000_36_I1(this, 367))

        // These calls must come after the bar lookups, because each one reads one bar and writes
        // the other through !!.
        updateVoiceDotProgress()
        updateMusicDotProgress()

        // === Bind selectors ===
        BaseFragment2.bindSelector(this, getModelHolder(),
            LayoutSelector, AwS401S0200000_36_I1(this, containerLayout, 39))

        val voiceBarListener = ThreadPoolDispatcher(this, 5)
        ViewUtils.bindListener(voiceBar!!, voiceBarListener)

        val voiceProgressObserver = AwS570S0100000_36_I1(this, 368)
        observeWithLifecycle(getModelHolder(), ProgressSelector, Lifecycle.State.STARTED, voiceProgressObserver)

        BaseFragment2.bindSelector(this, getModelHolder(),
            VoiceEventSelector, AwS570S0100000_36_I1(this, 361))

        BaseFragment2.bindSelector(this, getModelHolder(),
            MusicEventSelector, AwS570S0100000_36_I1(this, 362))

        // The touch listeners return false for a disabled bar, so these lines keep the voice and
        // recording bars responsive. The music bar keeps whatever enabled state the layout gives
        // it.
        voiceBar!!.isEnabled = true
        recordingBar!!.isEnabled = true

        AwS539S0100000_36_I1(remixPopupEnabled, 522)

        val musicBarListener = ThreadPoolDispatcher(this, 3)
        ViewUtils.bindListener(musicBar!!, musicBarListener)

        val voiceObserver = AwS570S0100000_36_I1(this, 363)
        observeWithLifecycle(getModelHolder(), VoiceSelector, Lifecycle.State.STARTED, voiceObserver)

        val recordingBarListener = ThreadPoolDispatcher(this, 4)
        ViewUtils.bindListener(recordingBar!!, recordingBarListener)

        val musicObserver = AwS570S0100000_36_I1(this, 364)
        observeWithLifecycle(getModelHolder(), MusicSelector, Lifecycle.State.STARTED, musicObserver)

        val remixLabelClick = ClickDispatcher(this, 37)
        ViewUtils.bindClickListener(remixLabelClick, remixModeLabel)

        val recordingObserver = AwS570S0100000_36_I1(this, 365)
        observeWithLifecycle(getModelHolder(), RecordingSelector, Lifecycle.State.STARTED, recordingObserver)
    }

    override fun onShow() {
        // Voice bar
        val voiceProgress = getModelHolder().state.voiceValue
        // Only the first value after a reset is kept. Example: with voiceValue 80, the bar is set
        // to 80 and the text reads 80%.
        if (initialVoice == -1) initialVoice = voiceProgress
        voiceBar!!.setProgress(voiceProgress)
        voiceValueText!!.setText(StringBuilderUtils.build(
            StringBuilderUtils.obtain().append(voiceProgress).append('%')))

        // Music bar
        val musicProgress = getModelHolder().state.musicValue
        if (initialMusic == -1) initialMusic = musicProgress
        musicBar!!.setProgress(musicProgress)
        musicValueText!!.setText(StringBuilderUtils.build(
            StringBuilderUtils.obtain().append(musicProgress).append('%')))

        // Recording bar
        val recordingProgress = getModelHolder().state.recordingValue
        if (initialRecording == -1) initialRecording = recordingProgress
        recordingBar!!.setProgress(recordingProgress)
        recordingValueText!!.setText(StringBuilderUtils.build(
            StringBuilderUtils.obtain().append(recordingProgress).append('%')))

        // These run after the bars are updated, because each dot value is derived from the other
        // bar's new progress.
        updateVoiceDotProgress()
        updateMusicDotProgress()

        bindTouchListener(AudioVolume.VIDEO_VOICE)
        bindTouchListener(AudioVolume.MUSIC)
        bindTouchListener(AudioVolume.RECORDING)
    }

    override fun onHide() {
        // Resetting to -1 lets the next onShow capture fresh initial values.
        initialVoice = -1
        initialMusic = -1
        initialRecording = -1
    }

    /**
     * Reads the voice bar and sets the dot on the music bar; while voiceDotEnabled is false the
     * value is 0. Any value of 0 or below is sent as -1, so a computed 25 is passed as 25 and 0 is
     * passed as -1.
     */
    fun updateVoiceDotProgress() {
        val dotValue = if (voiceDotEnabled) SystemVolumeWarningHelper.applyMinOffset(voiceBar!!.getProgress()) else 0
        musicBar!!.setBottomDotProgress(if (dotValue <= 0) -1 else dotValue)
    }

    fun updateMusicDotProgress() {
        // Works like updateVoiceDotProgress in the other direction. It is gated by the state's
        // musicDotFlag, reads the music bar through applyMusicMinOffset and writes the voice bar's
        // dot, again mapping 0 or below to -1.
        val dotValue = if (getModelHolder().state.musicDotFlag.value)
            SystemVolumeWarningHelper.applyMusicMinOffset(musicBar!!.getProgress()) else 0
        voiceBar!!.setBottomDotProgress(if (dotValue <= 0) -1 else dotValue)
    }

    fun bindTouchListener(channel: AudioVolume) {
        // The when has no else branch, so it covers every AudioVolume value.
        val seekBar = when (channel) {
            AudioVolume.VIDEO_VOICE -> voiceBar
            AudioVolume.MUSIC -> musicBar
            AudioVolume.RECORDING -> recordingBar
        }
        // The flag is checked when the listener is bound, not on each touch. With ENABLE_KEYFRAME
        // off, nothing is installed here, and a listener bound on an earlier show is left in
        // place.
        if (getCallbacks().isFeatureEnabled(FeatureFlag13.ENABLE_KEYFRAME)) {
            seekBar!!.setOnInterTouchListener(KeyframeTouchListener(this, channel, seekBar))
        }
    }
}
