/*
 * Packs frames taken from image and video sources into a zip archive and returns the archive path.
 * execute checks login, asks the request's allocator to map each source to frame times, opens the
 * zip on the IO dispatcher, then passes the frame flow from FrameFlowSuspendLambda through
 * FrameCollector into a collector holding the zip stream, closes the archive and reports success.
 * That flow calls back into this task: it reads and fills frameCache, and it calls
 * decodeVideoFrame for non-image sources.
 */
package app.ui

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import Y.DispatchingCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipOutputStream
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * Frame-upload business task backed by a zip archive.
 *
 * [execute] allocates frames, opens a [ZipOutputStream], collects the frame flow into the
 * archive and returns the zip file path as output; failures are reported through [reportError].
 */
class MultiMediaUploadFrameTask(
    request: UploadRequest2,
    urcFrameCache: FrameCache?,
    private val outputPath: String,
) : FrameTask2(request) {

    /**
     * When null, the frame flow decodes every frame and caches nothing.
     */
    val frameCache: FrameCache? = urcFrameCache

    override fun getOutputPath(): String = this.outputPath

    /**
     * This cast, and the others on request, throw ClassCastException if the request is not an
     * UploadRequest2.
     */
    override fun getFrameCount(): Int = (request as UploadRequest2).frameCount

    override fun getScene(): String = "editor_pro"

    override fun getCategory(): String = "multi_media"

    override fun getEventName(): String = "multi_media_upload"

    override fun getTypeName(): String = "MultiMediaUploadFrameTask"

    override fun prepareReport() {
        reportHolder.payloadSize = (request as UploadRequest2).estimatedSize
        super.prepareReport()
    }

    override suspend fun execute(): String? {
        val accountService = ServiceLocator.get().accountService
        if (!accountService.isLogin()) {
            reportError(-2, "isLogin is failed", "")
            return null
        }
        // Taken after the login check, so the reported cost covers allocation, opening the zip,
        // frame collection and closing.
        val startMillis = System.currentTimeMillis()
        val allocator = (request as UploadRequest2).allocator
        val count = (request as UploadRequest2).frameCount
        val sources = (request as UploadRequest2).sources
        // The map's iteration order sets the emit order and the running frame index.
        val frameMap = allocator.allocate(count, sources)
        if (frameMap.isEmpty()) {
            reportError(-2, "allocation is empty", "")
            return null
        }

        val zipPath = resolveOutputPath()
        val outputFile = LocalFile(zipPath)
        // Creates missing parent directories so that opening the FileOutputStream below does not
        // fail on them.
        outputFile.parentFile?.mkdirs()

        // runCatching turns a failure to open the file into null, and the elvis then ends execute
        // with null.
        val zipOutput: ZipOutputStream = withContext(Dispatchers.IO) {
            runCatching { ZipOutputStream(FileOutputStream(zipPath)) }.getOrNull()
        } ?: return null

        // flowOn moves decoding and cache access upstream onto IO, while collection stays in the
        // caller's context.
        val flow = FrameFlowSuspendLambda(frameMap, this)
            .asFlow()
            .flowOn(Dispatchers.IO)

        val output = FrameCollector(flow, this)

        val collector = DispatchingCollector(ObjectRef<ZipOutputStream>().apply { element = zipOutput }, 2)
        output.collect(collector)

        // Close archive and surface any remaining write errors.
        try {
            // Closing finishes the archive by writing its central directory, so the file is not a
            // complete zip until this succeeds.
            zipOutput.close()
        } catch (ioEx: IOException) {
            reportError(-2, ioEx.message ?: "zipOutputStream IOException", "")
            return null
        }

        val taskcostMs = System.currentTimeMillis() - startMillis
        // Sums each source's frameTotal, not the frames actually written; for sources of 10 and 5
        // this gives 15.
        val frameTotal = sources.sumOf { it.frameTotal.toLong() }
        reportSuccess(taskcostMs, frameTotal)
        return zipPath
    }

    /** Decodes the video frame of [path] at [frameTimeMs]; reports and returns null on failure. */
    suspend fun decodeVideoFrame(frameTimeMs: Long, path: String): Bitmap? {
        // first takes the single value and cancels the channel flow, and exceptions from the
        // retriever reach the catch below.
        return try {
            channelFlow<Bitmap?> {
                val retriever = MediaMetadataRetriever()
                try {
                    retriever.setDataSource(path)
                    // getFrameAtTime takes microseconds, so 1500 ms becomes 1,500,000; a null
                    // result is sent as is and returned.
                    send(retriever.getFrameAtTime(frameTimeMs * 1000, MediaMetadataRetriever.OPTION_CLOSEST))
                } finally {
                    // Runs even when setDataSource throws.
                    retriever.release()
                }
            }
                .flowOn(Dispatchers.IO)
                .first()
        } catch (e: Exception) {
            reportError(-2, "decodeVideoFrame failed: ${e.message}", "")
            null
        }
    }
}
