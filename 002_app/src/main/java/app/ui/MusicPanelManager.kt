/*
 * Keeps the music panel's MusicState in one holder, exposed again as publicState, and resolves its
 * optional collaborators from diContainer. refreshMusicState derives musicSoundEnabled from the
 * forced-off flag and the panel volume, and pushes the volume to playback. enableMusicSound
 * toggles sound by clearing the list selection in verticalMusicView and later restoring it. The
 * cleared music and its position are remembered in lastSelectedMusic and lastSelectedPosition
 * between the two calls.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.MusicBuzModel
import com.ss.android.ugc.aweme.music.model.extractAVMusic
import com.ss.android.ugc.aweme.shortvideo.edit.VideoPublishEditModel
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import kotlin.jvm.functions.Function0

class MusicPanelManager(
    val initParams: Context3,
    val musicServiceContainer: MusicServiceContainer,
    val volumeProvider: Function0<MusicPanelContextState>,
    val musicEnabledProvider: Function0<Boolean>,
    override val diContainer: DiContainer,
    val verticalMusicView: Config3
) : DiContainerOwner {
    private val editVolumeApi: EditVolumeV2Api? by DiProvider.optional(
        diContainer,
        EditVolumeV2Api::class.java,
        null
    )
    val editPreviewApi: EditPreviewApi2? by DiProvider.optional(
        diContainer,
        EditPreviewApi2::class.java,
        null
    )
    val model: VideoPublishEditModel? by DiProvider.optional(
        diContainer,
        VideoPublishEditModel::class.java,
        null
    )
    val onThisDayMusicApi: PreviewController2? by DiProvider.optional(
        diContainer,
        PreviewController2::class.java,
        null
    )
    val rememberLastSelectMusicApi: StickerEventApi? by DiProvider.optional(
        diContainer,
        StickerEventApi::class.java,
        null
    )

    var lastSelectedMusic: MusicModel? = null

    val stateHolder = StateHolder(MusicState(0))

    /**
     * The same object as stateHolder, so readers of publicState see every setState made here.
     */
    val publicState: StateHolder<MusicState> = stateHolder

    /**
     * -1 means no remembered position. It is reset to -1 after each restore.
     */
    var lastSelectedPosition: Int = -1

    /**
     * The provider is invoked on every call, so each use reads whatever state it currently
     * returns.
     */
    fun panelState(): MusicPanelContextState = volumeProvider.invoke()

    fun refreshMusicState() {
        // When the forced-off provider returns true, sound is reported off and playback volume is
        // not changed.
        if (musicEnabledProvider.invoke()) {
            stateHolder.setState({ it.copy(musicSoundEnabled = false) }, true)
        } else {
            // For example, music enabled with volume 0.6 gives true and sets volume 0.6. Music
            // enabled with volume 0 gives false and sets playback volume to 0.
            val isAnyMusicExisted = panelState().musicEnabled && panelState().volume != 0f

            stateHolder.setState({ it.copy(musicSoundEnabled = isAnyMusicExisted) }, true)

            if (!isAnyMusicExisted) {
                initParams.playback.setVolume(0f)
                return
            }

            val playback = initParams.playback
            if (panelState().volume == 0f) {
                panelState().volume = 1.0f
            }
            val toVolume = panelState().volume
            panelState()
            playback.setVolume(toVolume)
            // Replays only if something is already playing. A stopped player is left stopped.
            if (musicServiceContainer.isPlaying()) {
                playback.replay()
                return
            }
        }
    }

    fun enableMusicSound(musicEnabled: Boolean): Boolean {
        val isMusicEnabled =
            stateHolder.stateOf(MusicState::musicSoundEnabled).LIZJ() as Boolean

        LogHelper.log(
            LogHelper.newBuilder()
                .append("MusicPanelManager.enableMusicSound: requested=")
                .append(musicEnabled)
                .append(", stateBefore=")
                .append(isMusicEnabled)
                .append(", lastSelectMusicId=")
                .append(lastSelectedMusic?.musicId ?: "")
                .append(", lastSelectMusicPosition=")
                .append(lastSelectedPosition)
                .append(", currentMusicId=")
                .append(model?.creativeModel?.musicBuzModel.extractAVMusic()?.musicId ?: "")
                .append(", selectedListMusicId=")
                .append(verticalMusicView.selectedMusic()?.musicId ?: "")
        )

        // Requesting the current state changes nothing and returns false.
        if (isMusicEnabled == musicEnabled) {
            return false
        }

        val lastSelectMusic = lastSelectedMusic

        // Re-enabling works only when a selection was remembered. Without one, the state stays off
        // and false is returned.
        if (!isMusicEnabled) {
            // Re-enabling restores the music that was selected before muting.
            if (lastSelectMusic != null) {
                verticalMusicView.selectMusic(
                    lastSelectedPosition,
                    lastSelectMusic,
                    null,
                    false,
                    null,
                    false,
                    null,
                    null
                )

                stateHolder.setState({ it.copy(musicSoundEnabled = musicEnabled) }, true)

                lastSelectedMusic = null
                lastSelectedPosition = -1

                return true
            }

            return false
        }

        val selectedMusic = verticalMusicView.selectedMusic()

        // With no current selection, any previously remembered music and position are kept.
        if (selectedMusic != null) {
            lastSelectedMusic = selectedMusic
            lastSelectedPosition = MusicListState.selectedPosition
        }

        rememberLastSelectMusicApi?.rememberSelection()

        verticalMusicView.clearSelectedMusic()
        stateHolder.setState({ it.copy(musicSoundEnabled = musicEnabled) }, true)
        // The position is written as a separate update after the sound flag, so it carries the
        // value just remembered.
        stateHolder.setState({ it.copy(lastSelectMusicPosition = lastSelectedPosition) }, true)

        return true
    }

    companion object {
        @JvmStatic
        fun hasMusicSource(model: MusicBuzModel?): Boolean {
            // True when either the local path or the play URI is non-empty. A null model makes
            // both null, so the result is false.
            val musicPath = model?.musicPath
            val playUri = model?.music?.playUrl?.uri
            return !musicPath.isNullOrEmpty() || !playUri.isNullOrEmpty()
        }
    }
}
