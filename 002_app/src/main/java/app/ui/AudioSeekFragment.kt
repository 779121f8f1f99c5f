/*
 * Runs a volume panel with two seek bars, one for the video voice and one for music, and keeps
 * them in step with a model through state observers. onCreateView inflates the themed layout and
 * stores the root and content container. onActivityCreated then finds the other views, styles
 * them, sets both bars to 0..200, draws the dots, binds listeners and registers observers that
 * push volumes, titles and keyframe state into the views. Each bar's bottom dot is placed from the
 * other bar's progress. onResume and onPause attach and detach a player state listener on the
 * host.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import com.bytedance.tux.icon.TuxIconView
import online.lihon.tiktok.R

/**
 * 调节声音
 */
class AudioSeekFragment : BaseFragment2<OriginalSoundModel2, VolumeCallbacks>() {
    /**
     * Assigned in onCreateView to the inflated root; a click anywhere on it calls onBack.
     */
    lateinit var rootLayout: ViewGroup
    /**
     * The content_container inside the root; every findViewById in onActivityCreated searches
     * here, so it must be set first.
     */
    lateinit var contentView: ViewGroup

    lateinit var videoVoiceSeekBar: ScrubSeekBar
    lateinit var musicSeekBar: ScrubSeekBar
    lateinit var actionView: View
    lateinit var peopleText: TextView
    lateinit var peopleText2: TextView
    /**
     * Nullable because OptionalViewFinder may find nothing; the icon is only made visible when it
     * is non-null.
     */
    var primaryIcon: TuxIconView? = null
    var secondaryIcon: TuxIconView? = null

    init {
        DimenUtils.toPixels(DpConverter.dp(55))
        DimenUtils.toPixels(DpConverter.dp(46))
    }

    /**
     * 播放状态监听器
     */
    val playerStateListener = PlayerStateListener(this)

    var dialogShower: DialogShower? = null

    /**
     * Mirrors originalSoundVolume.keyframeInfo.enable through an observer and stays false until
     * that observer fires; updateMusicDot reads it.
     */
    var keyframeEnabled: Boolean = false

    /**
     * Returns false only when the keyframe flag is on and the callbacks intercept changes for uc;
     * in every other case the volume is editable.
     */
    fun isVolumeEditable(uc: AudioVolume) =
        !(callbacks().ucFlag(FeatureFlag13.ENABLE_KEYFRAME) && callbacks().shouldInterceptVolumeChange(
            uc
        ))

    /**
     * 绑定SeekBar监听
     */
    fun bindListeners() {
        var firstTouch = true
        val clearFirstTouch = { firstTouch = false }

        // setOnSeekBarChangeListener replaces any earlier listener, so calling this again from
        // onShow leaves each bar with a single listener.
        val musicListener: SeekBar.OnSeekBarChangeListener = ProgressChangeListener2(this)
        musicSeekBar.setOnSeekBarChangeListener(
            if (ListenerWrapConfig.enabled) SeekBarListenerWrapper(musicListener) else musicListener
        )

        val voiceListener: SeekBar.OnSeekBarChangeListener = VoiceProgressChangeListener(this)
        videoVoiceSeekBar.setOnSeekBarChangeListener(
            if (ListenerWrapConfig.enabled) SeekBarListenerWrapper(voiceListener) else voiceListener
        )

        ViewUtils.bindClick(View.OnClickListener {
            callbacks().onBack()
        }, actionView)
        // The same onBack listener is set again in onActivityCreated, and the later call replaces
        // this one.
        ViewUtils.setOnClick(rootLayout, View.OnClickListener {
            callbacks().onBack()
        })
        // 内容区域消费点击事件
        ViewUtils.setOnClick(contentView, View.OnClickListener {

        })
        // Has no effect unless the keyframe flag is on.
        setKeyframeCallback(AudioVolume.MUSIC)
        setKeyframeCallback(AudioVolume.VIDEO_VOICE)
    }

