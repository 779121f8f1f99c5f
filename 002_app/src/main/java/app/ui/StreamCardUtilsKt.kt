/*
 * Turns streaming media-card messages into UI models for the canvas features. Block helpers pick
 * the first image block or the first non-blank text block of a StreamCard. findImageAttachment
 * resolves an image block to an ImageInfo, first by uri among the message attachments and then, if
 * allowed, by the block's own url. buildSendImage and parseStreamingCard build a DmCanvasSendImage
 * from either a picture-card template or a freshly decoded contentPB. buildCardState reads the
 * cached card through AiCanvasMessageUtils, maps its status with mapStreamStatus and fills a
 * TaskCardItem, returning null when the status is not recognized.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.card.PictureCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentTypeComponent

/** 没有可用宽高时使用的卡片宽高比。 */
private const val DEFAULT_ASPECT_RATIO = 0.75f

/**
 * Returns the first block typed as image that also carries an image_stream_block; an image-typed
 * block without that content is skipped.
 */
fun StreamCard.findImageBlock(): ImageCard? =
    blocks.firstOrNull {
        it.type == StreamBlockType.STREAM_BLOCK_TYPE_IMAGE && it.content?.image_stream_block != null
    }

/**
 * 返回 [StreamCard.blocks] 中第一个文本不为空白的文本块。
 */
fun StreamCard.findTextBlock(): ImageCard? =
    blocks.firstOrNull {
        it.type == StreamBlockType.STREAM_BLOCK_TYPE_TEXT &&
            it.content?.text_stream_block?.text?.isNotBlank() == true
    }

/**
 * 从 metadata 的 kv 中抽取 sticker id / type，两者都必须是正数。
 */
fun Metadata?.parseStickerMetadata(): DmCanvasStickerMetadata? {
    val entries = this?.kv.orEmpty()
    // Only the first entry with each key counts, and a missing, non-numeric or non-positive value
    // rejects the whole result; for example, id "42" with type "0" gives null.
    val stickerId = entries
        .firstOrNull { it.key == "canvas.sticker_gen.sticker_id" }
        ?.value
        ?.toLongOrNull()
        ?.takeIf { it > 0 }
        ?: return null
    val stickerType = entries
        .firstOrNull { it.key == "canvas.sticker_gen.sticker_type" }
        ?.value
        ?.toIntOrNull()
        ?.takeIf { it > 0 }
        ?: return null
    return DmCanvasStickerMetadata(stickerId, stickerType)
}

/**
 * Dispatches on msgType: 1802 goes through the picture-card template, 2002 goes through
 * parseStreamingCard, and any other type yields null.
 */
fun ChatMessage2.buildSendImage(): DmCanvasSendImage? = when (msgType) {
    1802 -> {
        TemplateExtractor.extract(this, PictureCardTemplate::class.java)?.let { template ->
            PictureCardMapper.toImageInfo(this, template)?.let { info ->
                val userPromptComponent =
                    template.attachment?.takeIf {
                        it.type == AttachmentTypeComponent.ATTACHMENT_TYPE_GENERATE_USER_PROMPT
                    }
                DmCanvasSendImage(
                    imageResourceId = info.resourceId,
                    imageUrl = info.url,
                    decryptKey = info.decryptKey,
                    widthPx = info.widthPx,
                    heightPx = info.heightPx,
                    previewHintComponent = template.previewHintComponent,
                    attachmentComponent = userPromptComponent,
                    stickerMetadata = null,
                )
            }
        }
    }

    2002 -> parseStreamingCard()

    else -> null
}

fun ChatMessage2.parseStreamingCard(): DmCanvasSendImage? {
    // Decodes contentPB directly rather than through the parseMediaCard cache; a decode failure, a
    // missing image block or an unresolved attachment all end in null.
    val cardProto = runCatching { MediaCardProto.ADAPTER.decode(contentPB) }.getOrNull() ?: return null
    val imageCard = cardProto.streaming_card?.findImageBlock() ?: return null
    val imageBlock = imageCard.content?.image_stream_block ?: return null
    // FULL kind with URL fallback, so a block without a matching attachment can still be sent from
    // its own url.
    val info = imageBlock.findImageAttachment(
        attachments.orEmpty(),
        kind = ImageBlockKind.FULL,
        allowUrlFallback = true,
    ) ?: return null
    val userPromptComponent = cardProto.attachment
        ?.takeIf { it.type == AttachmentType.ATTACHMENT_TYPE_GENERATE_USER_PROMPT }
        ?.let { AttachmentComponentFactory.create(it) }
    return DmCanvasSendImage(
        imageResourceId = info.resourceId,
        imageUrl = info.url,
        decryptKey = info.decryptKey,
        widthPx = info.widthPx,
        heightPx = info.heightPx,
        previewHintComponent = cardProto.streaming_card?.preview_hint?.let { PreviewHintMapper.map(it) },
        attachmentComponent = userPromptComponent,
        stickerMetadata = imageCard.metadata.parseStickerMetadata(),
    )
}

