package com.ss.android.ugc.aweme.im.sdk.chat.ui.unified

import app.ui.AvatarImage
import app.ui.CellCallback
import app.ui.ChatMessage2
import app.ui.CountLabel
import app.ui.CountTextFormatter
import app.ui.ForwardOrReplyKey
import app.ui.LazyValue
import app.ui.MapperHolder
import app.ui.MessageCellUpdater
import app.ui.MessageTypeSet
import app.ui.MessageWrapper3
import app.ui.ProtocolAdapter
import app.ui.QuotedText
import app.ui.ReactionsStateKey
import app.ui.ReceiveCellState
import app.ui.SchemaChecker
import app.ui.SendCellState
import app.ui.ShapeStyleFactory
import app.ui.ShareCardModel
import app.ui.StringBuilderUtils
import app.ui.TemplateExtractor
import app.ui.TextEntry
import app.ui.TitleWithAction
import app.ui.UrlChecker
import app.ui.UrlModelFactory2

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.message.content.ShareChallengeContent
import com.ss.android.ugc.aweme.im.message.content.ShareCompilationContent
import com.ss.android.ugc.aweme.im.message.content.ShareEffectContent
import com.ss.android.ugc.aweme.im.message.content.ShareMusicContent
import com.ss.android.ugc.aweme.im.message.content.ShareQnAContent
import com.ss.android.ugc.aweme.im.message.content.ShareSearchContent
import com.ss.android.ugc.aweme.im.message.content.ShareSubscribeInviteContent
import com.ss.android.ugc.aweme.im.message.content.ShareWebContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.ImageCardTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.ForwardOrReply
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageReactionsState
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.NoButton
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol

import kotlin.jvm.internal.AFwS154S0000000_29_I1
import kotlin.jvm.internal.AFwS201S0000000_29_I1
import kotlin.jvm.internal.AwS394S0200000_29_I1
import kotlin.jvm.internal.AwS563S0100000_29_I1
import kotlin.jvm.internal.AwS594S0100000_29_I1
import kotlin.jvm.internal.AwS97S0201000_29_I1

import online.lihon.tiktok.R

class UnifiedShareSimpleProtocol(val session: SessionInfo) : SkeletonMessageListProtocol {
    val sendCellClass: Class<out IMSkeletonLayoutPowerCell<*, SendCellState>> =
        UnifiedSimpleShareSendPowerCell::class.java
    val receiveCellClass: Class<out IMSkeletonLayoutPowerCell<*, ReceiveCellState>> =
        UnifiedSimpleShareReceivePowerCell::class.java
    override val msgHandlerCheck =
        MessageTypeSet(
            intArrayOf(22, 33, 19, 81, 72, 1801, 3001, 26, 1038, 1036),
            AFwS201S0000000_29_I1.`get$arr$`(93)
        )
    override val interceptOrdering = MessageListProtocolEnum.UNIFIED_SHARE_SIMPLE
    override fun intercept(items: MutableList<Any>) = items
    val protocolHelper = CountTextFormatter.getInstance()

    override fun createSendCellState(
        payloads: MutableList<Any>,
        msg: ChatMessage2,
        loadMore: Int,
        dataSource: CellCallback,
    ): MessageWrapper3 {
        val card = buildCard(msg)
        val style = ShapeStyleFactory.createStyle(true)
        return SendCellState(card, style, dataSource.filterForwardButton(card.highRisk))
    }

    override fun createReceiveCellState(
        payloads: MutableList<Any>,
        msg: ChatMessage2,
        loadMore: Int,
        dataSource: CellCallback,
    ): MessageWrapper3 {
        val card = buildCard(msg)
        val style = ShapeStyleFactory.createStyle(false)
        return ReceiveCellState(buildCard(msg), style, dataSource.filterForwardButton(card.highRisk))
    }

    override fun createAdapter(dataSource: LazyValue) = ProtocolAdapter(this, dataSource)

    override fun sendDataSource() = null

    override fun receiveDataSource() = null

    override fun sendCellType() = sendCellClass

    override fun receiveCellType() = receiveCellClass

    override fun isEnabled() = true