    /**
     * 设置关键帧回调
     */
    fun setKeyframeCallback(uc: AudioVolume) {
        // Any AudioVolume other than VIDEO_VOICE or MUSIC maps to null, and the method returns
        // without installing a callback.
        val seekBar = when (uc) {
            AudioVolume.VIDEO_VOICE -> {
                videoVoiceSeekBar
            }

            AudioVolume.MUSIC -> {
                musicSeekBar
            }

            else -> null
        }
        if (!callbacks().ucFlag(FeatureFlag13.ENABLE_KEYFRAME) || seekBar == null) {
            return
        }
        // When delaySeek is true the callback answers false; otherwise it answers whether the
        // volume is editable.
        seekBar.setInterceTouchEventCallBack { delaySeek ->
            if (delaySeek) {
                return@setInterceTouchEventCallBack false
            }
            isVolumeEditable(uc)
        }
    }

    /**
     * 更新音乐底板小圆点位置
     */
    fun updateMusicDot() {
        val enable = keyframeEnabled
        // When keyframes are disabled the progress is 0, and the check below turns it into -1.
        var dotProgress = if (enable) {
            VolumeProgressUtils.applyMinOffset(videoVoiceSeekBar.progress)
        } else {
            0
        }
        // Zero and negative results all reach bottomDotProgress as -1.
        if (dotProgress <= 0) {
            dotProgress = -1
        }
        musicSeekBar.bottomDotProgress = dotProgress
    }

    /**
     * 更新原声底板小圆点位置
     */
    fun updateVoiceDot() {
        // Reads the current musicEnabled value straight from the model instead of from a cached
        // field.
        val musicEnabled = modelHolder().select { it.musicEnabled }.firstValue()
        var dotProgress = if (musicEnabled) {
            VolumeProgressUtils.applyMaxOffset(musicSeekBar.progress)
        } else {
            0
        }
        if (dotProgress <= 0) {
            dotProgress = -1
        }
        videoVoiceSeekBar.bottomDotProgress = dotProgress
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        videoVoiceSeekBar = contentView.findViewById(R.id.video_voice_seek_bar)
        musicSeekBar = contentView.findViewById(R.id.music_seek_bar)
        peopleText = contentView.findViewById(R.id.tv_people)
        peopleText2 = contentView.findViewById(R.id.tv_people2)
        actionView = contentView.findViewById(R.id.action_view)
        primaryIcon = OptionalViewFinder.find(R.id.primary_icon, contentView) as TuxIconView?
        secondaryIcon = OptionalViewFinder.find(R.id.secondary_icon, contentView) as TuxIconView?

        val seekBars = listOf(videoVoiceSeekBar, musicSeekBar)

        // Panel styling applies only when DeviceCheck3.check() passes; the dark background and
        // thumb colours are applied only in a dark scene.
        if (DeviceCheck3.check()) {
            if (requireSceneContext().isDark) {
                contentView.setBackgroundResource(R.drawable.volume_panel_background)
                seekBars.forEach { seekBar ->
                    seekBar.setBackgroundColorRes(R.attr.seek_bar_background_color)
                    seekBar.setThumbColorRes(R.attr.seek_bar_thumb_color)
                    seekBar.setThumbShadowColorRes(R.attr.seek_bar_thumb_shadow_color)
                }
            }
            seekBars.forEach {
                it.setProgressColorRes(R.attr.seek_bar_progress_color)
            }
            seekBars.forEach {
                it.dataChannel.enabled = false
            }
            listOf(primaryIcon, secondaryIcon).forEach {
                if (it != null) {
                    ViewUtils.setVisibility(it, View.VISIBLE)
                }
            }
            // The 42dp start margin is applied only when the layout params are MarginLayoutParams.
            listOf(peopleText, peopleText2).forEach { textView ->
                val params = textView.layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    params.marginStart = DimenUtils.toPixels(DpConverter.dp(42))
                    ViewUtils.setLayoutParams(textView, params)
                }
            }
        }

