/*
 * Bridges an edit preview screen to the video cutter view model, and its observers follow the
 * host's lifecycle. Toggle and seek never touch the editor directly: they post requests to the
 * cutter view model, and init observes that request stream and applies each request to a playback
 * controller. The controller is built lazily from the latest editor state and arbiter value. Until
 * both exist, currentPosition returns 0 and incoming requests are dropped.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.ss.android.ugc.aweme.shortvideo.cut.viewmodel.VEVideoCutterViewModel
import com.ss.android.vesdk.VEEditor

class EditPreviewPresenter(
    val owner: CaptionHost2,
    override val diContainer: DiContainer,
) : DiContainerOwner, LifecycleOwner, CaptionSubscriber {

    override val lifecycle: Lifecycle
        get() = owner.lifecycle

    var editor: EditorState4? = null
    var playbackController: PlaybackControl? = null

    private val editPreviewApi: EditPreviewApi by DiInjector.inject(diContainer, EditPreviewApi::class.java, null)
    val editCutterViewModel: VEVideoCutterViewModel by DiInjector.inject(diContainer, VEVideoCutterViewModel::class.java, null)

    init {
        editPreviewApi.startTime.observe(
            this,
            Observer { editor = it },
        )

        // Requests that arrive while getPlaybackController returns null are skipped, not queued.
        editCutterViewModel.playbackRequests().observe(
            this,
            Observer { request -> getPlaybackController()?.let { request.applyTo(it) } },
        )
    }

    /**
     * 封装 currentPosition
     */
    override fun currentPosition(): Long {
        return (getPlaybackController() as EditorPlaybackController2?)?.getCurrentTime() ?: 0L
    }

    /**
     * 切换播放/暂停
     */
    override fun togglePlayback(): Boolean {
        val pc = getPlaybackController()
        // With no controller, playback counts as stopped, so the toggle reports true.
        val currentlyPlaying = pc != null && (pc as EditorPlaybackController2).isPlaying()

        if (currentlyPlaying) {
            editCutterViewModel.postPlaybackRequest(PlaybackRequest2(2, true))
            return false // 现在是暂停状态
        } else {
            editCutterViewModel.postPlaybackRequest(PlaybackRequest2(1, true))
            return true // 现在是播放状态
        }
    }

    /**
     * 获取或创建 PlaybackControl 实例
     */
    fun getPlaybackController(): PlaybackControl? {
        // The controller is built once, and later editor or arbiter values do not replace the
        // cached one.
        if (playbackController == null) {
            val nleEditor = editor
            val arbiter = editPreviewApi.autoStartStopArbiter().value
            if (nleEditor != null && arbiter != null) {
                // The factory lambda returns the arbiter read here, not a fresh value from the
                // API.
                playbackController =
                    EditorPlaybackController2(nleEditor, { arbiter })
            }
        }
        return playbackController
    }

    /**
     * 封装 seekTo
     */
    override fun seekTo(timeMs: Long, seekMode: VEEditor.SEEK_MODE, euler: Boolean) {
        // A negative time posts no seek; the fallback request is sent only while the host is
        // RESUMED.
        if (timeMs >= 0) {
            editCutterViewModel.postPlaybackRequest(
                PlaybackRequest2(
                    timeMs, seekMode,
                    if (seekMode != VEEditor.SEEK_MODE.EDITOR_SEEK_FLAG_OnGoing && euler) {
                        SeekDoneListener4(this)
                    } else {
                        null
                    },
                )
            )
        } else if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            editCutterViewModel.postPlaybackRequest(PlaybackRequest2(1, false))
        }
    }
}