    private fun buildCard(msg: ChatMessage2): ShareCardModel {
        return when (msg.msgType) {
            22 -> {
                val content = getOrParseJsonContent(msg, ShareMusicContent::class.java)
                ShareCardModel(
                    iconRes = R.raw.icon_2pt_music_note,
                    title = TextEntry(content?.musicName ?: ""),
                    description = buildUserCountLabel(content?.userCount),
                    descriptionVisibility = 0,
                    badgeText = R.string.im_music,
                    coverImage = content?.coverThumb,
                    authorAvatarImage =
                        AvatarImage(AwS563S0100000_29_I1(content, 25)),
                    authorNameBold = true,
                )
            }
            33 -> {
                val content = getOrParseJsonContent(msg, ShareQnAContent::class.java)
                ShareCardModel(
                    iconRes = R.raw.icon_2pt_qa_ltr,
                    title = TextEntry(content?.questionName ?: ""),
                    description = buildUserCountLabel(content?.userCount),
                    descriptionVisibility = 0,
                    badgeText = R.string.im_qa,
                    coverImage = null,
                    authorAvatarImage =
                        AvatarImage(AwS563S0100000_29_I1(content, 26)),
                    authorNameBold = true,
                )
            }
            19 -> {
                val content = getOrParseJsonContent(msg, ShareChallengeContent::class.java)
                ShareCardModel(
                    iconRes = R.raw.icon_2pt_number,
                    title = TextEntry(content?.title ?: ""),
                    description = buildUserCountLabel(content?.userCount),
                    // The count stays in place but is hidden when there is nothing to show.
                    descriptionVisibility = if (content == null || content.userCount <= 0L) 4 else 0,
                    badgeText = null,
                    coverImage = null,
                    authorAvatarImage =
                        AvatarImage(AwS563S0100000_29_I1(content, 28)),
                    authorNameBold = true,
                )
            }
            81 -> {
                val content = getOrParseJsonContent(msg, ShareCompilationContent::class.java)
                ShareCardModel(
                    iconRes = R.raw.icon_2pt_playlist,
                    title = TitleWithAction(
                        text = content?.title ?: "",
                        action = AwS594S0100000_29_I1(content, 2)
                    ),
                    description = QuotedText(
                        R.string.im_compilation_by, content?.authorName ?: ""),
                    descriptionVisibility = 0,
                    badgeText = R.string.im_playlist,
                    coverImage = null,
                    authorAvatarImage =
                        AvatarImage(AwS563S0100000_29_I1(content, 24)),
                    authorNameBold = false,
                )
            }
            72 -> {
                val content = getOrParseJsonContent(msg, ShareEffectContent::class.java)
                ShareCardModel(
                    iconRes = R.raw.icon_2pt_effect,
                    title = TextEntry(content?.title ?: ""),
                    description = buildUserCountLabel(content?.userCount),
                    descriptionVisibility = 0,
                    badgeText = R.string.im_effect,
                    coverImage = content?.cover,
                    authorAvatarImage =
                        AvatarImage(AwS563S0100000_29_I1(content, 27)),
                    authorNameBold = true,
                )
            }
            26 -> {
                val content = getOrParseJsonContent(msg, ShareWebContent::class.java)
                if (content == null
                    || UrlChecker.isRestricted(content.url, UrlChecker.restrictedPatterns())
                    || UrlChecker.isRestricted(content.image, UrlChecker.restrictedPatterns())
                ) return DEFAULT_CARD
                val isHighRisk = session.isHighRiskConversation
                ShareCardModel(
                    iconRes = if (isHighRisk) R.raw.icon_large_protection
                        else R.raw.icon_2pt_link,
                    title = TextEntry(content.title ?: ""),
                    description =
                        if (isHighRisk) QuotedText(
                            R.string.im_link, null)
                        else {
                            TextEntry(content.desc ?: "")
                        },
                    descriptionVisibility =
                        if (isHighRisk) 0
                        else if (content.desc.isNullOrBlank()) 8 else 0,
                    badgeText = R.string.im_cards_link,
                    coverImage = UrlModelFactory2.fromUrl(content.image),
                    titleReserveSpace = isHighRisk,
                    descriptionGrouping = isHighRisk,
                    authorAvatarImage = AvatarImage(
                        AwS394S0200000_29_I1(msg, content, 5)),
                    authorNameBold = true,
                )
            }
            1801 -> {
                val content = TemplateExtractor.extract(
                    msg,
                    ImageCardTemplate::class.java)
                buildImageCard(msg, content)
            }
            3001 -> {
                val content = TemplateExtractor.extract(
                    msg,
                    ImageCardTemplate::class.java
                )
                buildImageCard(msg, content)
            }
            1038 -> {
                val content = getOrParseJsonContent(msg, ShareSubscribeInviteContent::class.java)
                ShareCardModel(
                    iconRes = R.raw.icon_2pt_link,
                    title = TextEntry(content?.title ?: ""),
                    description =
                        TextEntry(content?.desc ?: ""),
                    descriptionVisibility =
                        if (content?.desc.isNullOrBlank()) 8 else 0,
                    badgeText = R.string.im_cards_link,
                    coverImage = content?.image?.let { UrlModelFactory2.fromUrl(it) },
                    authorAvatarImage = AvatarImage(AwS563S0100000_29_I1(content, 23)),
                    authorNameBold = true,
                )
            }
            1036 -> {
                val content = getOrParseJsonContent(msg, ShareSearchContent::class.java)
                if (content == null
                    || UrlChecker.isRestricted(content.image, UrlChecker.restrictedPatterns())
                    || UrlChecker.isRestricted(content.url, UrlChecker.restrictedPatterns())
                    || SchemaChecker.isRestricted(content.schema)
                ) return DEFAULT_CARD
                ShareCardModel(
                    iconRes = R.raw.icon_2pt_link,
                    title = TextEntry(content.title ?: ""),
                    description =
                        TextEntry(content.desc ?: ""),
                    descriptionVisibility =
                        if (content.desc.isNullOrBlank()) 8 else 0,
                    badgeText = R.string.im_cards_link,
                    coverImage = content.image?.let { UrlModelFactory2.fromUrl(it) },
                    authorAvatarImage =
                        AvatarImage(AwS563S0100000_29_I1(content, 22)),
                    authorNameBold = true,
                )
            }
            else -> error("Missmatch with type specific in msgHandlerCheck")
        }
    }