        // Both bars share the range 0..200, and the observers below write absVol.toInt() straight
        // into them, so 87.9 becomes 87.
        val max = 200
        videoVoiceSeekBar.max = max
        musicSeekBar.max = max

        // Identity snappers pass the progress through unchanged.
        musicSeekBar.progressSnapper = { progress -> progress }

        videoVoiceSeekBar.progressSnapper = { progress -> progress }

        // Draws both dots once before any observer has delivered a value.
        updateMusicDot()
        updateVoiceDot()

        ViewUtils.setOnClick(rootLayout, View.OnClickListener {
            callbacks().onBack()
        })

        bindListeners()

        // 监听播放器进度
        observeState(modelHolder(), { it.trackPlaySlice.startTime.absMillis }, Lifecycle.State.STARTED) {
            // The voice dot depends on the music bar, so it is redrawn on each playback slice
            // change while the fragment is at least STARTED.
            updateVoiceDot()
        }

        // 底部进度
        observeState(modelHolder(), { it.bottomDotTime }, Lifecycle.State.STARTED) {
            updateMusicDot()
        }

        subscribeState(modelHolder(), { it.videoTiming to it.isMirror }) {
            // Has no lifecycle state; a change to either videoTiming or isMirror gives a new pair
            // and triggers a redraw.
            updateVoiceDot()
        }

        observeState(modelHolder(), { it.originalSoundVolume.absVol }, Lifecycle.State.STARTED) {
            // The original sound volume drives the voice bar, and the track original sound volume
            // below drives the music bar.
            videoVoiceSeekBar.progress = it.toInt()
        }

        observeState(modelHolder(), { it.trackOriginalSoundVolume.absVol }, Lifecycle.State.STARTED) {
            musicSeekBar.progress = it.toInt()
        }

        // 原声标题
        observeState(modelHolder(), { it.originalSoundTitle }, Lifecycle.State.STARTED) {
            peopleText.text = it
        }

        // 提取原声标题
        observeState(modelHolder(), { it.extractedOriginalSoundTitle }, Lifecycle.State.STARTED) {
            peopleText2.text = it
        }

        // 原声关键帧状态
        observeState(modelHolder(), {
            it.originalSoundVolume.keyframeInfo.enable
        }, Lifecycle.State.STARTED) {
            // Only stores the flag; the music dot picks it up on the next updateMusicDot call.
            keyframeEnabled = it
        }
        observeState(modelHolder(), {
            !it.extractOriginalEnabled
        }, Lifecycle.State.STARTED) {
            // The action view is hidden when extractOriginalEnabled is false.
            actionView.visibility = if (it) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ViewGroup {
        // The theme is set before inflation so that the inflated views resolve their attributes
        // from it.
        if (requireSceneContext().isDark) {
            setTheme(R.style.VolumePanel_Dark)
        } else {
            setTheme(R.style.VolumePanel_Light)
        }
        val root = ViewUtils.inflate(
            inflater,
            R.layout.fragment_audio_seek,
            container,
            false
        ) as ViewGroup
        rootLayout = root
        contentView = root.findViewById(R.id.content_container)
        return root
    }

    override fun onPause() {
        super.onPause()
        // When hostOf returns null, there is nothing to detach.
        DefaultConfigProvider3.hostOf(this)?.apply {
            removeListener(playerStateListener)
        }
    }

    override fun onResume() {
        super.onResume()
        DefaultConfigProvider3.hostOf(this)?.apply {
            // Removing before adding keeps a single registration across repeated resumes.
            removeListener(playerStateListener)
            addListener(playerStateListener)
        }
        // Without a dialogShower, deferLoad is false.
        val deferLoad = dialogShower?.isDialogLoad ?: false
        callbacks().deferLoad(deferLoad)
    }

    override fun onShow() {
        // Binds the listeners again every time the panel is shown.
        bindListeners()
    }

}
