/*
 * Names a JPEG path for a reveal story's cover bitmap, records it as the swap image at index 0,
 * and starts the save in a separate IO scope without waiting for it. Afterwards it runs the
 * two-image enter-edit coroutine. Each processor builds its writer at most once, through either
 * the lazy delegate or the cached field.
 */
package app.ui

import android.graphics.Bitmap

class RevealCoverProcessor(diContainer: DiContainer) : BaseStoryRevealStep(diContainer) {
    // LIGHTWEIGHT (flag >= 0): singleton file-namer writer, initialized on first use.
    private var jpegWriter: CoverFileNamer? = null

    private val lazyMode: Int = FeatureFlags52.lazyMode

    // LAZY (flag < 0): defer the JPEG-writer construction until first use.
    private val lazyWriter: Lazy<CoverFileNamer>? =
        if (lazyMode < 0)
            lazy { CoverFileNamer(shortVideoContext.creativeInfo).also { it.format = Bitmap.CompressFormat.JPEG } }
        else null

    override suspend fun process(images: RevealEnterEditImages) {
        images.coverBitmap?.let { bitmap ->
            val writer = if (lazyMode < 0) lazyWriter!!.value
            else jpegWriter ?: CoverFileNamer(shortVideoContext.creativeInfo).also {
                it.format = Bitmap.CompressFormat.JPEG
                jpegWriter = it
            }
            // The path is recorded before the asynchronous save starts, so the file may not exist
            // yet when readers first see the path.
            val path = writer.coverPath()
            shortVideoContext.creativeModel.storyModel.revealStoryInfos?.apply {
                swapAltImagePath = path
                swapImageIndex = 0
            }
            CoroutineLauncher.launch(
                CoroutineScopeFactory.create(Dispatchers2.io),
                block = CoverSaveCoroutine(bitmap, path)
            )
        }
        // Runs whether or not a cover bitmap exists.
        CoroutineScopeFactory.coroutineScope(
            TwoImageRevealEnterEditCoroutine(this, images)
        )
    }

    override fun cacheVersion(): Int = 2
}
