/*
 * Builds the quote or reply preview for a chat message and pairs it with a click callback. The
 * image path first sizes a thumbnail from the frame, then sets a QuoteImageConfig as the media on
 * a QuoteMediaBuilder. Both build methods get the title from resolveQuoteTitle, which in turn uses
 * resolveItemTitle.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

object QuoteReplyBuilder {

    fun buildQuoteReplyUiData(
        text: String,
        conversationId: String?,
        urlModel: UrlModel?,
        quoteSource: QuoteSource,
        style: QuoteStyle,
        frame: QuoteFrame,
        textStyle: QuoteTextStyle,
        border: QuoteBorder,
        onClick: () -> Unit,
        item: ChatItem?,
        name: String?,
        message: ChatMessage?
    ): QuoteReplyUiDataV2 {
        // A sized frame is scaled so its longer side becomes 42dp, keeping its aspect ratio; the
        // other frame kinds get fixed sizes.
        val frameSize = when (frame) {
            is SizedFrame -> {
                val w = frame.width
                val h = frame.height
                // A zero or negative side would break the ratio math, so it falls back to a 42dp
                // square.
                if (w <= 0 || h <= 0) {
                    val dim = DimensionUtils.dpToPx(42)
                    val size = DensityUtils.toInt(dim)
                    Pair(size, size)
                } else if (w > h) {
                    val dim = DimensionUtils.dpToPx(42)
                    val w2 = DensityUtils.toInt(dim)
                    val h2 = (w2.toFloat() / w * h).toInt()
                    Pair(w2, h2)
                } else {
                    // Portrait or square frames fix the height instead: 100x200 gives 63x126, and
                    // a square gives 126x126.
                    val dim = DimensionUtils.dpToPx(42)
                    val h2 = DensityUtils.toInt(dim)
                    val w2 = (h2.toFloat() / h * w).toInt()
                    Pair(w2, h2)
                }
            }
            AutoFrame -> {
                val dim = DimensionUtils.dpToPx(42)
                val size = DensityUtils.toInt(dim)
                Pair(size, size)
            }
            FixedFrame -> {
                val dimW = DimensionUtils.dpToPx(32)
                val w2 = DensityUtils.toInt(dimW)
                val dimH = DimensionUtils.dpToPx(42)
                val h2 = DensityUtils.toInt(dimH)
                Pair(w2, h2)
            }
        }

        // instance is not used
        QuoteImage(urlModel)
        val imageConfig = QuoteImageConfig(urlModel, quoteSource, style, frame, textStyle, border, frameSize)
        val mediaBuilder = QuoteMediaBuilder(text)
        // The sized config replaces the builder's initial media before the preview reads it.
        mediaBuilder.media = imageConfig

        val title = resolveQuoteTitle(item, text, name, conversationId, message)
        val quotePreview = UnifyQuotedAndReplyPreview(text, mediaBuilder.media, title)
        return QuoteReplyUiDataV2(quotePreview, onClick)
    }

    /**
     * Text-only variant: no image config is set, so the preview gets whatever media
     * QuoteMediaBuilder holds after construction.
     */
    fun buildQuoteReplyUiDataV2(
        text: String,
        conversationId: String?,
        onClick: () -> Unit,
        item: ChatItem?,
        name: String?,
        message: ChatMessage?
    ): QuoteReplyUiDataV2 {
        val mediaBuilder = QuoteMediaBuilder(text)
        val title = resolveQuoteTitle(item, text, name, conversationId, message)
        val quotePreview = UnifyQuotedAndReplyPreview(text, mediaBuilder.media, title)
        return QuoteReplyUiDataV2(quotePreview, onClick)
    }

    /**
     * Returns "prefix: text", or "prefix:" when the text is empty, or the bare text when no prefix
     * is found. For example, prefix You with text hi gives "You: hi".
     */
    fun resolveQuoteTitle(
        item: ChatItem?,
        text: String,
        name: String?,
        conversationId: String?,
        message: ChatMessage?
    ): String {
        val imMessageStore = ServiceLocator15.getService(ImMessageStore.serviceKey)
        val conversation = imMessageStore?.let { it.findMessage(conversationId ?: "") }
        
        val activity = ActivityTracker.currentActivity()
        // Without a current activity or context, the passed name becomes the label used for the
        // current user's own items.
        val label = activity?.context()?.getString(2131836669) ?: name
        
        var prefix: String? = null
        if (ConversationChecker.isSingleChat(conversation)) {
            prefix = item?.let { resolveItemTitle(it, label, conversationId) }
        } else {
            // In chats that are not single chats, an enabled smart-reply service supplies the
            // prefix. The name is included only when the item belongs to the current user; a null
            // item is checked with an empty user id.
            if (message != null && IMSmartReplyServiceHolder.service.isEnabledFor(message)) {
                val labelSource = LabelSource.QUOTED_CONTENT_LABEL
                val panel = IMSmartReplyServiceHolder.service.buildReplyPanel(labelSource, message, (item as? IMUserMentionItem)?.user)
                prefix = if (AccountService2.accountService().isCurrentUser(item?.userId() ?: "")) {
                    panel.withName()
                } else {
                    panel.plain()
                }
            } else {
                prefix = item?.let { resolveItemTitle(it, label, conversationId) }
            }
        }
        
        return if (prefix != null) {
            if (text.isNotEmpty()) "$prefix: $text" else "$prefix:"
        } else {
            text
        }
    }

    /**
     * The current user's items get the label, and mention items are formatted from their user and
     * the conversation id (empty when null). All other items use their display text.
     */
    fun resolveItemTitle(item: ChatItem, label: String?, conversationId: String?): String? {
        return if (AccountService2.accountService().isCurrentUser(item.userId())) {
            label
        } else if (item is IMUserMentionItem) {
            ChatTitleFormatter.format(item.user, conversationId ?: "")
        } else {
            item.displayText()
        }
    }
}
