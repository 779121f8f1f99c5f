/*
 * Builds text, image and mention rich-media blocks through nested block, content and payload
 * builders, and finds selected image references by key. For image blocks it turns an optional
 * canvas image into image info and merges sticker entries into the caller's metadata. The methods
 * keep no state, so call order does not matter.
 */
package app.ui

import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput

internal object CardBlockFactory {
    @JvmStatic
    fun buildTextBlock(text: String): RichMediaBlock {
        return RichMediaBlockBuilder().apply {
            type = RichMediaBlockType.RichMediaBlockTypeText
            content = MediaContentBuilder().apply {
                this.text = TextContentBuilder().apply {
                    this.text = text
                }.build()
            }.build()
        }.build()
    }

    /**
     * Works even when image is null: the id list is then empty, the source key, resolution and
     * secret key are null, and the caller's metadata passes through unchanged.
     */
    @JvmStatic
    fun buildImageBlock(image: AiCanvasInput.Image?, metadata: CommonMetadata?): RichMediaBlock {
        // Holds zero or one id. The URL is cut before any "%%secretKey=" marker before its key is
        // derived, and a null image or URL leaves the list empty.
        val imageId = listOfNotNull(
            if (image != null) image.url?.substringBefore("%%secretKey=").sourceKeyOf() else null
        )
        val sourceKey = if (image != null) image.uri.sourceKeyOf() else null
        // Resolution is dropped only when both sides are non-positive; for example, width 0 and
        // height 720 still gives a 0x720 resolution.
        val resolution = if (image == null || (image.widthPx <= 0 && image.heightPx <= 0)) {
            null
        } else {
            ResolutionBuilder().apply {
                width = image.widthPx
                height = image.heightPx
            }.build()
        }
        val imageInfo = ImageInfoFactory.createImageInfo(
            imageId = imageId,
            urlRaw = sourceKey,
            resolution = resolution,
            secretKey = image?.secretKey
        )
        val stickerId = image?.stickerId
        val stickerType = image?.stickerType
        val stickerMetadata = listOfNotNull(
            stickerId?.let { MetadataEntity(key = "canvas.sticker_gen.sticker_id", value = it.toString()) },
            stickerType?.let { MetadataEntity(key = "canvas.sticker_gen.sticker_type", value = it.toString()) }
        ).takeIf { it.isNotEmpty() }
            ?.let { CommonMetadata(kv = it) }
        val finalMetadata = stickerMetadata?.let { sticker ->
            // 合并时剔除本次会被 sticker 覆盖的 key
            val overriddenKeys = sticker.kv.map { it.key }.toSet()
            // Sticker entries go last, so caller kv [foo=a, canvas.sticker_gen.sticker_id=1] with
            // stickerId 5 becomes [foo=a, canvas.sticker_gen.sticker_id=5].
            val mergedEntries =
                (metadata?.kv?.filter { it.key !in overriddenKeys } ?: emptyList()) + sticker.kv
            // Existing metadata is rebuilt from its own builder, so its other fields carry over;
            // without caller metadata, a new instance holds only the merged list.
            metadata?.newBuilder()?.apply {
                entries = mergedEntries
            }?.build() ?: CommonMetadata(kv = mergedEntries)
        } ?: metadata
        // The image id is logged only as its length and hash, never as the raw value.
        CanvasLogger.d(
            "CanvasRemixSticker",
            "build image block: stickerId=$stickerId, stickerType=$stickerType, metadataWritten=${finalMetadata != null}, imageId=${imageInfo.image_id?.takeIf { it.isNotBlank() }?.let { "present(len=${it.length},hash=${it.hashCode()})" } ?: "empty"}, urlCount=${imageInfo.url_list.size}, resolution=${imageInfo.resolution?.width}x${imageInfo.resolution?.height}"
        )
        return RichMediaBlockBuilder().apply {
            type = RichMediaBlockType.RichMediaBlockTypeImage
            content = MediaContentBuilder().apply {
                this.image = ImageContentBuilder().apply {
                    this.imageInfo = imageInfo
                }.build()
            }.build()
            finalMetadata?.let { this.metadata = it }
        }.build()
    }

    /**
     * The first matching image wins, and the method returns null when no selected reference
     * matches.
     */
    @JvmStatic
    fun findImageByKey(key: String, state: ComposerState): AiCanvasInput.Image? {
        return state.selectedReferences
            .filterIsInstance<AiCanvasInput.Image>()
            .firstOrNull { image -> image.keyOf() == key }
    }

    /**
     * An empty avatarUrl gives a mention with no avatar, and a userId that does not parse as a
     * Long becomes 0.
     */
    @JvmStatic
    fun buildMentionBlock(userId: String, name: String, avatarUrl: String): RichMediaBlock {
        val avatar = if (avatarUrl.isNotEmpty()) {
            ImageInfoFactory.createImageInfo(listOfNotNull(avatarUrl), null, null, null)
        } else {
            null
        }
        return RichMediaBlockBuilder().apply {
            type = RichMediaBlockType.RichMediaBlockTypeMention
            content = MediaContentBuilder().apply {
                this.mention = MentionBuilder().apply {
                    this.userId = userId.toLongOrNull() ?: 0L
                    this.name = name
                    this.avatar = avatar
                    this.mentionType = MentionType.MentionTypeSA
                }.build()
            }.build()
        }.build()
    }
}
