package app.ui

import Y.ARunnableS132S0100000_36_I1

import com.ss.android.ugc.aweme.ftc.components.cutmusic.FTCEditMusicCutViewModel
import com.ss.android.ugc.aweme.services.video.VEVolumeChangeOp
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.vesdk.VEEditor

import kotlin.jvm.internal.AFwS161S0000000_36_I1
import kotlin.jvm.internal.AwS539S0100000_36_I1

import online.lihon.tiktok.R

class FTCEditMusicCutComponent(
    override val diContainer: DiContainer,
    override val parentScene: ParentScene,
) : BaseImageScene<FTCEditMusicCutViewModel>(),
    DiContainerOwner {

    val mode = FeatureFlags.sceneInitMode
    val sceneContainerId = R.id.n6k
    var cachedScene: MusicCutScene? = null

    // A negative mode creates the scene lazily instead of adding it to the parent here
    val lazyScene = if (mode < 0) LazyFactory.create(AwS539S0100000_36_I1(this, 1291)) else null
    val viewModelSupplier: AFwS161S0000000_36_I1 = AFwS161S0000000_36_I1.`get$arr$`(400)

    override fun showScene() {
        val scene = this.scene
        val model = scene.publishModel
        if (model.mMusicPath == null || model.isStickPointMode) return
        EditPlayerHelper.pausePlay(scene.viewModel, false, resetPosition = false)
        if (model.hasOriginalSound()) {
            scene.viewModel.changeVolume(VEVolumeChangeOp.ofVoice(0f))
        }
        val duration = IESServiceHolder.instance.musicService.getMusicDuration(model.mMusicPath)
        scene.musicDuration = duration
        scene.durationView!!.text = TimeFormatUtils.formatDuration(duration)
        scene.musicStart = model.mMusicStart
        scene.seekPosition = scene.musicStart
        scene.soundLoop = model.isSoundLoop ?: false
        scene.soundLoopFlag = scene.soundLoop
        MainHandler.postOnScene(scene, ARunnableS132S0100000_36_I1(scene, 158))
        if (!scene.isPrepared) {
            scene.prepare(true)
        }
        val r = scene.viewModel.playerState().value?.seek(
            0,
            VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_LastSeek,
            scene.playbackSeekMode
        )
        if (r?.toInt() != 0) {
            Logger.error("cutMusic seek error: $r")
        }
        scene.cutStateListener?.onCutStateChanged(scene.cutState)
    }

    private val scene: MusicCutScene
        get() = when {
            mode < 0 -> lazyScene!!.value as MusicCutScene
            else -> cachedScene ?: MusicCutScene(diContainer).also {
                it.stickerDownloadListener = it.diContainer.resolve(StickerDownloadListener2::class.java, null)
                it.publishEditModel = it.diContainer.resolve(VideoPublishEditModel::class.java, null)

                parentScene.add(sceneContainerId, it, "FTCEditMusicCutScene")
                cachedScene = it
            }
        }

    @Suppress("UNCHECKED_CAST")
    override fun viewModelFactory(): Function0<FTCEditMusicCutViewModel> {
        return viewModelSupplier as Function0<FTCEditMusicCutViewModel>
    }
}
