/*
 * Converts chat protocol messages into content blocks and flattens blocks into a one-line preview
 * text. toContentBlocks keeps only text, image and cameo blocks and points each image at a usable
 * URL. summarize joins the blocks through ContentBlockTextFormatter. isRichTextCard checks both
 * the protocol type and the card type.
 */
package app.ui

import com.ss.android.ugc.tools.chat.data.ContentBlock
import com.ss.android.ugc.tools.chat.data.ImageBlock

fun summarize(blocks: List<ContentBlock>): String {
    val formatter = ContentBlockTextFormatter()
    // Blocks are concatenated with no separator, so text "hi" followed by an image yields "hi"
    // directly followed by the image placeholder.
    val result = blocks.joinToString(separator = "", transform = formatter)
    // An empty list, or blocks that all format to empty text, fall back to a fixed label.
    return result.ifEmpty { "Unknown Message" }
}

fun toContentBlocks(protocol: AigcProtocol): List<ContentBlock> {
    // A missing card or block list yields an empty result.
    val rawBlocks = protocol.card?.richTextCardContent?.blocks.orEmpty()
    val validBlocks = rawBlocks.filter { block ->
        block.contentType == ContentBlockType.TEXT.type ||
            block.contentType == ContentBlockType.IMAGE.type ||
            block.contentType == ContentBlockType.CAMEO.type
    }
    // Only attachments whose displayType is "preview" can supply a replacement image URL, matched
    // by their uri against the block's imageId.
    val attachments = protocol.message.attachments.orEmpty().filter { it.displayType == "preview" }

    return validBlocks.map { block ->
        val image = block.image
        if (block.contentType == ContentBlockType.IMAGE.type && image != null) {
            val attachmentUrl = image.imageId?.let { id ->
                attachments.firstOrNull { it.uri == id }
            }?.mediaUrlStruct?.url_list?.firstOrNull()

            val originalUrlList = image.urlList
            val originalUrl = originalUrlList?.firstOrNull()

            // Prefer the local file when it still exists, else the preview attachment's URL
            val urlList = if (originalUrlList != null && !originalUrl.isNullOrEmpty() && LocalFile(originalUrl).exists()) {
                image.urlList
            } else if (!attachmentUrl.isNullOrEmpty()) {
                listOf(attachmentUrl)
            } else {
                image.urlList
            }
            // A new ImageBlock and ContentBlock are built with every field copied except urlList,
            // so the input blocks are not modified.
            val newImage = ImageBlock(
                image.imageId,
                urlList,
                image.displayName,
                image.resolution,
                image.fallbackIconType,
                image.author,
                image.index,
                image.features,
                image.assetId,
                image.livePhotoType,
            )
            ContentBlock(
                block.contentType,
                block.text,
                newImage,
                block.video,
                block.reasoningContent,
                block.dynamicDisplayData,
                block.isAigc,
            )
        } else {
            block
        }
    }
}

fun isRichTextCard(protocol: AigcProtocol): Boolean {
    return protocol.protocolType == 2001 &&
        protocol.card?.cardType == CardType.RICH_TEXT.type
}

internal class ContentBlockTextFormatter : (ContentBlock) -> CharSequence {
    override fun invoke(block: ContentBlock): CharSequence {
        return when (block.contentType) {
            ContentBlockType.TEXT.type -> block.text?.trim().orEmpty()
            ContentBlockType.IMAGE.type -> "[图片]"
            // Cameo text is trimmed and appended to the placeholder, and null or blank text gives
            // the bare placeholder.
            ContentBlockType.CAMEO.type -> block.text?.trim()?.let { if (it.isEmpty()) "[角色]" else "[角色]$it" } ?: "[角色]"
            else -> ""
        }
    }
}
