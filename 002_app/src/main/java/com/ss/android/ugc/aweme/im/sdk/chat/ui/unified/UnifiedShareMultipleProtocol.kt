/*
 * Turns chat messages of a fixed set of share types into card models for the message list, with
 * one cell class for sent messages and one for received ones. The list first checks the message
 * type against msgTypeSet. Both cell-model providers then call buildShareCard and differ only in
 * the wrapper class and the boolean passed to ShapeStyleFactory.createStyle. buildShareCard
 * branches on msgType: most branches parse JSON content into a share-content class, and the last
 * parses an ImageCardTemplate instead. Each branch falls back to empty text, zero counts or null
 * previews when parsing yields null. No data source is supplied, and intercept leaves the resolved
 * list as it is.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.unified

import app.ui.ChatMessage2
import app.ui.CountTextEntry
import app.ui.CountTextFormatter
import app.ui.LazyValue
import app.ui.MapperHolder
import app.ui.MessageTypeSet
import app.ui.MessageWrapper
import app.ui.MsgHandlerCheck
import app.ui.NumberFormatter
import app.ui.PowerCellDataSource
import app.ui.ProtocolAdapter
import app.ui.QuotedText
import app.ui.ReceiveCellModel
import app.ui.ResourceIconSource
import app.ui.SendCellModel
import app.ui.ShapeStyleFactory
import app.ui.ShareCardModel
import app.ui.StringUtils4
import app.ui.TemplateExtractor
import app.ui.TextEntry
import app.ui.TitleWithAction
import app.ui.UrlListIconSource
import app.ui.UrlModelFactory2
import app.ui.AvatarImage
import app.ui.CellCallback
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.message.content.ShareChallengeContent
import com.ss.android.ugc.aweme.im.message.content.ShareCompilationContent
import com.ss.android.ugc.aweme.im.message.content.ShareEffectContent
import com.ss.android.ugc.aweme.im.message.content.ShareMusicContent
import com.ss.android.ugc.aweme.im.message.content.ShareQnAContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.ImageCardTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
import online.lihon.tiktok.R

/**
 * Generic protocol for share messages.
 */
class UnifiedShareMultipleProtocol : SkeletonMessageListProtocol {

    /**
     * Stored once and returned by getSendCellClass and getReceiveCellClass, so both calls hand
     * back the same Class objects.
     */
    private val sendCellClass = UnifiedMultipleShareSendPowerCell::class.java

    private val receiveCellClass = UnifiedMultipleShareReceivePowerCell::class.java

    /**
     * The message types this protocol claims. The list must stay in step with the branches of
     * buildShareCard, because a type accepted here but not handled there reaches the error branch
     * at runtime.
     */
    private val msgTypeSet = MessageTypeSet(
        intArrayOf(
            22,
            33,
            19,
            81,
            72,
            1801,
            3001
        )
    )

    /**
     * The type set itself serves as the handler check, so whether a message belongs here depends
     * only on its type.
     */
    override val msgHandlerCheck: MsgHandlerCheck
        get() = msgTypeSet

    override fun getSendCellClass(): Class<out IMSkeletonLayoutPowerCell<*, SendCellModel>> {
        return sendCellClass
    }

    override fun getReceiveCellClass(): Class<out IMSkeletonLayoutPowerCell<*, ReceiveCellModel>> {
        return receiveCellClass
    }