fun ChatMessage2.buildCardState(): TaskCardItem? {
    val streamingCard = AiCanvasMessageUtils.getStreamingCard(this)
    // An unrecognized or absent stream status on a non-clarify message makes the whole item null.
    val status = mapStreamStatus(
        isClarify = CanvasMessageHelper.isClarifyMessage(this),
        streamStatus = streamingCard?.stream_status,
    ) ?: return null

    val imageCard = streamingCard?.findImageBlock()
    val imageBlock = imageCard?.content?.image_stream_block
    val hasImageBlock = imageBlock != null
    val scene = this.scene.orEmpty()
    val intentType = CanvasIntentMapper.fromWire(scene)
    val resultInfo = imageBlock?.findImageAttachment(
        attachments.orEmpty(),
        kind = ImageBlockKind.FULL,
        allowUrlFallback = true,
    )
    val previewInfo = imageBlock?.findImageAttachment(
        attachments.orEmpty(),
        kind = ImageBlockKind.PREVIEW,
        allowUrlFallback = false,
    )
    // 生成中 / 失败时只能用 image_stream_block 自带的 width/height 计算比例。
    val pendingWidthPx = imageBlock?.width ?: 0
    val pendingHeightPx = imageBlock?.height ?: 0
    // Example: a generating block of 1024×768 gives about 1.33, while a block without sizes gives
    // 0.75.
    val aspectRatio = when (status) {
        CardStatus.GENERATING,
        CardStatus.FAILURE,
            ->
            aspectRatioOf(pendingWidthPx, pendingHeightPx)

        CardStatus.SUCCESS -> {
            // 成功时只认 attachments 中按 uri 匹配到的原图尺寸。
            val resultUri = imageBlock?.uri.orEmpty()
            // Unlike resultInfo, this takes only the attachment's own size with no block fallback,
            // so a matched attachment with zero width, or no match at all, gives 0.75.
            val successInfo = if (resultUri.isNotEmpty()) {
                ImageAttachmentFinder.findByUri(attachments.orEmpty(), ImageBlockKind.FULL, resultUri)
            } else {
                null
            }
            aspectRatioOf(successInfo?.widthPx ?: 0, successInfo?.heightPx ?: 0)
        }

        CardStatus.CLARIFY -> DEFAULT_ASPECT_RATIO
    }
        .let { original ->
            // 剧情设定场景固定使用默认比例。
            if (CanvasIntentMapper.fromWire(scene) == IntentType.GENERATE_STORY) {
                DEFAULT_ASPECT_RATIO
            } else {
                original
            }
        }

    val uuid = this.uuid
    val resultText = streamingCard?.findTextBlock()?.content?.text_stream_block?.text.orEmpty()
    // 优先使用 image_stream_block 里的生成开始时间，拿不到再用消息创建时间。
    val generateStartTimeMs = imageBlock?.generate_info?.generate_start_time_ms
        ?.takeIf { it > 0L }
        ?: createdAt
    val estimatedCostMs = imageBlock?.generate_info?.estimated_cost_ms ?: 0L
    val imageUrl = resultInfo?.imageUrl() ?: ""
    val imageResourceId = resultInfo?.resourceId ?: ""
    // The preview uses PREVIEW kind without URL fallback, so it stays empty unless an attachment
    // matches the block uri.
    val previewImageUrl = previewInfo?.previewUrl() ?: ""
    val previewImageResourceId = previewInfo?.resourceId ?: ""
    // resultInfo's width already falls back to the block's, so the second elvis matters only when
    // no result image was found at all.
    val finalWidthPx = resultInfo?.widthPx ?: imageBlock?.width ?: 0
    val finalHeightPx = resultInfo?.heightPx ?: imageBlock?.height ?: 0
    val needsWatermark = intentType.needsWatermark
    // promptLabel and bodyText both come from the first non-blank text block.
    val bodyText = streamingCard?.findTextBlock()?.content?.text_stream_block?.text.orEmpty()
    val retryable = streamingCard?.retryable == true
    // Example: answer blocks with texts "A" and " " plus markdown "B" join to "A\nB"; text wins
    // over markdown within one block, and blank or content-less blocks are dropped.
    val clarifyOptions = streamingCard
        ?.blocks
        ?.filter { it.reply_type == StreamReplyType.STREAM_REPLY_TYPE_ANSWER }
        ?.mapNotNull { block ->
            val content = block.content ?: return@mapNotNull null
            (content.text_stream_block?.text
                ?: content.markdown_stream_block?.text
                ?: return@mapNotNull null)
                .takeIf(String::isNotBlank)
        }
        .orEmpty()
        .joinToString(separator = "\n")
    // 文本块的 metadata 标记了 thinking 子状态
    val isThinking = streamingCard
        ?.findTextBlock()
        ?.metadata
        ?.kv
        ?.any { it.key == "canvas.sub_status" && it.value == "thinking" } == true
    // persistentExtra 中持久化的生成任务 id，缺失或空白时为空串。
    val cachedGenerateTaskId = this.persistentExtra
        ?.takeIf { it.size > 0 }
        ?.let { runCatching { ExtensionProto.ADAPTER.decode(it.toByteArray()) }.getOrNull() }
        ?.canvas_info
        ?.generate_task_id
        ?.takeIf { it.isNotBlank() }
        .orEmpty()
    // Sticker metadata comes from the image block's metadata, so kv entries on text blocks are not
    // consulted.
    val stickerMetadata = imageCard?.metadata.parseStickerMetadata()

    return TaskCardItem(
        messageId = uuid ?: "",
        status = status,
        promptLabel = resultText,
        generateStartTimeMs = generateStartTimeMs,
        estimatedCostMs = estimatedCostMs,
        imageUrl = imageUrl,
        imageResourceId = imageResourceId,
        previewImageUrl = previewImageUrl,
        previewImageResourceId = previewImageResourceId,
        widthPx = finalWidthPx,
        heightPx = finalHeightPx,
        aspectRatio = aspectRatio,
        needsWatermark = needsWatermark,
        bodyText = bodyText,
        hasImageBlock = hasImageBlock,
        retryable = retryable,
        clarifyOptions = clarifyOptions,
        isThinking = isThinking,
        scene = scene,
        cachedGenerateTaskId = cachedGenerateTaskId,
        stickerMetadata = stickerMetadata,
        rawMessage = this,
    )
}

