/*
 * Converts a user-sent AI message into a list item holding its text blocks and displayable media
 * summaries, logs the conversion, and keys the item by the message uuid.
 */
package app.ui

/**
 * 用户消息转换器：将用户发送的消息转换为列表项
 */
class MessageConverter4<T : ListItem2>(
    private val spec: UserMessageProtocol
) : MessageFactory2 {
    override fun convert(aimsg: AIMessage): ListItem2 {
        val bag = aimsg.message
        val card = aimsg.card()
        val blocks = card?.richTextCardContent?.blocks ?: emptyList()
        // 去除带名称的图片/视频块
        val displayableMediaBlocks = blocks.filterNot { b ->
            (b.contentType == ContentBlockType.IMAGE.type && !b.image?.displayName.isNullOrEmpty()) ||
            (b.contentType == ContentBlockType.VIDEO.type && !b.video?.linkInfo?.name.isNullOrEmpty())
        }

        // 提取文本和媒体内容
        val textContents = blocks.filter { it.contentType == ContentBlockType.TEXT.type }
        // Text comes from all blocks, but media comes only from the blocks left after named images
        // and videos are removed; other content types are dropped.
        val mediaContents = displayableMediaBlocks.mapNotNull {
            when (it.contentType) {
                // An image block without image data is skipped; otherwise it uses its first URL or
                // null, and NONE when no live photo type is set.
                ContentBlockType.IMAGE.type -> it.image?.let { im ->
                    GameplayPresetSummary(
                        isVideo = false,
                        url = im.urlList?.firstOrNull(),
                        livePhotoType = im.livePhotoType ?: LivePhotoType.NONE.value,
                    )
                }

                // Video blocks always yield a summary, with a null URL when the link info or its
                // URL list is missing.
                ContentBlockType.VIDEO.type -> GameplayPresetSummary(
                    isVideo = true,
                    url = it.video?.linkInfo?.urlList?.firstOrNull(),
                )

                else -> null
            }
        }
        val textItems = textContents.map { GameplayPresetText(it.text ?: "") }

        AppLogger3.logEvent(
            "Send", "01 convert",
            bag.conversationId, bag.uuid,
            textPreview = textItems.joinToString("") { it.text },
            eventStatus = "userSent,msgStatus=${bag.msgStatus},msgId=${bag.msgId}",
            mediaCount = mediaContents.size
        )
        return ChangeAwareListItem(
            id = bag.uuid,
            textContents = textItems.toList(),
            mediaContents = mediaContents.toList(),
            msgStatus = bag.msgStatus,
            chatMessage = bag
        )
    }
}