    private fun buildImageCard(msg: ChatMessage2, template: ImageCardTemplate?): ShareCardModel {
        val templateModel = template ?: return DEFAULT_CARD
        val iconResolver = MapperHolder.mapper.value ?: return DEFAULT_CARD
        val iconRes = iconResolver.getIconResource(
            msg.scene, false)
        val tbTitle = templateModel.titleBar.title.text
        val title = if (tbTitle.isNotEmpty()) {
            TextEntry(tbTitle)
        } else QuotedText(2131832944, null)
        val tbSubtitle = templateModel.titleBar.subtitle.text
        val description = TextEntry(tbSubtitle)
        val descriptionVisibility = if (tbSubtitle.isEmpty()) 8 else 0
        val iconUrls = templateModel.titleBar.leftImage.urls
        val badgeIcon = if (iconUrls.isNotEmpty()) {
            UrlModelFactory2.fromUrls(iconUrls)
        } else null
        val avatarImage = AvatarImage(
            AwS394S0200000_29_I1(msg, templateModel, 33)
        )
        val avatarImageRight =
            AvatarImage(AFwS154S0000000_29_I1.`get$arr$`(195))
        return ShareCardModel(
            iconRes = iconRes, title = title, description = description,
            descriptionVisibility = descriptionVisibility, badgeText = null, coverImage = badgeIcon,
            authorAvatarImage = avatarImage, authorAvatarImageRight = avatarImageRight,
            authorNameBold = false
        )
    }

    private fun buildUserCountLabel(userCount: Number?): CountLabel {
        val safeCount: Number = userCount ?: 0
        return CountLabel(
            StringBuilderUtils.release(StringBuilderUtils.obtain().append(2131755755).append(':').append(safeCount)),
            AwS97S0201000_29_I1(2131755755, safeCount, this, 0)
        )
    }

    // Hides the forward button on forwarded or replied messages, unless the card keeps it anyway
    // or the reactions state shows a big social avatar.
    private fun CellCallback.filterForwardButton(highRisk: Boolean): CellCallback {
        val forwardable =
            highRisk || (results[ReactionsStateKey]?.enabled == true && results[ReactionsStateKey]?.value is MessageReactionsState && (results[ReactionsStateKey]?.value as MessageReactionsState?)?.hasBigSocialAvatar() == true)
        if (forwardable && results[ForwardOrReplyKey]?.enabled == true && results[ForwardOrReplyKey]?.value is ForwardOrReply) {
            return MessageCellUpdater.withButton(this, NoButton, false)
        }
        return this
    }

    companion object {
        @JvmField
        val DEFAULT_CARD = ShareCardModel(
            iconRes = R.raw.icon_2pt_link,
            title = QuotedText(2131837245, null),
            description = TextEntry(""),
            descriptionVisibility = 8,
            badgeText = null,
            coverImage = null,
            highRisk = true,
            authorAvatarImage =
                AvatarImage(AFwS201S0000000_29_I1.`get$arr$`(92)),
            authorNameBold = true,
        )
    }
}