/** 宽高都为正时返回宽高比，否则返回默认比例。 */
private fun aspectRatioOf(widthPx: Int, heightPx: Int): Float =
    if (widthPx > 0 && heightPx > 0) {
        // Example: 1024 × 768 gives about 1.333.
        widthPx.toFloat() / heightPx
    } else {
        DEFAULT_ASPECT_RATIO
    }

/**
 * 把原始 StreamStatus 映射到 [CardStatus]。
 * @return 无法识别的状态返回 null（调用方跳过该消息）
 */
fun mapStreamStatus(
    isClarify: Boolean,
    streamStatus: StreamStatus?,
): CardStatus? = when {
    // Clarify wins over any stream status; START and WAIT both count as generating, ERROR and
    // INTERRUPT as failure, and a null status falls through to else.
    isClarify -> CardStatus.CLARIFY
    streamStatus == StreamStatus.STREAM_STATUS_START ||
        streamStatus == StreamStatus.STREAM_STATUS_WAIT,
        -> CardStatus.GENERATING

    streamStatus == StreamStatus.STREAM_STATUS_FINISH -> CardStatus.SUCCESS
    streamStatus == StreamStatus.STREAM_STATUS_ERROR ||
        streamStatus == StreamStatus.STREAM_STATUS_INTERRUPT,
        -> CardStatus.FAILURE

    else -> null
}

fun ImageStreamBlock.findImageAttachment(
    attachments: List<Attachment>,
    kind: ImageBlockKind,
    allowUrlFallback: Boolean,
): ImageInfo? {
    val resolvedUri = uri.orEmpty()
    if (resolvedUri.isNotEmpty()) {
        // A uri match keeps the attachment's values but fills gaps from the block: its non-empty
        // decrypt_key when the attachment has none, and its width or height when the attachment's
        // value is not positive, e.g. attachment width 0 with block width 1024 gives 1024.
        ImageAttachmentFinder.findByUri(attachments, kind, resolvedUri)?.let { info ->
            return info.copy(
                decryptKey = info.decryptKey ?: decrypt_key?.takeIf { key -> key.isNotEmpty() },
                widthPx = info.widthPx.takeIf { it > 0 } ?: width ?: 0,
                heightPx = info.heightPx.takeIf { it > 0 } ?: height ?: 0,
            )
        }
    }
    // Callers that pass false get null whenever the uri finds nothing.
    if (!allowUrlFallback) return null
    // The fallback uses the first non-blank url; resourceId keeps the raw uri, which may be empty,
    // and the source is tagged block_image.
    val fallbackUrl = url.firstOrNull { it.isNotBlank() } ?: return null
    return ImageInfo(
        resourceId = uri.orEmpty(),
        url = fallbackUrl,
        decryptKey = decrypt_key?.takeIf { it.isNotEmpty() },
        widthPx = width ?: 0,
        heightPx = height ?: 0,
        source = "block_image",
    )
}
