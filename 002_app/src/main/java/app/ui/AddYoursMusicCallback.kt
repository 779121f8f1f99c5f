/*
 * Handles music picker events for a recording flow, using the shared state in recordArgs.
 * onPrepare passes work to a shared executor, and onMusicChosen schedules a cancellable task to
 * run after 300 ms. onMusicApplied cancels that task, closes the dialog held in recordArgs,
 * applies the music and records a tracking event. The other callbacks do nothing, and canSelect
 * always returns true.
 */
package app.ui

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel
import com.ss.android.ugc.effectmanager.effect.model.Effect
import kotlin.jvm.internal.AwS534S0100000_31_I1

class AddYoursMusicCallback(
    val recordArgs: RecordArgs
) : MusicCallback {
    
    /**
     * Holds only the task from the latest onMusicChosen call, so dismissDialog can cancel only
     * that one.
     */
    var pendingTask: CancellableTask? = null

    /**
     * Cancels the pending delayed task and dismisses the dialog if it is showing
     */
    fun dismissDialog(cancelled: Boolean) {
        // Sets the task's canceled flag. When nothing has been scheduled yet, the safe call skips
        // this.
        pendingTask?.canceled = true
        val dialog = recordArgs.dialog
        if (dialog != null && dialog.isShowing) {
            recordArgs.dialog?.dismiss()
            // Clearing the reference means later calls find no dialog and skip dismissing it.
            recordArgs.dialog = null
        }
    }

    override fun onPrepare(success: Boolean, alreadyApplied: Boolean) {
        ExecutorHolder.executor.execute(
            AddYoursMusicDownloadTask(this, success, alreadyApplied, recordArgs)
        )
    }

    override fun onMusicChosen(music: MusicModel, isSelected: Boolean) {
        val task = CancellableTask(AwS534S0100000_31_I1(recordArgs, 141))
        pendingTask = task
        ExecutorHolder.executor.schedule(300L, task)
    }

    override fun onMusicApplied(index: Int, music: MusicModel, action: String?) {
        dismissDialog(false)
        recordArgs.applyMusic(music, action)

        // elapsedTime is measured from recordArgs.startTime. For example, a start at 1000 and a
        // current time of 4500 give 3500 ms. A null musicId is sent as an empty string.
        RecordTracker.track(
            params = recordArgs.recordParam,
            isApplied = true,
            elapsedTime = System.currentTimeMillis() - recordArgs.startTime,
            musicId = music.musicId.orEmpty(),
            trackInfo = recordArgs.trackInfo
        )
    }

    override fun canSelect() = true
    
    override fun onDismiss() { }

    override fun onEffectSelected(effect: Effect, music: MusicModel?) {}
    override fun onProgress(progress: Int, isComplete: Boolean) {}
    override fun onPreview(music: MusicModel) {}
}
