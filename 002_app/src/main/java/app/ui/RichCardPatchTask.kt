/*
 * A send step that checks a message's images before saving it. It aborts when any attachment is
 * still local-only. Otherwise it rewrites the image blocks of the message's rich media card so
 * they reference attachment URIs and secret keys. Content that fails to decode, or that has no
 * rich card, is written back unchanged. The patched bytes are stored on the message, and the
 * message is saved through the conversation core.
 */
package app.ui

import okio.ByteString

class RichCardPatchTask(
    private val conversation: ChatConversation,
    private val uploadTracker: UploadTracker,
    private val conversationType: Int,
) : SendStep("canvas-patch-rich-card") {

    override suspend fun execute(renderer: ChatListRenderer): StoryResult {
        // A missing message aborts the step with code -1051.
        val message = renderer.message
            ?: return StoryAbort(SdkError(-1051, "message null", null, null))

        // Restoration runs before the local-only count, so attachments it restores can affect
        // whether the step aborts.
        uploadTracker.restorePreuploaded(message.attachments)
        val attachments = message.attachments ?: emptyList()
        val pendingCount = attachments.count { it.isLocalOnly }
        // Any local-only attachment aborts the whole step. It first reports an upload failure,
        // drops local paths and empties the pending upload set, then returns code -1053 with the
        // count.
        if (pendingCount > 0) {
            CanvasPreuploadTracker.reportImageUploadPerf(
                "imsdk_pending_upload",
                "local",
                "fail",
                0L,
                conversationType,
                "card_patch_failed",
            )
            // Only attachments that have a non-blank uri lose their localPath.
            message.attachments?.forEach {
                val local = it.uri
                if (!local.isNullOrBlank()) {
                    it.localPath = null
                }
            }
            uploadTracker.pendingUploads.clear()
            return StoryAbort(SdkError(-1053, "canvas pending image upload incomplete: $pendingCount", null, null))
        }

        // A null contentPB stays null and is stored back as null.
        val contentPb = message.contentPB?.let { raw ->
            val card = runCatching { MediaCardProto.ADAPTER.decode(raw) }.getOrNull()
            if (card == null) {
                raw
            } else {
                val richCard = card.user_rich_media_card
                if (richCard == null) {
                    raw
                } else {
                    // URIs of attachments not yet mapped to a block, consumed in order by image blocks without an id or URL
                    val queue = ArrayDeque(
                        attachments
                            .filterIndexed { index, _ -> !uploadTracker.originalUris.containsKey(index) }
                            .mapNotNull { it.uri.takeIf { uri -> !uri.isNullOrBlank() } }
                    )
                    // Non-image blocks and image blocks without image info pass through unchanged.
                    // Example: with the queue holding [a, c], the first block lacking both an id
                    // and URLs gets a, the second gets c, and a third keeps its original form.
                    val patchedBlocks = richCard.blocks.map { block ->
                        val imageBlock = block.content?.image_block?.image
                        if (block.type != RichMediaBlockType.RichMediaBlockTypeImage || imageBlock == null) {
                            return@map block
                        }
                        val blockImageId = imageBlock.image_id
                        if (!blockImageId.isNullOrBlank()) {
                            // The key comes from the first attachment whose uri equals the id.
                            // With no match it is null, and rebuildImageBlock falls back to the
                            // block's own decrypt_key.
                            val attachment = attachments.firstOrNull { it.uri == blockImageId }
                            rebuildImageBlock(block, blockImageId, imageBlock, attachment?.secretKey)
                        } else {
                            val urlList = imageBlock.url_list
                            // A block that already has any non-blank URL is kept and does not
                            // consume a queued URI.
                            val hasUrls = urlList.any { it.isNotBlank() }
                            if (hasUrls) {
                                block
                            } else {
                                val fallbackUri = queue.removeFirstOrNull()
                                if (fallbackUri == null) block else {
                                    val matched = attachments.firstOrNull { it.uri == fallbackUri }
                                    rebuildImageBlock(block, fallbackUri, imageBlock, matched?.secretKey)
                                }
                            }
                        }
                    }
                    val patchedCard = richCard.newBuilder().apply {
                        blocks = patchedBlocks
                    }.build()
                    val patchedMediaCard = card.newBuilder().apply {
                        user_rich_media_card = patchedCard
                    }.build()
                    // The patched card is re-encoded and wrapped as a ByteString to replace the
                    // original bytes.
                    ByteString.of(*MediaCardProto.ADAPTER.encode(patchedMediaCard))
                }
            }
        }
        message.contentPB = contentPb
        message.attachments = message.attachments
        MessageSaver.save(conversation.core(), message)
        return StoryResult.Success
    }

    companion object {
        @JvmStatic
        fun rebuildImageBlock(
            block: RichMediaBlock,
            uri: String,
            imageInfo: ImageInfo4,
            secretKey: String?,
        ): RichMediaBlock {
            // The image is built from a fresh builder. Only image_id, a non-empty url_list, a
            // non-null resolution and a non-blank key are set on it.
            val updatedImage = ImageInfo4Builder().apply {
                image_id = uri
                if (imageInfo.url_list.isNotEmpty()) {
                    url_list = imageInfo.url_list
                }
                if (imageInfo.resolution != null) {
                    resolution = imageInfo.resolution
                }
                // A non-blank secretKey takes priority over the block's existing decrypt_key. When
                // both are blank or null, decrypt_key stays unset.
                val fallbackKey = secretKey?.takeIf { it.isNotBlank() } ?: imageInfo.decrypt_key
                if (!fallbackKey.isNullOrBlank()) {
                    decrypt_key = fallbackKey
                }
            }.build()
            // When content or image_block is missing, an empty builder is used, so the result
            // always carries image content.
            val updatedContent = (block.content?.newBuilder() ?: RichMediaContentBuilder()).apply {
                image_block = (block.content?.image_block?.newBuilder() ?: ImageContentBuilder()).apply {
                    image = updatedImage
                }.build()
            }.build()
            return block.newBuilder().apply {
                content = updatedContent
                // The type is copied explicitly, so the rebuilt block keeps the original block
                // type.
                type = block.type
            }.build()
        }
    }
}
