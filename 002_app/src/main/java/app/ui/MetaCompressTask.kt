/*
 * Compresses a session's media metas through the mix material cache and reports the outcome
 * through success and failure callbacks. `start` first converts each MetaExt through
 * getCompressMetaInfo, failing fast on the first result with zero width or height. It then hands
 * photos to a sliding window of background runnables and videos to one sequential chain. `state`
 * guards the run: a finished task replays its stored result, and cancel or failure stops further
 * indices from being scheduled.
 */
package app.ui

import com.bytedance.ies.smartmovie.jni.IMetaInfoDelegate
import com.bytedance.ies.smartmovie.jni.Meta
import com.bytedance.ies.smartmovie.jni.SmartMovieErrorCode
import com.ss.android.ugc.aweme.autocut.sdk.smartmovie.model.MetaExt
import kotlin.jvm.functions.Function1

class MetaCompressTask(
    sessionId: String,
    @JvmField val metaExts: List<MetaExt>,
    @JvmField val sourcePath: String
) : MusicLoadJob {

    companion object {
        /**
         * Upper bound on photo runnables started together.
         */
        const val MAX_CONCURRENT = 3
    }

    @JvmField
    var successListener: Function1<List<MetaExt>, Unit>? = null
    @JvmField
    var onFailure: ((Int, String) -> Unit)? = null
    @JvmField
    var errorCode: Int = 0

    /**
     * Highest photo index handed out so far; each photo continuation increments it and starts that
     * index.
     */
    @Volatile
    @JvmField
    var lastIndex: Int = 0
    /**
     * Index of the current video in the sequential chain.
     */
    @Volatile
    @JvmField
    var nextIndex: Int = 0

    init {
        AutoCutLogger.log("AutoCutCompressMetaTask", sessionId)
    }

    @Volatile
    @JvmField
    var state: CompressState = CompressState.NONE

    @JvmField
    val result = CompressResult(0)

    override fun start() {
        // A repeated start does not recompress. SUCCESS and FAILED replay the stored result to the
        // current listeners, while CANCELED and COMPRESSING do nothing.
        when (state) {
            CompressState.SUCCESS -> { successListener?.invoke(result.metas); return }
            CompressState.FAILED -> { onFailure?.invoke(result.errorCode, result.errorMessage); return }
            CompressState.CANCELED -> return
            CompressState.COMPRESSING -> return
            else -> {}
        }
        state = CompressState.COMPRESSING

        val photos = mutableListOf<Meta>()
        val videos = mutableListOf<Meta>()

        for (ext in metaExts) {
            val native = MetaConverter.toMeta(ext)
            val compressed = (EditorResourceManager.mixMaterialLazy.value as IMetaInfoDelegate)
                .getCompressMetaInfo(native, sourcePath)
            val resultExt = MetaConverter.toMetaExt(compressed)
            // Zero width or height fails the whole task with INPUT_RESOURCE_EXCEPTION; metas added
            // before that stay in result.metas.
            if (resultExt.width != 0 && resultExt.height != 0) {
                result.metas.add(resultExt)
                if (ext.isVideo()) videos.add(MetaConverter.toMeta(ext))
                else photos.add(MetaConverter.toMeta(ext))
            } else {
                state = CompressState.FAILED
                result.errorCode = SmartMovieErrorCode.INPUT_RESOURCE_EXCEPTION.swigValue()
                result.errorMessage = "meta width or height is empty"
                onFailure?.invoke(result.errorCode, result.errorMessage)
                return
            }
        }

        // Photos are compressed in parallel (up to MAX_CONCURRENT), videos one after another.
        val count = minOf(MAX_CONCURRENT, photos.size)
        // With 5 photos, count is 3, so photos 0 to 2 start now with lastIndex at 2. Completions
        // bump it to 3, 4, then 5, and index 5 finds no photo, which ends that chain.
        lastIndex = count - 1
        for (i in 0 until count) compressPhotoAt(i, photos)

        nextIndex = 0
        // Each video starts only after the previous one completes; an empty list schedules
        // nothing.
        compressVideoAt(0, videos)
    }

    override fun cancel() { state = CompressState.CANCELED }

    override fun setSuccessListener(listener: Function1<List<MetaExt>, Unit>) { successListener = listener }

    override fun setFailureListener(listener: (Int, String) -> Unit) { onFailure = listener }

    fun compressPhotoAt(index: Int, metas: List<Meta>) {
        // An out-of-range index ends this branch of the window.
        val meta = metas.getOrNull(index) ?: return
        if (state == CompressState.CANCELED || state == CompressState.FAILED) return
        BackgroundExecutor.getExecutor().execute(CompressMetaRunnable(
            meta, sourcePath, metaExts.size > 1,
            this,
            {
                lastIndex++
                compressPhotoAt(lastIndex, metas)
            },
            { code: Int, message: String ->
                state = CompressState.FAILED; errorCode = code; result.errorCode = code
                result.errorMessage = message; onFailure?.invoke(result.errorCode, result.errorMessage)
            }
        ))
    }

    fun compressVideoAt(index: Int, metas: List<Meta>) {
        if (state == CompressState.CANCELED || state == CompressState.FAILED) return
        val meta = metas.getOrNull(index) ?: return
        BackgroundExecutor.getExecutor().execute(CompressMetaRunnable(
            meta, sourcePath, metaExts.size > 1,
            this,
            {
                nextIndex++
                compressVideoAt(nextIndex, metas)
            },
            { code: Int, message: String ->
                state = CompressState.FAILED; errorCode = code; result.errorCode = code
                result.errorMessage = message; onFailure?.invoke(result.errorCode, result.errorMessage)
            }
        ))
    }
}
