package app.ui

import android.graphics.Bitmap
import com.ss.android.vesdk.VESize
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

/**
 * Frame source that fetches a frame from the editor and stores it under a key taken from a [CacheStorage].
 */
internal class FrameBitmapSource(
    private val editorProvider: EditorProvider,
    private val cacheStorageFactory: CacheStorageFactory
) : FrameSource {

    private var cacheStorage: CacheStorage? = null

    private val lazyMode: Int = LazyInitConfig.mode

    // A negative mode resolves the storage through a Lazy, otherwise it is cached in cacheStorage.
    private val fallbackStorage: Lazy<CacheStorage>? =
        if (lazyMode < 0) lazy { cacheStorageFactory.create() } else null

    override fun init() {
        FontStickerCache.prepareSticker()
    }

    override suspend fun fetchFrame(request: FrameRequest): String {
        // Bridge the callback-based frame fetch to a suspending call.
        val frameBitmap: Bitmap = suspendCoroutine { cont ->
            val params = FrameGetParam()
            params.item.mode = FrameGetMode.NORMAL_GET_FRAME_MODE
            params.item.scope = FrameRenderScope.FULL_EFFECT
            params.item.crop = FrameScaleMode.CENTER_CROP
            params.item.size = VESize(request.targetSize.width, request.targetSize.height)
            // The coroutine stays suspended until something resumes cont, and only
            // FrameResultCallback is given it.
            params.item.callback = FrameResultCallback(request, this, cont)
            editorProvider.getEditor().fetchFrame(params.item)
        }

        // Storage is resolved only after the frame has arrived. With a negative mode the Lazy
        // creates it once. Otherwise the first fetch creates it and later fetches reuse it.
        val storage = if (lazyMode < 0) {
            fallbackStorage!!.value
        } else {
            cacheStorage ?: cacheStorageFactory.create().also { cacheStorage = it }
        }
        val outKey = storage.get()
        // The key is returned only after the bitmap has been written under it on the IO
        // dispatcher.
        withContext(Dispatchers.IO) {
            cacheFrame(frameBitmap, outKey)
        }
        return outKey
    }

    override fun release() {
    }
}