    override fun getInterceptOrdering(): MessageListProtocolEnum {
        return MessageListProtocolEnum.UNIFIED_SHARE_MULTIPLE
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Builds the shared card for the message and wraps it for the sender side, passing true to the
     * style factory where the receive path passes false.
     */
    override fun provideSendCellModel(unresolved: MutableList<MessageWrapper>?, rawMessage: ChatMessage2, index: Int, callback: CellCallback?): MessageWrapper {
        val cardModel = buildShareCard(rawMessage)
        return SendCellModel(
            cardModel,
            ShapeStyleFactory.createStyle(true),
            callback,
        )
    }

    override fun provideReceiveCellModel(unresolved: MutableList<MessageWrapper>?, rawMessage: ChatMessage2, index: Int, callback: CellCallback?): MessageWrapper {
        val cardModel = buildShareCard(rawMessage)
        return ReceiveCellModel(
            cardModel,
            ShapeStyleFactory.createStyle(false),
            callback,
        )
    }

    /**
     * Returns null in place of a data source for sent cells, as does the receive getter below.
     */
    override fun getSendPowerCellDataSource(): PowerCellDataSource<SendCellModel>? {
        return null
    }

    override fun getReceivePowerCellDataSource(): PowerCellDataSource<ReceiveCellModel>? {
        return null
    }

    /**
     * Passes the list through unchanged, including a null list, so this protocol adds no merging
     * or reordering.
     */
    override fun intercept(resolved: MutableList<MessageWrapper>?): MutableList<MessageWrapper>? {
        return resolved
    }

    override fun wrap(adapter: LazyValue?): ProtocolAdapter {
        return ProtocolAdapter(this, adapter)
    }

    companion object {
        /**
         * JvmStatic lets Java callers reach this as a static method on the class. It builds the
         * card from the message alone, so it can be called outside the protocol instance.
         */
        @JvmStatic
        fun buildShareCard(bag: ChatMessage2): ShareCardModel {
            when (bag.msgType) {
                22 -> {
                    // Content may be null if parsing fails. The title then falls back to an empty
                    // string and the count to 0. The raw count and its formatted text are both
                    // derived from the same userCount, widened to Long for formatting.
                    val content = getOrParseJsonContent(bag, ShareMusicContent::class.java)
                    val icon = ResourceIconSource(R.raw.icon_music_note_s_alt, null)
                    val title = TextEntry(content?.musicName ?: "")
                    val state = CountTextEntry(
                        content?.userCount ?: 0,
                        CountTextFormatter.getInstance().format(NumberFormatter.formatCount((content?.userCount ?: 0).toLong()))
                    )
                    val preview = content?.awemeCoverList
                    // The arguments are, in order: icon, title, state text, a rendering status of
                    // 0, cover previews, a true flag and an AvatarImage whose lambda returns the
                    // parsed content.
                    return ShareCardModel(
                        icon,
                        title,
                        state,
                        0,
                        preview,
                        true,
                        AvatarImage { content },
                    )
                }

                33 -> {
                    val content = getOrParseJsonContent(bag, ShareQnAContent::class.java)
                    val icon = ResourceIconSource(R.raw.icon_qa_ltr, null)
                    val title = TextEntry(content?.questionName ?: "")
                    val state = CountTextEntry(
                        content?.userCount ?: 0,
                        CountTextFormatter.getInstance().format(NumberFormatter.formatCount((content?.userCount ?: 0).toLong()))
                    )
                    val preview = content?.awemeCoverList
                    return ShareCardModel(
                        icon,
                        title,
                        state,
                        0,
                        preview,
                        true,
                        AvatarImage { content },
                    )
                }

                19 -> {
                    val content = getOrParseJsonContent(bag, ShareChallengeContent::class.java)
                    // userCount is a Long here, so the default is 0L and no widening is needed
                    // before formatting.
                    val count = (content?.userCount) ?: 0.toLong()
                    val icon = ResourceIconSource(R.raw.icon_number, null)
                    val title = TextEntry(content?.title ?: "")
                    val state = CountTextEntry(
                        (content?.userCount) ?: 0.toLong(),
                        CountTextFormatter.getInstance().format(NumberFormatter.formatCount((content?.userCount) ?: 0.toLong()))
                    )
                    // The rendering status depends on the count. For example, a userCount of 12
                    // gives 0, while a null, zero or negative count gives 4.
                    val overridedRenderingStatus = if (count > 0) {
                        0
                    } else {
                        4
                    }
                    // This branch previews a single coverUrl rather than a list of aweme covers.
                    val preview = content?.coverUrl
                    return ShareCardModel(
                        icon,
                        title,
                        state,
                        overridedRenderingStatus,
                        preview,
                        true,
                        AvatarImage { content },
                    )
                }

                81 -> {
                    val content = getOrParseJsonContent(bag, ShareCompilationContent::class.java)
                    val icon = ResourceIconSource(R.raw.icon_playlist, null)
                    val title = TitleWithAction(content?.title ?: "") { }
                    // The description is a string resource quoted with the author name, which may
                    // be null when content is missing. This branch passes false as the sixth card
                    // argument, where the music, Q&A, challenge and effect branches pass true.
                    val desc = QuotedText(R.string.aweme_playlist_video_number, content?.authorName)
                    val preview = content?.awemeCoverList
                    return ShareCardModel(
                        icon,
                        title,
                        desc,
                        0,
                        preview,
                        false,
                        AvatarImage { content },
                    )
                }

                72 -> {
                    val content = getOrParseJsonContent(bag, ShareEffectContent::class.java)
                    // The count is computed once and reused for both the raw and the formatted
                    // fields of the state entry.
                    val count = (content?.userCount) ?: 0.toLong()
                    val icon = ResourceIconSource(R.raw.icon_effect, null)
                    val title = TextEntry(content?.title ?: "")
                    val state = CountTextEntry(
                        count,
                        CountTextFormatter.getInstance().format(NumberFormatter.formatCount(count))
                    )
                    val preview = content?.awemeCoverList
                    return ShareCardModel(
                        icon,
                        title,
                        state,
                        0,
                        preview,
                        true,
                        AvatarImage { content },
                    )
                }

                1801,
                3001 -> {
                    // These two types carry a card template, read through TemplateExtractor rather
                    // than getOrParseJsonContent.
                    val content = TemplateExtractor.extract(bag, ImageCardTemplate::class.java)

                    val templateIconUrls = content?.titleBar?.leftImage?.urls
                    // The icon is chosen in order: the template's left-image URLs when the list is
                    // non-empty, then the mapper's icon for the message scene, then an empty URL
                    // list when the lazy mapper value is null. The == true check also treats a
                    // null URL list as empty.
                    val icon = if (templateIconUrls?.isNotEmpty() == true) {
                        UrlListIconSource(templateIconUrls)
                    } else {
                        MapperHolder.mapperLazy.value?.let { mapper ->
                            ResourceIconSource(mapper.getIconResId(bag.scene, true), null)
                        } ?: UrlListIconSource(emptyList())
                    }

                    // Plain .let is used rather than ?.let, so a null title still reaches
                    // isNullOrEmpty. A null or "" title yields the quoted resource string with
                    // null arguments, and any other text yields a TextEntry.
                    val title = content?.titleBar?.title?.text.let { if (it.isNullOrEmpty()) QuotedText(R.string.chat_image_card_ai_result_message, null as List<String>?) else TextEntry(it) }

                    val desc = TextEntry(content?.titleBar?.subtitle?.text ?: "")
                    // The status is 0 when the subtitle text is non-empty and 8 otherwise. The
                    // description is still built, with "", when the subtitle is missing.
                    val overridedRenderingStatus = if (StringUtils4.isNotEmpty(content?.titleBar?.subtitle?.text)) 0 else 8

                    // preview stays null when the component list is null. Otherwise it becomes a
                    // new list, and a component is skipped when its cover image or URLs are null
                    // or when its conversion returns null. For example, three components with one
                    // lacking coverImage give at most two entries. The !! holds because preview is
                    // assigned just before the loop.
                    var preview: MutableList<UrlModel>? = null
                    content?.videoCoversComponentList?.let { list ->
                        preview = arrayListOf()
                        list.forEach {
                            it.coverImage?.urls?.let { urls -> UrlModelFactory2.toUrlModel(urls) }?.let { model -> preview!!.add(model) }
                        }
                    }

                    // Unlike the other branches, the avatar lambda returns a pair of the message
                    // and the template content, not the content alone.
                    return ShareCardModel(
                        icon,
                        title,
                        desc,
                        overridedRenderingStatus,
                        preview,
                        false,
                        AvatarImage { bag to content },
                    )
                }

                else -> {
                    // Any msgType not matched above throws IllegalStateException through error().
                    // This includes direct callers of buildShareCard that pass a type outside
                    // msgTypeSet.
                    error("Mismatch with type specific in msgHandlerCheck")
                }
            }
        }
    }
}
