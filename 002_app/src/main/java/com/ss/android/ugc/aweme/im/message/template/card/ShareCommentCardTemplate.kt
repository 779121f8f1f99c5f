/*
 * Holds the parts of a share-comment card chat message and turns them into either protobuf bytes
 * or a Parcel. Every field has a default, so a template can be built with no arguments. encode
 * nests the parts in three levels: the share-comment content goes inside a card, and the card goes
 * inside a message beside an optional header and footer. writeToParcel writes the fields in a
 * fixed sequence, and the CREATOR declared below is what Android uses to rebuild the object from a
 * Parcel. copyWithComponents returns a new instance with three components swapped and leaves the
 * original untouched.
 */
package com.ss.android.ugc.aweme.im.message.template.card

import android.os.Parcel
import android.os.Parcelable
import app.ui.CardProtoBuilder
import common.ChatMessage
import app.ui.DefaultPreviewHintFactory
import app.ui.DefaultRequestFactory
import app.ui.DefaultShareCommentFactory
import common.MessageProto
import app.ui.MessageProtoBuilder
import common.ProtoChecks
import app.ui.ShareCommentCardTemplateCreator
import app.ui.ShareCommentProtoBuilder
import com.ss.android.ugc.aweme.im.message.template.component.AttachmentComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseFooterComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseHeaderComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseRequestComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseResponseComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseShareCommentComponent
import com.ss.android.ugc.aweme.im.message.template.component.BaseUserComponent
import com.ss.android.ugc.aweme.im.message.template.component.CommentFallbackStatusComponent
import com.ss.android.ugc.aweme.im.message.template.component.PreviewHintComponent
import com.ss.android.ugc.aweme.im.message.template.component.TextComponent
import okio.ByteString
import okio.ByteString.Companion.toByteString

/**
 * Header, footer and attachment are the only nullable parts; both encode and writeToParcel handle
 * their absence explicitly.
 */
data class ShareCommentCardTemplate(
    val baseShareComment: BaseShareCommentComponent = BaseShareCommentComponent(),
    val baseUserComponent: BaseUserComponent = DefaultShareCommentFactory.newInstance(),
    val mentionUsernameList: List<TextComponent> = emptyList(),
    val commentFallbackStatusComponent: CommentFallbackStatusComponent = CommentFallbackStatusComponent.STATUS_COMMENT_VISIBLE,
    override val messageType: Int = 1811,
    override val previewHintComponent: PreviewHintComponent = DefaultPreviewHintFactory.newInstance(),
    override val baseRequestComponent: BaseRequestComponent = DefaultRequestFactory.newInstance(),
    override val baseResponseComponent: BaseResponseComponent = BaseResponseComponent(),
    override val attachment: AttachmentComponent? = null,
    override val baseHeaderComponent: BaseHeaderComponent? = null,
    override val baseFooterComponent: BaseFooterComponent? = null
) : BaseTemplate {
    /**
     * The bag argument is not read; the same instance is returned unchanged.
     */
    override fun withBag(bag: ChatMessage): BaseTemplate {
        return this
    }

    /**
     * The nested builders are filled from the inside out: the share-comment proto is built first,
     * then the card that holds it, then the outer message that holds the card.
     */
    override fun encode(): ByteString {
        val adapter = MessageProto.ADAPTER
        val messageBuilder = MessageProtoBuilder()
        // A null header or footer leaves that field unset in the message builder.
        messageBuilder.header = baseHeaderComponent?.convertToProto()
        messageBuilder.footer = baseFooterComponent?.convertToProto()

        val cardBuilder = CardProtoBuilder()

        // The share-comment content is built field by field from the component
        val shareCommentBuilder = ShareCommentProtoBuilder()
        shareCommentBuilder.item_id = baseShareComment.itemId
        shareCommentBuilder.comment_id = baseShareComment.commentId
        shareCommentBuilder.top_inline_text = baseShareComment.topInlineTextComponent.convertToTextProtobuf()
        shareCommentBuilder.comment = baseShareComment.commentComponent.convertToProtobuf()
        shareCommentBuilder.image = baseShareComment.imageComponent.convertToImageProtobuf()
        shareCommentBuilder.comment_type = baseShareComment.commentTypeComponent.toProto()
        // Each rich-text entry is converted one by one and in order; an empty list gives an empty
        // repeated field.
        val richTextInfos = baseShareComment.commentTextRichTextInfos.map {
            it.convertToProtobuf()
        }
        ProtoChecks.checkElementsNotNull(richTextInfos)
        shareCommentBuilder.rich_text_infos = richTextInfos

        // Assigned only after all share-comment fields above are set, because build() takes a
        // snapshot of the builder at that moment.
        cardBuilder.share_comment = shareCommentBuilder.build()
        cardBuilder.preview_hint = previewHintComponent.convertToPreviewHintProtobuf()
        cardBuilder.from_user = baseUserComponent.convertToUserProtobuf()
        val mentionUsernames = mentionUsernameList.map {
            it.convertToTextProtobuf()
        }
        ProtoChecks.checkElementsNotNull(mentionUsernames)
        cardBuilder.mention_username = mentionUsernames
        cardBuilder.comment_status = commentFallbackStatusComponent.toProto()
        // A null attachment leaves the card's attachment unset.
        cardBuilder.attachment = attachment?.convertToProtobuf()
        cardBuilder.`interface` = baseRequestComponent.convertToProtobuf()
        cardBuilder.backup = baseResponseComponent.convertToProtobuf()

        messageBuilder.card = cardBuilder.build()
        // The Wire adapter encodes the message to a byte array, which toByteString wraps as an
        // okio ByteString.
        return adapter.encode(messageBuilder.build()).toByteString()
    }

    /**
     * Returns the bag's own ext map, not a copy.
     */
    override fun getExt(bag: ChatMessage): Map<String, String> {
        return bag.ext
    }

    override fun copyWithComponents(
        previewHintComponent: PreviewHintComponent,
        baseRequestComponent: BaseRequestComponent,
        baseResponseComponent: BaseResponseComponent
    ): BaseTemplate {
        // The data-class copy keeps every other field, including messageType and the share-comment
        // data, as it is.
        return copy(
            previewHintComponent = previewHintComponent,
            baseRequestComponent = baseRequestComponent,
            baseResponseComponent = baseResponseComponent
        )
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write sequence is the format itself; reordering any line here changes what a reader
     * pulls out of the Parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        baseShareComment.writeToParcel(parcel, flags)
        baseUserComponent.writeToParcel(parcel, flags)
        // The count comes first so a reader knows how many entries follow; for example, two
        // mentions write 2 and then two text entries.
        parcel.writeInt(mentionUsernameList.size)
        mentionUsernameList.forEach {
            it.writeToParcel(parcel, flags)
        }
        commentFallbackStatusComponent.writeToParcel(parcel, flags)
        parcel.writeInt(messageType)
        previewHintComponent.writeToParcel(parcel, flags)
        // Only the request component's queryData is written, not the whole component.
        baseRequestComponent.queryData.writeToParcel(parcel, flags)
        baseResponseComponent.writeToParcel(parcel, flags)
        // A 0 or 1 presence flag comes before each nullable part, so a reader can tell a missing
        // value from a written one.
        if (attachment == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            attachment.writeToParcel(parcel, flags)
        }

        if (baseHeaderComponent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Only the header's text is written.
            baseHeaderComponent.text.writeToParcel(parcel, flags)
        }

        if (baseFooterComponent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            baseFooterComponent.writeToParcel(parcel, flags)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ShareCommentCardTemplate> = ShareCommentCardTemplateCreator()
    }
}
