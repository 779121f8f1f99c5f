/*
 * Turns remix input into an IM native card template. Uploaded image results are paired by position
 * with the remix's input images. Each input block becomes an image, cameo or text content block.
 * An optional send context is attached, and the rich-text card is serialized to JSON for the
 * template.
 */
package app.ui

import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult
import com.ss.android.ugc.aweme.im.message.template.card.BusinessNativeCardTemplate
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent
import com.ss.android.ugc.aweme.im.message.template.component.QueryDataComponent
import com.ss.android.ugc.tools.IAIRemixImageUploadStep
import com.ss.android.ugc.tools.chat.data.ContentBlock
import com.ss.android.ugc.tools.chat.data.DynamicDisplayData
import com.ss.android.ugc.tools.chat.data.FaceClientFeature
import com.ss.android.ugc.tools.chat.data.IcAigcCommonMessageCard
import com.ss.android.ugc.tools.chat.data.ImageBlock
import com.ss.android.ugc.tools.chat.data.ImageFeatures
import com.ss.android.ugc.tools.chat.data.MessageContext
import com.ss.android.ugc.tools.chat.data.Resolution
import com.ss.android.ugc.tools.chat.data.RichTextCardContent
import com.ss.android.ugc.tools.chat.data.SendInfo

class AIRemixCardBuilder(
    val remixData: AIRemixSendData,
    val step: IAIRemixImageUploadStep,
    val messageContent: MessageContent,
    val extraParams: Map<String, String>,
) {
    /**
     * uploadResults is matched by index to remixData.getInputImages(), so it must follow the order
     * of the image blocks in inputBlocks. A shorter list or a null entry leaves that image's
     * content uri null.
     */
    fun buildCardTemplate(uploadResults: List<DMUploadImageResult?>): BusinessNativeCardTemplate {
        // With no upload results the map stays empty, so every image block's content lookup below
        // yields null.
        val uriMap = if (uploadResults.isEmpty()) {
            emptyMap()
        } else {
            val images = remixData.getInputImages()
            buildMap {
                images.forEachIndexed { index, image ->
                    val uri = uploadResults.getOrNull(index)?.decryptData?.uri
                    // Keys are image paths, so images sharing a path collapse to one entry and the
                    // later index wins. For example, images [a, b, a] with results [u0, u1, u2]
                    // give a to u2 and b to u1.
                    put(image.path, uri)
                }
            }
        }

        // Order counts image blocks only, not all input blocks
        var imageOrder = 0
        val contentBlocks = buildList {
            remixData.inputBlocks.forEach { block ->
                when (block.type) {
                    "image" -> {
                        // An image block without inputImage is skipped and doesn't advance
                        // imageOrder. The same blocks are filtered out by getInputImages, which
                        // keeps this loop aligned with uriMap.
                        val image = block.inputImage ?: return@forEach
                        add(
                            ContentBlock(
                                type = ContentType.IMAGE.type,
                                imageBlock = ImageBlock(
                                    content = uriMap[image.path],
                                    originUrlList = listOf(image.path),
                                    originUri = "",
                                    resolution = Resolution(width = image.width, height = image.height),
                                    order = imageOrder,
                                    imageFeatures = image.hasFace?.let { ImageFeatures(FaceClientFeature(hasFace = it)) },
                                ),
                            ),
                        )
                        // Only added images advance the counter. For example, blocks [text, image,
                        // mention, image] give orders 0 and 1.
                        imageOrder++
                    }

                    "mention" -> {
                        val user = block.userItem ?: return@forEach
                        // A mention is dropped unless its user has a cameoId, which then serves as
                        // both the block content and the display id.
                        val cameoId = user.cameoId ?: return@forEach
                        add(
                            ContentBlock(
                                type = ContentType.CAMEO.type,
                                content = cameoId,
                                dynamicDisplayData = DynamicDisplayData(
                                    cameoId = cameoId,
                                    name = block.userItem?.name,
                                ),
                            ),
                        )
                    }

                    else -> {
                        // Every other type, including plain text, becomes a text block carrying
                        // the block's raw content.
                        add(
                            ContentBlock(
                                type = ContentType.TEXT.type,
                                content = block.content,
                            ),
                        )
                    }
                }
            }
        }

        val sendScenario = remixData.sendScenario
        val cameoTaskId = remixData.cameoTaskId
        // The context is omitted only when both values are null or empty. Otherwise an empty value
        // is sent as null. For example, sendScenario "" with cameoTaskId "t1" gives SendInfo(null,
        // "t1").
        val messageContext = if (
            sendScenario.isNullOrEmpty() && cameoTaskId.isNullOrEmpty()
        ) {
            null
        } else {
            MessageContext(
                sendInfo = SendInfo(
                    sendScenario = sendScenario?.takeIf { it.isNotEmpty() },
                    cameoTaskId = cameoTaskId?.takeIf { it.isNotEmpty() },
                ),
            )
        }

        // The card type is always rich text, and extraParams is passed through unchanged as
        // extraInfo.
        val cardContent = IcAigcCommonMessageCard(
            cardType = CardType.RICH_TEXT.type,
            contextData = messageContext,
            richTextCardContent = RichTextCardContent(contentBlocks = contentBlocks),
            extraInfo = extraParams,
        )

        // If serialization returns null, the template carries an empty card content string.
        val cardContentJson = JsonParser.toJson(cardContent).orEmpty()

        // The query component asks for the sender, quote and receiver preview fields, each key
        // mapped to its own name, independent of the input.
        return BusinessNativeCardTemplate(
            cardContent = cardContentJson,
            requestComponent = BaseRequestComponent(
                QueryDataComponent(
                    extraParams = mapOf(
                        "sender_preview" to "sender_preview",
                        "quote_preview" to "quote_preview",
                        "receiver_preview" to "receiver_preview",
                    ),
                ),
            ),
        )
    }
}
