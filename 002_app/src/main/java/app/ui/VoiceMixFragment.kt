/*
 * Drives the mixer panel's three seek bars for video voice, music and recording volume, each with
 * its own text views. onViewCreated finds and styles the views, installs progress snappers and
 * touch dispatchers, and subscribes callbacks to model selectors. onShow then copies the current
 * VoiceMixState volumes into the bars and texts and binds keyframe listeners. The views must exist
 * before onShow runs, since every access uses !!.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS401S0200000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1
import kotlin.jvm.internal.AwS570S0100000_36_I1
import online.lihon.tiktok.R
import app.listeners.SceneClickHandler

/**
класс, управляющий UI для управления микшером
 */
class VoiceMixFragment : BaseFragment2<VoiceMixState, VoiceMixActions>() {

    /**
     * Only read in onShow; when null, the safe call yields null, which is not true, so the dialog
     * callback does not fire.
     */
    var dialogShower: DialogShower? = null

    var voiceBottomDot: SeekBarView? = null
    var musicBottomDot: SeekBarView? = null
    var recordingBottomDot: SeekBarView? = null

    /**
     * Gates updateVoiceDot: while false, the voice dot value is taken as 0 and sent on as -1.
     */
    var voiceEnabled = false
    /**
     * -1 means nothing captured yet. onShow stores the volume only while the field is -1, so the
     * first shown value is kept until onHide resets it.
     */
    var lastVoiceValue = -1
    var lastMusicValue = -1
    var lastRecordingValue = -1

    var voiceLabelText: TuxTextView? = null
    var recordingLabelText: TuxTextView? = null
    var musicLabelText: TuxTextView? = null

    var voicePercentText: TuxTextView? = null
    var recordingPercentText: TuxTextView? = null
    var musicPercentText: TuxTextView? = null

    /**
     * callback, вызываемый при открытии фрагмента
     */
    override fun onShow() {
        val vol = (modelHolder().state as VoiceMixState).voiceVolume
        if (lastVoiceValue == -1) {
            lastVoiceValue = vol
        }
        voiceBottomDot!!.progress = vol
        // Built as the volume followed by '%', with no padding, e.g. 45 gives "45%".
        voicePercentText!!.text = StringBuilderUtils.release(StringBuilderUtils.acquire().append(vol).append('%'))

        val music = (modelHolder().state as VoiceMixState).musicVolume
        if (lastMusicValue == -1) {
            lastMusicValue = music
        }
        musicBottomDot!!.progress = music
        // Music text uses formatPercent, so values below 100 get leading spaces.
        musicLabelText!!.text = formatPercent(music)

        val recVolume = (modelHolder().state as VoiceMixState).recordingVolume
        if (lastRecordingValue == -1) {
            lastRecordingValue = recVolume
        }
        recordingBottomDot!!.progress = recVolume
        recordingPercentText!!.text = StringBuilderUtils.release(StringBuilderUtils.acquire().append(recVolume).append('%'))

        // Recomputed after the progress values are set, because both read the bars' current
        // progress.
        updateVoiceDot()
        updateMusicDot()

        // Listeners are bound again on every show, and only if the ENABLE_KEYFRAME check returns
        // true.
        bindDotListener(AudioVolume.VIDEO_VOICE)
        bindDotListener(AudioVolume.MUSIC)
        bindDotListener(AudioVolume.RECORDING)

        //если показан диалог, сообщаем модели false
        if (dialogShower?.isShowing() == true) {((viewModel() as VoiceMixActions).dialogStateCallback)(false)
        }
    }

    /**
     * Resetting to -1 lets the next onShow capture fresh volumes from the state.
     */
    override fun onHide() {
        lastVoiceValue = -1
        lastMusicValue = -1
        lastRecordingValue = -1
    }

    fun updateMusicDot() {
        val i = (modelHolder().state as VoiceMixState).musicAvailable.value
        // With music unavailable the value is 0. Only positive values are passed on, so 0 becomes
        // -1 in the next call.
        val value = if (i) SystemVolumeWarningHelper.musicDotProgress(musicBottomDot!!.progress) else 0
        voiceBottomDot!!.setBottomDotProgress(if (value > 0) value else -1)
    }

    fun updateVoiceDot() {
        // Same rule as updateMusicDot: the helper's result is used only when positive; otherwise
        // -1 is passed.
        val value = if (voiceEnabled) SystemVolumeWarningHelper.voiceDotProgress(voiceBottomDot!!.progress) else 0
        musicBottomDot!!.setBottomDotProgress(if (value > 0) value else -1)
    }

