/*
 * Hosts the volume panel of the edit screen. onCreateView inflates a frame layout and keeps its
 * root and content container. onActivityCreated then builds a VolumeSeekBarController around the
 * injected edit model, binds its two seek bars and click targets, subscribes to the volume view
 * model, sets the labels and syncs the UI. updateVolumeUi copies the model's volumes into the
 * bars, enables each bar according to the recording mode, and refreshes the preview. onCreateView
 * must run before onActivityCreated, because contentView and rootLayout are handed to the
 * controller there.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.SeekBar
import android.widget.TextView
import com.bytedance.scene.Scene
import com.ss.android.ugc.aweme.ftc.components.sticker.core.FTCEditStickerViewModel
import com.ss.android.ugc.aweme.ftc.components.volume.FTCEditVolumeViewModel
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.internal.AwS601S0100000_36_I1
import listener.IndexedClickListener
import online.lihon.tiktok.R

class VolumeEditScene(override val diContainer: DiContainer) : Scene(), JediSubscriberView, DiContainerOwner {
    lateinit var contentView: ViewGroup
    var rootLayout: FrameLayout? = null
    lateinit var volumeViewModel: FTCEditVolumeViewModel
    var stickerViewModel: FTCEditStickerViewModel? = null
    lateinit var volumeController: VolumeSeekBarController
    /**
     * Resolved from diContainer through the delegate; the same model instance is passed to the
     * controller in onActivityCreated.
     */
    val mModel: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)
    val editorStateLazy = ViewModelLocator.lazyViewModel(this, EditPreviewApi2::class.java)

    /**
     * The view model is located lazily, so the first read of this property creates or fetches it.
     */
    val editorState: EditPreviewApi2
        get() = editorStateLazy.value as EditPreviewApi2

    /**
     * forceSeekTo only makes the panel visible; it does not move either bar on its own.
     */
    fun updateVolumeUi(forceSeekTo: Boolean) {
        // Volumes are scaled by 100 and truncated, so a musicVolume of 0.5 gives progress 50 and
        // 1.5 gives 150, within the bars' max of 200.
        volumeController.musicProgress = (mModel.musicVolume * 100).toInt()
        // The progress field is always updated, but the bar is written only after the views have
        // been bound.
        if (volumeController.viewsInitialized) {
            volumeController.musicSeekBar?.setProgress(volumeController.musicProgress)
        }
        volumeController.voiceProgress = (mModel.voiceVolume * 100).toInt()
        if (volumeController.viewsInitialized) {
            volumeController.voiceSeekBar?.setProgress(volumeController.voiceProgress)
        }
        // && binds tighter than ||, so this branch runs either when the model is muted or when it
        // is not fast import, not cut-same and has no original sound; in both cases voice is
        // disabled.
        if (!mModel.isFastImport && !mModel.isCutSameVideoType && !mModel.hasOriginalSound() || mModel.isMuted) {
            if (mModel.isUseMusicBeforeEdit) {
                volumeController.setMusicEnabled(mModel.mMusicPath != null)
                volumeController.setVoiceEnabled(false)
            } else {
                volumeController.setMusicEnabled(true)
                volumeController.setVoiceEnabled(false)
            }
        } else if (mModel.isStitchMode) {
            volumeController.setMusicEnabled(true)
            // When stitchParams is null, voice stays enabled.
            volumeController.setVoiceEnabled(mModel.stitchParams?.enableMic ?: true)
        } else {
            volumeController.setMusicEnabled(mModel.mMusicPath != null)
            volumeController.setVoiceEnabled(true)
        }
        if (forceSeekTo) {
            volumeController.setPanelVisible(true)
        }
        EditNavigator.updatePreview(editorState, false, false, false, false, 12)
    }

    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        volumeViewModel = ViewModelProviderHelper.of(this).get(FTCEditVolumeViewModel::class.java)
        stickerViewModel = ViewModelProviderHelper.of(this).get(FTCEditStickerViewModel::class.java)
        volumeController = VolumeSeekBarController(mModel)
        val defaultConfigProvider = DefaultConfigProvider3.from(this)
        // Throws ClassCastException if the hosting activity is not a HostActivity.
        volumeController.activity = mActivity as HostActivity
        volumeController.configProvider = defaultConfigProvider
        volumeController.outsideView = rootLayout
        volumeController.containerView = contentView
        // This initial value is replaced by the model's voiceVolume when updateVolumeUi runs at
        // the end of this method.
        volumeController.voiceProgress = if (mModel.isMuted) 0 else 100

        val controller = volumeController
        // Binding runs only while viewsInitialized is false, and the flag is set at the end, so
        // listeners are attached once per controller.
        if (!controller.viewsInitialized) {
            controller.outsideClickEnabled = false
            val container = controller.containerView
            if (container != null) {
                val voiceSeekBar = container.findViewById<PercentSeekBar>(R.id.vn8)
                controller.voiceSeekBar = voiceSeekBar
                val musicSeekBar = container.findViewById<PercentSeekBar>(R.id.vn9)
                controller.musicSeekBar = musicSeekBar
                voiceSeekBar.setDisplayPercent(true)
                musicSeekBar.setDisplayPercent(true)
                controller.peopleText = container.findViewById<TextView>(R.id.tv_people)
                controller.peopleText2 = container.findViewById<TextView>(R.id.tv_people2)
                controller.optionView = container.findViewById<View>(R.id.lzc)
                // With a max of 200, progress 100 corresponds to a model volume of 1.0.
                voiceSeekBar.setMax(200)
                musicSeekBar.setMax(200)
            }
            val musicBar: SeekBar? = controller.musicSeekBar
            if (musicBar != null) {
                val musicListener: SeekBar.OnSeekBarChangeListener = SeekBarDispatcher(controller, 11)
                musicBar.setOnSeekBarChangeListener(
                    if (SeekBarHookConfig.enabled) SeekBarListenerProxy(musicListener) else musicListener
                )
                // The voice bar is looked up together with the music bar above, so it is taken as
                // non-null whenever the music bar is.
                val voiceBar: SeekBar = controller.voiceSeekBar!!
                val voiceListener: SeekBar.OnSeekBarChangeListener = SeekBarDispatcher(controller, 12)
                voiceBar.setOnSeekBarChangeListener(
                    if (SeekBarHookConfig.enabled) SeekBarListenerProxy(voiceListener) else voiceListener
                )
                val optionView = controller.optionView
                if (optionView != null) {
                    ViewUtils.setOnClickListener(IndexedClickListener(controller, 269), optionView)
                }
                if (controller.outsideClickEnabled) {
                    val outsideView = controller.outsideView
                    if (outsideView != null) {
                        ViewUtils.setOnClickListener(IndexedClickListener(controller, 268), outsideView)
                        // Keeps clicks on the panel itself from reaching the outside view.
                        val panel = controller.containerView
                        if (panel != null) {
                            ViewUtils.setOnClickListener(NoOpClickListener(), panel)
                        }
                    }
                }
            }
            controller.viewsInitialized = true
        }

        // The callbacks are attached only after binding, and the subscriptions below are
        // registered only after that.
        volumeController.stateCallback = VolumeStateCallback(this)
        volumeController.volumeChangedListener = VolumeChangedListener(this)
        selectNonNullSubscribe(volumeViewModel, VolumeMusicStatusSelector.INSTANCE, SubscribeConfig3(), AwS601S0100000_36_I1(this, 84))
        selectNonNullSubscribe(volumeViewModel, VolumeValuesSelector.INSTANCE, SubscribeConfig3(), AwS601S0100000_36_I1(this, 85))
        selectNonNullSubscribe(volumeViewModel, VolumeMusicSelector.INSTANCE, SubscribeConfig3(), AwS601S0100000_36_I1(this, 86))
        volumeViewModel.setMusicLabel(getString(2131824627))
        volumeViewModel.setVoiceLabel(
            if (mModel.isStitchMode) getString(2131834078)
            else getString(2131838052)
        )
        // This final sync runs after the subscriptions and labels are in place, and passes false
        // so the panel is not forced visible.
        updateVolumeUi(false)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val root = ViewUtils.inflate(layoutInflater, R.layout.ewt, viewGroup, false) as FrameLayout
        rootLayout = root
        // contentView is lateinit and is read in onActivityCreated, so this lookup must succeed
        // before that call.
        contentView = root.findViewById<View>(R.id.o1q) as ViewGroup
        return root
    }
}
