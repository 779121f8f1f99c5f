/*
 * Continues a finished task with one branch per caseIndex, casting owner and the task result to
 * the types that branch expects. Most branches wrap their work in TraceLogger start and end calls
 * with a fixed label. Between those calls a branch forwards the result to the owner, builds a
 * sticker compile result or runs a follow-up action. The returned value becomes the continuation's
 * result: a compile result, Unit or null. The declared type is AVMusic, but each branch casts the
 * result its own way, so a caseIndex paired with the wrong task throws at the cast.
 */
package app.ui

import android.os.Bundle
import com.ss.android.ugc.aweme.creative.model.music.AVMusic
import com.ss.android.ugc.aweme.editSticker.compile.TextStickerCompileResult
import com.ss.android.ugc.aweme.shortvideo.edit.VideoEditContainerScene
import com.ss.android.ugc.aweme.social.creation.edit.SocialVideoEditContainerScene
import com.ss.android.ugc.aweme.tools.draft.music.DraftOnlineMusicProcessor
import com.ss.android.vesdk.LoudnessDetectResult
import kotlin.jvm.internal.AwS557S0100000_23_I1

/**
 * One instance serves one caseIndex. owner is read only when then runs, so the object it holds at
 * that moment is the one used.
 */
class ThenCallback(var owner: Any?, val caseIndex: Int) : TaskContinuation<AVMusic?, Any?> {
    override fun then(task: TaskExecutor<AVMusic?>?): Any? {
        return when (caseIndex) {
            0 -> {
                TraceLogger.start("SocialVideoEditContainerScene@5a77.fetchAiselfMusic\$2")
                // A null task, a failed task or a null music result skips all work, and the branch
                // returns null.
                task?.let {
                    if (it.isSuccess) {
                        (it.result as AVMusic?)?.let { music ->
                            music.setMusicStartFromCut(0)
                            // The music is set to start from 0 before conversion. The converted
                            // video and the music are queued to run once the edit root is mounted,
                            // not at once.
                            val video = MusicModelConverter.convert(music)
                            val scene = owner as SocialVideoEditContainerScene
                            scene.runAfterEditRootMount(AwS557S0100000_23_I1(video, music, 17))
                        }
                    }
                }
                TraceLogger.end("SocialVideoEditContainerScene@5a77.fetchAiselfMusic\$2")
                null
            }
            1 -> {
                TraceLogger.start("FTCEditTextStickerViewModel@3862.compile\$1")
                // A null result gives a null compile result, and a non-null one is paired with the
                // owner's current text sticker data. A null task throws at !!.
                val result = task!!.result?.let {
                    val data = (owner as StickerHandle).getTextStickerData()
                    TextStickerCompileResult(data, it as StickerCompileOutput)
                }
                TraceLogger.end("FTCEditTextStickerViewModel@3862.compile\$1")
                result
            }
            2 -> {
                TraceLogger.start("FTCEditTextStickerViewModel@3862.compile\$2\$1")
                // Same pairing as case 1.
                val result = task!!.result?.let {
                    val data = (owner as StickerHandle).getTextStickerData()
                    TextStickerCompileResult(data, it as StickerCompileOutput)
                }
                TraceLogger.end("FTCEditTextStickerViewModel@3862.compile\$2\$1")
                result
            }
            3 -> {
                val scene = owner as VideoEditContainerScene
                val TAG = VideoEditContainerScene.TAG
                TraceLogger.start("VideoEditContainerScene@649c.fetchAiselfMusic\$2L")
                // Only a successful task with non-null music changes anything. The start is zeroed
                // both on the music and in the scene's music params, so the two agree.
                if (task!!.isSuccess) {
                    task.result?.let { music ->
                        val duration = music.duration
                        music.setMusicStartFromCut(0)
                        scene.musicParams.setMMusicStart(0)
                        MusicModelConverter.convert(music)
                        // The current music is cleared before the new one is applied with its path
                        // and duration.
                        scene.musicPanel.debugMatchByView.clearMusic()
                        val effect = music.path
                        val clockStatus = music.duration
                        scene.musicPanel.debugMatchByView.applyMusic(
                            effect,
                            music,
                            false,
                            false,
                            false,
                            false,
                            clockStatus,
                            false,
                            true,
                            "",
                            false,
                            null
                        )
                    }
                }
                TraceLogger.end("VideoEditContainerScene@649c.fetchAiselfMusic\$2L")
                null
            }
            4 -> {
                TraceLogger.start("BaseTTEditPreviewComponent@89f0.onCreate\$4\$1")
                val rz = PerformanceTimeUtils
                // Arguments come from the video edit scene, else from the root scene, else from a
                // new empty Bundle, so record always gets a Bundle.
                val bundle = (owner as TiktokEditPreviewComponent).getVideoEditScene()?.requireArgumentsSafely() ?: (owner as TiktokEditPreviewComponent).getRootScene()
                ?.requireArgumentsSafely() ?: Bundle()
                val model = (owner as TiktokEditPreviewComponent).getEditModel()
                val l = (owner as TiktokEditPreviewComponent).editUiTime
                val a0 = (owner as TiktokEditPreviewComponent).pendingFfdTime
                val b0 = (owner as TiktokEditPreviewComponent).pendingEditFfd
                val s = TimeSnapshot((owner as TiktokEditPreviewComponent).sceneDuration, (owner as TiktokEditPreviewComponent).playDuration, (owner as TiktokEditPreviewComponent).initDuration, (owner as TiktokEditPreviewComponent).prepareDuration, (owner as TiktokEditPreviewComponent).resumeIdleTime)
                // The timings read from the owner go to PerformanceTimeUtils.record along with the
                // arguments and the edit model. These include a snapshot of five durations.
                rz.record(bundle, model, l, a0, b0, s)
                TraceLogger.end("BaseTTEditPreviewComponent@89f0.onCreate\$4\$1")
                Unit
            }
            // Here owner is a Runnable that runs when the task continues. A null owner does
            // nothing.
            5 -> {
                TraceLogger.start("EditStickerCompileComponent@a7e2.compileStickersOnly\$3")
                (owner as Runnable?)?.run()
                TraceLogger.end("EditStickerCompileComponent@a7e2.compileStickersOnly\$3")
                Unit
            }
            // Only the first loudness result is read, and only a result code of 0 yields a (peak,
            // average) pair. Any other code, or a null array or element, skips the filter. For
            // example, code 0 with peak -1.5 and average -12.0 starts a balance filter task with
            // those two values.
            6 -> {
                ((task!!.result as Array<LoudnessDetectResult?>?)?.get(0)?.let {
                    if (it.result == 0) {
                        Pair(it.peakLoudness, it.avgLoudness)
                    } else {
                        null
                    }
                })?.let {
                    // The shadowing local owner and this.owner are the same object, cast to
                    // CaptionSource.
                    val owner = owner as CaptionSource
                    TaskRunner3.runTask(
                        owner,
                        "VEVideoEditor.addBalanceFilterWithDetect",
                        owner.track,
                        BalanceFilterTask(this.owner as CaptionSource, it.first, it.second)
                    )
                }
                Unit
            }
            7 -> {
                TraceLogger.start("StickPointVideoPresenter@671e.updateAlgorithmFromNormal\$2")
                val result = task?.result
                // Any non-null numeric result, negative included, goes to onSync as an Int. A null
                // task or a null result calls onFailed.
                if (task != null && result != null) {
                    (owner as SyncListener?)?.let { it.onSync((task.result as Number).toInt()) }
                } else {
                    (owner as SyncListener?)?.let(SyncListener::onFailed)
                }
                TraceLogger.end("StickPointVideoPresenter@671e.updateAlgorithmFromNormal\$2")
                null
            }
            8 -> {
                TraceLogger.start("StickPointVideoPresenter@671e.startDefaultStickPoint\$1")
                // Unlike case 7, a negative value also counts as failure. A result of -1 calls
                // onFailed, while 3 calls onSync(3).
                if (task == null || task.result == null || (task.result as Number).toInt() < 0) {
                    (owner as SyncListener?)?.let(SyncListener::onFailed)
                } else {
                    (owner as SyncListener?)?.let { it.onSync((task.result as Number).toInt()) }
                }
                TraceLogger.end("StickPointVideoPresenter@671e.startDefaultStickPoint\$1")
                null
            }
            9 -> {
                TraceLogger.start("EditTextStickerComponent@10da.compile\$1")
                // Same pairing as case 1.
                val result = task!!.result?.let {
                    val data = (owner as StickerHandle).getTextStickerData()
                    TextStickerCompileResult(data, it as StickerCompileOutput)
                }
                TraceLogger.end("EditTextStickerComponent@10da.compile\$1")
                result
            }
            10 -> {
                TraceLogger.start("EditTextStickerComponent@10da.compileWithPNG\$1\$1")
                // Same pairing as case 1.
                val result = task!!.result?.let {
                    val data = (owner as StickerHandle).getTextStickerData()
                    TextStickerCompileResult(data, it as StickerCompileOutput)
                }
                TraceLogger.end("EditTextStickerComponent@10da.compileWithPNG\$1\$1")
                result
            }
            11 -> {
                TraceLogger.start("EditTextStickerComponent@10da.compileWithPNG\$2\$1")
                val result = task!!.result?.let {
                    // Unlike the other compile branches, this one pairs the output with getData()
                    // instead of getTextStickerData().
                    val data = (owner as StickerHandle).getData()
                    TextStickerCompileResult(data, it as StickerCompileOutput)
                }
                TraceLogger.end("EditTextStickerComponent@10da.compileWithPNG\$2\$1")
                result
            }
            12 -> {
                TraceLogger.start("DraftOnlineMusicProcessor@2279.realProcess\$1")
                val owner = owner as DraftOnlineMusicProcessor
                // The completion callback receives (true, true, null) without the task being read,
                // and a null callback is skipped.
                owner.onCompleteCallback?.invoke(true, true, null)
                TraceLogger.end("DraftOnlineMusicProcessor@2279.realProcess\$1")
                Unit
            }
            else -> null
        }
    }
}