    /**
     * callback, вызванный при создании фрагмента, при открытии на экране впервые
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Background uses a theme color attribute with 12dp corners on the left side only; each
        // radius is converted and rounded to whole pixels.
        view.background = GradientDrawableBuilder().apply {
            colorAttr = R.attr.bn
            topLeftRadius = DimenUtils.round(DpConverter.dp(12)).toFloat()
            bottomLeftRadius = DimenUtils.round(DpConverter.dp(12)).toFloat()
        }.build(requireSceneContext())


        val panelView: View = requireViewById(R.id.diq)
        val title: View = requireViewById(R.id.gen)
        val keepEnabled = BooleanHolder()
        keepEnabled.element = true

        ViewUtils.bindClickListener(SceneClickHandler(this, 29), title)

        //seekbars
        voiceBottomDot = requireViewById(R.id.ql1) as SeekBarView
        recordingBottomDot = requireViewById(R.id.u1n) as SeekBarView
        musicBottomDot = requireViewById(R.id.pnx) as SeekBarView

        //проценты seekbars
        voicePercentText = requireViewById(R.id.ql2) as TuxTextView
        voiceLabelText = requireViewById(R.id.ql0) as TuxTextView
        ViewSetters.styleNumberText(voicePercentText)

        recordingPercentText = requireViewById(R.id.u1o) as TuxTextView
        ViewSetters.styleNumberText(recordingPercentText)
        recordingLabelText = requireViewById(R.id.u1m) as TuxTextView

        musicLabelText = requireViewById(R.id.pny) as TuxTextView
        ViewSetters.styleNumberText(musicLabelText)
        musicPercentText = requireViewById(R.id.pk8) as TuxTextView
        val pannels = requireViewById(R.id.pn1) as RelativeLayout

        musicBottomDot!!.setProgressSnapper(AwS570S0100000_36_I1(this, 345))
        voiceBottomDot!!.setProgressSnapper(AwS570S0100000_36_I1(this, 346))

        // First dot computation once the bars exist; onShow repeats it with model volumes.
        updateVoiceDot()
        updateMusicDot()

        // Unlike the observeFlowAtLeast calls below, this subscription is given no lifecycle state
        // bound.
        BaseFragment2.observeFlow(this, modelHolder(), PanelLayoutSelector.INSTANCE, AwS401S0200000_36_I1(this, pannels, 32))

        // Each bar gets its own SeekBarDispatcher index: 2 for voice, 0 for music and 1 for
        // recording.
        ViewUtils.bindTouchListener(voiceBottomDot, SeekBarDispatcher(this, 2))
        // Dot selector updates reach the callback only while the lifecycle is at least STARTED.
        observeFlowAtLeast(modelHolder(), VoiceDotSelector.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 347))

        BaseFragment2.observeFlow(this, modelHolder(), MixStateSelector.INSTANCE, AwS570S0100000_36_I1(this, 340))
        BaseFragment2.observeFlow(this, modelHolder(), MixModeSelector.INSTANCE, AwS570S0100000_36_I1(this, 341))

        // Voice and recording bars are explicitly enabled here; the music bar's enabled state is
        // not set in this method.
        voiceBottomDot!!.isEnabled = true
        recordingBottomDot!!.isEnabled = true

        AwS539S0100000_36_I1(keepEnabled, 507)

        ViewUtils.bindTouchListener(musicBottomDot, SeekBarDispatcher(this, 0))
        observeFlowAtLeast(modelHolder(), MusicDotSelector.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 342))

        ViewUtils.bindTouchListener(recordingBottomDot, SeekBarDispatcher(this, 1))
        observeFlowAtLeast(modelHolder(), RecordingDotSelector.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 343))

        ViewUtils.bindClickListener(SceneClickHandler(this, 30), panelView)

        observeFlowAtLeast(modelHolder(), PanelSelector.INSTANCE, Lifecycle.State.STARTED, AwS570S0100000_36_I1(this, 344))
    }

    /**
     * The when covers every AudioVolume entry, but the chosen bar is null until onViewCreated has
     * run, and dot!! would then throw.
     */
    fun bindDotListener(listener: AudioVolume) {
        val dot = when(listener) {
            AudioVolume.VIDEO_VOICE -> voiceBottomDot
            AudioVolume.MUSIC -> musicBottomDot
            AudioVolume.RECORDING -> recordingBottomDot
        }
        if ((viewModel() as VoiceMixActions).isFeatureEnabled.invoke(FeatureFlag13.ENABLE_KEYFRAME)) {
            dot!!.setOnInterTouchListener(KeyframeTouchListener(this, listener, dot))
        }
    }

    override fun onCreateView2(
        argIn: LayoutInflater,
        view: ViewGroup?,
        content: Bundle?
    ): ViewGroup {
        return ViewUtils.inflate(argIn, R.layout.eun, view, false) as ViewGroup
    }

    companion object {
        @JvmStatic
        fun formatPercent(vol: Int): String {
            // Left-pads to keep widths close: 5 gives "    5%" with four spaces, 42 gives "  42%"
            // with two, and 100 or more is unpadded, e.g. "100%". Negative values fall into the
            // first branch.
            return when {
                vol < 10 -> StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append("    ")
                        .append(vol)
                        .append('%')
                )

                vol < 100 -> StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append("  ")
                        .append(vol)
                        .append('%')
                )

                else -> StringBuilderUtils.release(
                    StringBuilderUtils.acquire()
                        .append(vol)
                        .append('%')
                )
            }
        }
    }

}
