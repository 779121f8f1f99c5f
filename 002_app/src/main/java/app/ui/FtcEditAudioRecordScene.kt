package app.ui

import Y.AObjectS235S0100000_23_I1
import com.ss.android.ugc.aweme.ftc.components.audiorecord.FTCEditAudioRecordViewModel
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.AFwS144S0000000_23_I1
import kotlin.jvm.internal.AwS526S0100000_23_I1
import kotlin.jvm.internal.AwS588S0100000_23_I1
import online.lihon.tiktok.R

class FtcEditAudioRecordScene(
    diContainer: DiContainer,
    parentScene: ParentScene,
) : BaseImageScene<FTCEditAudioRecordViewModel>(), DiContainerOwner {

    override val diContainer = diContainer

    private val mode: Int = FeatureFlags52.sceneMode
    override val parentScene: ParentScene = parentScene
    private val containerId: Int = R.id.n6k

    private var audioRecordScene: AudioRecordEditScene? = null
    private val viewModelProvider = AFwS144S0000000_23_I1.`get$arr$`(699)
    private val viewModelLazy =
        ViewModelLocator.lazyApi(this, EditPreviewApi2::class.java)
    val previewApi: EditPreviewApi2
        get() = viewModelLazy.value as EditPreviewApi2
    private val audioRecordSceneLazy: LazyValue? =
        if (mode < 0) LazyFactory.create(AwS526S0100000_23_I1(this, 1535)) else null

    val editModel: VideoPublishEditModel by DiProvider.inject(diContainer, VideoPublishEditModel::class.java, null)

    override fun attachToParent() {
        getAudioRecordScene().setRecording(true)
    }

        override fun stopAudioRecord() {
        getAudioRecordScene().setRecording(false)
    }

    override fun getViewModelProvider(): Function0<FTCEditAudioRecordViewModel> {
        return viewModelProvider
    }

    fun getAudioRecordScene(): AudioRecordEditScene {
        if (mode < 0) {
            return audioRecordSceneLazy!!.value as AudioRecordEditScene
        }
        return audioRecordScene ?: AudioRecordEditScene(diContainer).also {
            parentScene.add(containerId, it, "FTCEditAudioRecordScene")
            audioRecordScene = it
        }
    }

    fun updateVolumes(musicVolume: Float, voiceVolume: Float) {
        if (editModel.isStitchMode) {
            if (!editModel.isMuted) {
                previewApi.changeVolume(VEVolumeChangeOp.ofVoice(voiceVolume))
                previewApi.changeVolume(VEVolumeChangeOp.ofMusic(musicVolume))
            } else {
                previewApi.changeVolume(VEVolumeChangeOp.ofVoice(0f))
                previewApi.changeVolume(VEVolumeChangeOp.ofMusic(musicVolume))
            }
            return
        }

        if ((editModel.isFastImport || editModel.hasOriginalSound()) && !editModel.isMuted) {
            if (voiceVolume != -1f) {
                previewApi.changeVolume(VEVolumeChangeOp.ofVoice(voiceVolume))
            }
            if (editModel.mMusicPath != null && musicVolume != -1f) {
                previewApi.changeVolume(VEVolumeChangeOp.ofMusic(musicVolume))
            }
        } else {
            if (musicVolume != -1f) {
                previewApi.changeVolume(VEVolumeChangeOp.ofMusic(musicVolume))
                return
            }
        }
    }

    override fun onCreate() {
        super.onCreate()

        JediSubscribeHelper.subscribe(
            this,
            viewModel,
            AudioRecordEvents.recordingState,
            AwS588S0100000_23_I1(
            this,
            62
        ))

        viewModel
            .recordState.observe(this, AObjectS235S0100000_23_I1(this, 320))
    }
}
