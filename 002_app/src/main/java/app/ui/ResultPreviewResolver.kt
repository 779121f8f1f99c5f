/*
 * Turns a chat message into the canvas result preview input and message reference, or null when it
 * can't be shown. resolve branches on message type: template messages map a picture card to an
 * image, prefer the message's local path, and look up a thumbnail fallback only when no local file
 * is set; custom messages read the image from a streaming card's image stream block. The shared
 * tail rejects blank image urls, applies a show rule, then builds the prompt from resolveInputs,
 * which can rebind sourceless prompt images against the prompt message found by sequence number.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasMessageRef
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasResultPreviewInput
import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate

internal object ResultPreviewResolver {
    private const val TAG = "ResultPreviewResolver"
    /**
     * Message type codes handled by resolve; any other type is logged and yields null.
     */
    private const val MSG_TYPE_TEMPLATE = 1802
    private const val MSG_TYPE_CUSTOM = 2002

    fun resolve(bag: ChatMessage2, isStart: Boolean): Resolved? {
        val resolved = when (bag.msgType) {
            MSG_TYPE_TEMPLATE -> {
                val tpl = TemplateExtractor.extract(
                    bag = bag,
                    templateClass = PictureCardTemplate::class.java
                ) ?: return null
                var image = PictureCardMapper.toImageInfo(bag, tpl) ?: return null
                val bagLocalPath = LocalPathUtils.getLocalPath(bag)
                // A local path that differs from the current display url replaces both rawUrl and
                // localPath, so displayUrl returns that path afterwards.
                if (bagLocalPath != null && bagLocalPath != image.displayUrl()) {
                    image = image.copy(
                        rawUrl = bagLocalPath,
                        localPath = bagLocalPath,
                        source = "local"
                    )
                }
                // The fallback only ever fills previewUrl and never replaces the main image; with
                // a local file present there is no preview.
                val apiPreviewFallback = if (image.localPath.isNullOrBlank()) {
                    resolveApiPreviewFallback(bag, tpl)
                } else {
                    null
                }
                ResolvedMessage(
                    image = image,
                    previewUrl = apiPreviewFallback?.displayUrl(),
                    msgType = bag.msgType,
                    scene = bag.scene,
                    inputs = resolveInputs(bag)
                )
            }

            MSG_TYPE_CUSTOM -> {
                val component = StreamingCardHelper.getStreamingCard(bag) ?: return null
                val detailBlock = ImageStreamResolver.findImageBlock(component) ?: return null
                val detailCard = detailBlock.content?.image_stream_block ?: return null
                // Detail image is read at full quality with fallback on; a missing block, card or
                // attachment ends resolution with null.
                val image = ImageStreamResolver.findImageAttachment(
                    imageStreamBlock = detailCard,
                    attachments = bag.attachments ?: emptyList(),
                    quality = ImageQuality.FULL,
                    fallback = true
                ) ?: return null
                // The same image block lookup is repeated, but the attachment is taken at preview
                // quality with fallback off, so previewImage may stay null while the main image
                // exists.
                val previewCard = ImageStreamResolver.findImageBlock(component)?.content?.image_stream_block
                val previewImage = previewCard?.let { card ->
                    ImageStreamResolver.findImageAttachment(
                        imageStreamBlock = card,
                        attachments = bag.attachments ?: emptyList(),
                        quality = ImageQuality.PREVIEW,
                        fallback = false
                    )
                }
                ResolvedMessage(
                    image = image,
                    previewUrl = previewImage?.displayUrl(),
                    msgType = bag.msgType,
                    scene = bag.scene,
                    inputs = resolveInputs(bag)
                )
            }

            else -> {
                CanvasLogger.log(TAG, "unsupported msgType=${bag.msgType}")
                return null
            }
        }
        // A blank display url drops the whole message, even when a preview url exists.
        val imageUrl = resolved.image.displayUrl()
        if (imageUrl.isBlank()) {
            return null
        }
        // The preview is kept only if it is non-blank and differs from the main url; for example,
        // a preview equal to the image url becomes an empty string in the input.
        val previewImageUrl = resolved.previewUrl
            ?.takeIf { it.isNotBlank() }
            ?.takeIf { it != imageUrl }

        // Template messages always show; custom messages show only at start or when the scene
        // matches the image or story generation intent.
        val shouldShow = when (resolved.msgType) {
            MSG_TYPE_TEMPLATE -> true
            MSG_TYPE_CUSTOM -> isStart || resolved.scene == IntentType.GENERATE_IMAGE.wire || resolved.scene == IntentType.GENERATE_STORY.wire
            else -> false
        }
        if (!shouldShow) {
            return null
        }
        val promptBundle = PromptBuilder.buildPrompt(resolved.inputs)
        // The flag after imageUrl is true when any prompt inputs were found, and the source image
        // is mapped with a flag that is true for every non-template message.
        val result = Resolved(
            resultPreviewInput = AiCanvasResultPreviewInput(
                imageUrl,
                resolved.inputs.isNotEmpty(),
                promptBundle.text,
                promptBundle.mentions,
                promptBundle.promptImages,
                resolved.image.widthPx,
                resolved.image.heightPx,
                false,
                previewImageUrl.orEmpty()
            ),
            messageRef = AiCanvasMessageRef(
                bag.msgId,
                bag.uuid.orEmpty(),
                bag.msgType.toLong(),
                bag.scene,
                SourceImageMapper.toSourceImage(resolved.image, resolved.msgType != MSG_TYPE_TEMPLATE)
            )
        )
        return result
    }

    /**
     * Reads prompt inputs from the message's content proto and, when needed, repairs image inputs
     * using the earlier prompt message.
     */
    fun resolveInputs(bag: ChatMessage2): List<AiCanvasInput> {
        val contentProto = StreamingCardHelper.getContentProto(bag)
        // Only a user prompt generation attachment supplies prompt content; any other attachment
        // gives an empty input list.
        val promptContent =
            contentProto?.attachment?.takeIf { it.type == AttachmentType.ATTACHMENT_TYPE_GENERATE_USER_PROMPT }
                ?.generate_user_prompt
        val protoInputs = promptContent?.user_rich_media_card?.let { card ->
            RichMediaCardCodec.blocksToInputs(card, false).let { blocks ->
                if (blocks.isEmpty()) {
                    blocks
                } else {
                    RichMediaCardCodec.bindImages(blocks, bag.attachments ?: emptyList(), MediaBlockType.PROMPT)
                }
            }
        } ?: emptyList()
        // Only images that carry a uri but no usable url or local path need the source prompt message.
        val needsFallback = protoInputs.any { it is AiCanvasInput.Image && !hasSource(it) && !it.uri.isNullOrBlank() }
        if (!needsFallback) {
            return protoInputs
        }
        // A missing, non-numeric or non-positive seq keeps the proto inputs unchanged.
        val msgSeq = CanvasMessageHelper.getMeta(bag).seq?.toLongOrNull()?.takeIf { it > 0L }
            ?: return protoInputs
        // Lookup errors are logged and swallowed; a null repository or no message at that seq also
        // falls back to protoInputs.
        val promptMessage = runCatching {
            ServiceLocator.get(MessageRepository.Companion)?.getMessageBySeq(msgSeq)
        }.onFailure {
            CanvasLogger.log(TAG, "query prompt source message failed: ${it.message}")
        }.getOrNull() ?: return protoInputs
        val promptInputs = RichMediaCardCodec.bindImages(
            blocks = protoInputs,
            attachments = promptMessage.attachments ?: emptyList(),
            sceneType = MediaBlockType.PROMPT
        )
        // The merge below pairs entries by index, so a size mismatch keeps the original inputs.
        if (protoInputs.size != promptInputs.size) {
            return protoInputs
        }
        // Images that already have a url or local path stay as they are; every other entry,
        // including non-image inputs, takes the rebound entry at the same index.
        return protoInputs.mapIndexed { index, input ->
            if (input is AiCanvasInput.Image && hasSource(input)) {
                input
            } else {
                promptInputs[index]
            }
        }
    }

    /**
     * Builds a preview image for a template message from a preview-quality attachment or, failing
     * that, from the thumbnail urls; null when neither exists.
     */
    private fun resolveApiPreviewFallback(
        bag: ChatMessage2,
        tpl: PictureCardTemplate
    ): AiCanvasResolvedImage? {
        val thumbnailComponent = tpl.thumbnailComponent
        val imageComponent = tpl.imageComponent
        // Prefers the request query id, then the image component id; null when both are blank,
        // which skips the id-based search.
        val resourceId = tpl.baseRequestComponent.queryData.resourceID.takeIf {
            it.isNotBlank()
        } ?: imageComponent.id?.takeIf { it.isNotBlank() }
        val secretKey = thumbnailComponent.decryptKey?.takeIf { it.isNotBlank() }
        // Dimensions come from the thumbnail resolution, then the image resolution, else 0.
        val widthPx = thumbnailComponent.resolution?.width
            ?: imageComponent.resolution?.width
            ?: 0
        val heightPx = thumbnailComponent.resolution?.height
            ?: imageComponent.resolution?.height
            ?: 0
        // Look up by resource id first, then take any preview attachment.
        val previewAttachment = resourceId?.let {
            ImageAttachmentFinder.findAttachment(
                attachments = bag.attachments ?: emptyList(),
                quality = ImageQuality.PREVIEW,
                resourceId = it
            )
        } ?: ImageAttachmentFinder.findAttachment(
            attachments = bag.attachments ?: emptyList(),
            quality = ImageQuality.PREVIEW,
            resourceId = null
        )
        // A found attachment is patched: a blank resourceId, null secret key or non-positive size
        // is filled from the template values; otherwise the first non-blank thumbnail url becomes
        // an image tagged content_thumbnail.
        return previewAttachment?.copy(
                resourceId = previewAttachment.resourceId.takeIf { it.isNotBlank() } ?: resourceId.orEmpty(),
                secretKey = previewAttachment.secretKey ?: secretKey,
                widthPx = previewAttachment.widthPx.takeIf { it > 0 } ?: widthPx,
                heightPx = previewAttachment.heightPx.takeIf { it > 0 } ?: heightPx
            ) ?: thumbnailComponent.urls
            .firstOrNull { it.isNotBlank() }
            ?.let { previewUrl ->
                AiCanvasResolvedImage(
                    resourceId = resourceId.orEmpty(),
                    rawUrl = previewUrl,
                    secretKey = secretKey,
                    widthPx = widthPx,
                    heightPx = heightPx,
                    source = "content_thumbnail"
                )
            }
    }

    fun hasSource(
        image: AiCanvasInput.Image
    ): Boolean {
        // A uri alone doesn't count as a source; only a non-blank url or local path does.
        return !image.url.isNullOrBlank() || !image.localPath.isNullOrBlank()
    }
}
