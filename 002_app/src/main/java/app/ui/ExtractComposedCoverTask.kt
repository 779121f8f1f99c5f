/*
 * Grabs frames from a deep copy of an NLE model at fixed times and suspends until the frame
 * callback is done. The caller's refs and task state travel in CoverFrameParams to that callback,
 * which also receives the media session and the continuation, so resuming is left to it.
 */
package app.ui

import android.graphics.Bitmap
import android.util.Size
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLE_GET_FRAME_FLAGS
import com.bytedance.ies.nle.editor_jni.VecLongLong
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

private class ExtractComposedCoverTask(
	private val nleModel: NLEModel,
	private val size: Size,
	private val outputDir: String,
	private val canvasRatio: Float?,
	private val task: AiChatNlePostProcessTask,
	private val editState: BeforeEditState,
	private val extra: Any?,
	private val flag: BooleanRef,
	private val index: IntRef,
	private val bitmapRef: ObjectRef<Bitmap>,
	private val jobRef: ObjectRef<Job>,
) {
	private suspend fun extractComposedCover() = suspendCancellableCoroutine<Unit> { cont ->
		val timestamps = listOf(0, 500, 1000, 1500, 2000, 3000)
		val frameParams = CoverFrameParams(task, editState, extra, flag, index, bitmapRef, jobRef)
		if (timestamps.isEmpty()) {
			cont.resume(Unit)
			return@suspendCancellableCoroutine
		}
		// 确保输出目录存在
		runCatching {
			// A failure to create the directory is swallowed, and extraction goes on anyway.
			LocalFile(outputDir).apply { if (!exists()) mkdirs() }
		}
		// 在副本上截帧，原模型不受影响
		val clonedModel = NLEModel.dynamicCast(nleModel.deepClone())
		clonedModel.addToStage(0L)
		NleCanvasHelper.applyCanvasWidth(clonedModel, size.width)
		clonedModel.canvasRatio = canvasRatio ?: 0.5626f
		// Height follows from width and ratio; for example, width 720 with ratio 0.5626 gives 1279
		// after truncation.
		val height = (size.width / clonedModel.canvasRatio).toInt()
		val outputPrefix = PathUtils.concat(outputDir, "")
		val mediaSession = MediaSessionFactory.create(outputPrefix, null)
		mediaSession.dataSource = clonedModel
		// Times go from milliseconds to microseconds, so 1500 becomes 1500000.
		val framesTimeUs = timestamps.map { ms -> TimeUnit.MILLISECONDS.toMicros(ms.toLong()) }
		val lastIndex = timestamps.last()
		(mediaSession.getMediaRuntimeApi() as FrameMediaRuntime).getImages(
			VecLongLong(framesTimeUs),
			size.width,
			height,
			NLE_GET_FRAME_FLAGS.NLE_GET_FRAMES_MODE_NORMAL,
			CoverFrameCallback(frameParams, lastIndex, mediaSession, cont),
		)
		// Cancelling the coroutine destroys the media session and ignores any error from doing so.
		cont.invokeOnCancellation {
			runCatching { mediaSession.onDestroy() }
		}
	}
}
