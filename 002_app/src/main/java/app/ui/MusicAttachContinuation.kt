/*
 * Runs as a task continuation after music is fetched for a social video edit scene. If the task
 * produced an AVMusic, it sets the music start point on the music and on the scene's publish edit
 * model, then queues the converted music model to run after the edit root mounts. In every case it
 * reports an "open_share_prepare_end" event, marked success or fail, inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.social.creation.edit.SocialVideoEditContainerScene
import kotlin.jvm.internal.AwS557S0100000_23_I1

class MusicAttachContinuation<TTaskResult, TContinuationResult>(
    val scene: SocialVideoEditContainerScene,
    val startOffset: Int,
    val enterFrom: String,
    val enterMethod: String,
    val shootWay: String,
    val mediaType: String,
    val creationType: String,
    val authorId: String,
    val sessionId: String
) : TaskContinuation<TTaskResult, TContinuationResult> {

    override fun then(task: TaskExecutor<TTaskResult>?): Any? {
        TraceLogger.beginSection("SocialVideoEditContainerScene@5a77.fetchAndAutoAttachMusic\$2")
        // A null task, a task without a result, or a null result all lead to the fail branch.
        val music = if (task != null && task.hasResult()) task.getResult() as AVMusic? else null
        if (music != null) {
            // The offset is kept only if it is positive and below the duration. For example,
            // duration 30000 and offset 12000 give 12000, while an offset of 40000 or 0 gives 0.
            val startMs = if (music.getDuration() > startOffset && startOffset > 0) startOffset else 0
            music.setMusicStartFromCut(startMs)
            // publishEditModel must be non-null here, or the !! throws.
            scene.publishEditModel!!.setMMusicStart(startMs)

            val musicModel = MusicModelConverter2.toMusicModel(music)
            scene.runAfterEditRootMount(AwS557S0100000_23_I1(musicModel, music, 23))
            scene.reportOpenShareEvent(
                "open_share_prepare_end",
                enterFrom,
                enterMethod,
                "success",
                shootWay,
                mediaType,
                creationType,
                ShareResult.SUCCESS,
                authorId,
                sessionId
            )
        } else {
            scene.reportOpenShareEvent(
                "open_share_prepare_end",
                enterFrom,
                enterMethod,
                "fail",
                shootWay,
                mediaType,
                creationType,
                ShareResult.FAIL,
                authorId,
                sessionId
            )
        }
        TraceLogger.endSection("SocialVideoEditContainerScene@5a77.fetchAndAutoAttachMusic\$2")
        // Always returns null. The result of this continuation carries no value.
        return null
    }
}
