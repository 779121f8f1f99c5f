/*
 * Keeps the teleprompter's background music in step with the music chosen in the audio session,
 * and reports playback as a live state. Music reaches restoreMusic from the session's live music
 * and on each start, while onMusicChanged and onMusicCleared apply the session's current music
 * directly. The playback controller reports back through setPlaybackState, which maps its states
 * onto status values, and onStop and onDestroy stop and release it.
 */
package app.ui

import com.bytedance.als.LiveEvent
import com.ss.android.ugc.aweme.creative.model.music.AVMusic

class TeleprompterMusicComponent(
    private val hostLifecycle: ParentScene,
    override val diContainer: DiContainer,
) : BaseComponent(), TeleprompterMusicApi, DiContainerOwner {

    override val apiComponent: ApiComponent = this

    private val chooseMusicApi: AudioSession2 by DiProvider.inject(diContainer, AudioSession2::class.java, null)

    /**
     * Id the user picked; lastMusicId is the one most recently handed to the controller.
     */
    private var selectedMusicId: String? = null
    private var lastMusicId: String? = null
    /**
     * Set by onMusicCleared; while it is set, restoreMusic applies whatever music arrives.
     */
    private var hasPendingSync = false

    private val playbackController by LazyFactory.create {
        PlaybackController(
            applicationContext = hostLifecycle.requireContext().applicationContext,
            onStateChanged = ::setPlaybackState,
        )
    }

    private val musicState = MutableLiveState<TeleprompterMusicState>(
        StatusIdle
    )

    private val musicEvents = EventLiveData2<TeleprompterMusicEvent>()

    override fun getMusicLiveEvent(): LiveEvent = musicEvents

    override fun getMusicStateFlow(): ValueHolder3<TeleprompterMusicState> = musicState

    fun getMusicState(): MutableLiveState<TeleprompterMusicState> = musicState

    fun getMusicEvents(): EventLiveData2<TeleprompterMusicEvent> = musicEvents

    override fun onCreate() {
        super.onCreate()
        // Every update of the session's music goes through restoreMusic.
        chooseMusicApi.liveMusic().observe(this) { music -> restoreMusic(music) }
    }

    override fun onMusicChanged() {
        val music = chooseMusicApi.currentMusic()
        selectedMusicId = extractMusicId(music)
        applyMusic(music)
    }

    override fun onMusicCleared() {
        hasPendingSync = true
        selectedMusicId = null
        applyMusic(chooseMusicApi.currentMusic())
    }

    override fun onStart() {
        super.onStart()
        restoreMusic(chooseMusicApi.currentMusic())
    }

    /**
     * Releases the controller only when it is playing; onDestroy releases it regardless.
     */
    override fun onStop() {
        val controller = playbackController
        if (controller.getPlaying()) {
            controller.setPlaying(false)
            controller.release()
        }
        super.onStop()
    }

    private fun clearSelectedMusic() {
        selectedMusicId = null
        lastMusicId = null
        playbackController.setMusic(null)
    }

    override fun onDestroy() {
        val controller = playbackController
        if (controller.getPlaying()) {
            controller.setPlaying(false)
        }
        controller.release()
        super.onDestroy()
    }

    fun getMusicComponent(): TeleprompterMusicApi = this

    private fun applyMusic(music: AVMusic?) {
        val musicId = extractMusicId(music)
        lastMusicId = musicId
        playbackController.setMusic(music)
    }

    /**
     * Applies the music when a sync is pending or its id matches the selection. Otherwise it
     * clears, but only if something was applied or the state is not idle. With a selected:
     * incoming a applies, incoming b after a clears, and b with nothing applied while idle does
     * nothing.
     */
    fun restoreMusic(music: AVMusic?) {
        val musicId = extractMusicId(music)
        if (hasPendingSync) {
            applyMusic(music)
            return
        }
        if (musicId != null && musicId == selectedMusicId) {
            applyMusic(music)
            return
        }
        if (lastMusicId != null || musicState.value !is StatusIdle) {
            clearSelectedMusic()
        }
    }

    private fun extractMusicId(music: AVMusic?): String? {
        val value = music?.musicId
        // Blank ids count as no music, so they never match a selection.
        if (value.isNullOrBlank()) return null
        return value
    }

    fun setPlaybackState(state: PlaybackState) {
        musicState.setValue(
            when (state) {
                PlaybackStopped -> StatusIdle
                PlaybackLoading -> StatusLoading
                PlaybackFailed -> StatusError
                is PlaybackReady -> {
                    // A ready player maps to StatusHidden, which the status view hides itself for,
                    // carrying the id, title, position and duration.
                    StatusHidden(
                        musicId = state.musicId,
                        musicName = state.title,
                        position = PlaybackPosition(state.position),
                        duration = state.duration,
                    )
                }
            }
        )
    }
}
