/*
 * Reacts to image sync callbacks for one chunk. When an image is removed, it writes the returned
 * key into the matching images of the messages in the chunk's up-sync request and sends one update
 * per message that holds that image. Once ImageFilter2.isDone reports no unfinished image in the
 * request, it closes the message stream, updates every message and reports the chunk as finished.
 * The other callbacks do nothing.
 */
package app.ui

import com.ss.android.ugc.aweme.tako.ccl.model.api.BaseImage
import unnamed.ChunkContext

class ImageRemovalTask(val images: List<BaseImage>, val chunkContext: ChunkContext, val messageStream: MessageStream, val messageManager: MessageManager2) : ImageSyncListener {

    override fun onStart() {

    }

    override fun onImageProgress(index: Int, time: Long, reason: String) {

    }

    override fun onImageFailed(index: Int, time: Long, reason: String?) {
        // Built but never used
        val failureInfo = { "reason=$reason, time=$time" }
    }

    override fun onImageRemoved(index: Int, key: String?, extra: String?) {
        val messageManager = messageManager
        // The index must be a valid position in images, or this throws before any message is
        // touched.
        val imageUuid = images[index].imageUuid
        val applyKey: (BaseImage) -> Unit = { it.uploadKey = key }

        for (upSync in chunkContext.upSyncRequest.messages) {
            val message = upSync.message ?: continue
            val feedImages = message.mixFeed()?.images
            if (feedImages.isNullOrEmpty()) continue

            for (image in feedImages) {
                if (image.imageUuid == imageUuid) {
                    // Sets uploadKey on every image in this feed that has the uuid, not only the
                    // first match, so the break below can stop after a single send for this
                    // message.
                    message.updateMixFeed { feed ->
                        feed.images?.filter { it.imageUuid == imageUuid }?.forEach(applyKey)
                    }
                    messageManager.sendUpdate(message, chunkContext)
                    break
                }
            }
        }

        val images = chunkContext.upSyncRequest.messages.mapNotNull {
            it.message?.mixFeed()?.images
        }.flatten()
        // Wait until every image of the request is done
        val notFailed = images.isNotEmpty() && images.any { !ImageFilter2.isDone(it) }

        // A request with no images at all also passes this check and goes straight on to close the
        // stream and finish the chunk.
        if (notFailed) return

        // The stream is closed before the final message updates and before the chunk-finished
        // report.
        messageStream.close()

        for (upSync in chunkContext.upSyncRequest.messages) {
            val message = upSync.message ?: continue
            messageManager.updateMessage(message, false, true)
        }
        messageManager.onChunkFinished(chunkContext)
    }

    override fun onComplete() {
    }
}
