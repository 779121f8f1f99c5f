/*
 * A Wire message that bundles up to four optional content blocks: a text block (tag 1), an image
 * block (tag 2), a mention block (tag 3) and a business block (tag 4), along with unknown bytes.
 * Each block is a message with its own adapter, so equals, hashCode and toString recurse into the
 * nested blocks. newBuilder copies the block references, so a MediaContentBuilder and this message
 * point at the same nested block objects.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class MediaContent extends Message<MediaContent, MediaContentBuilder> {
    /**
     * Shared adapter passed to the base Message by every constructor.
     */
    public static final ProtoAdapter<MediaContent> ADAPTER = new MediaContentAdapter();
    public static final long serialVersionUID = 0;
    /**
     * Declared out of tag order; business_block is tag 4 and is written last by the adapter.
     */
    @WireField(
            adapter = "com.bytedance.im.message.template.proto.UserBusinessBlock#ADAPTER",
            tag = 4
    )
    public final BusinessBlock business_block;
    @WireField(
            adapter = "com.bytedance.im.message.template.proto.UserImageBlock#ADAPTER",
            tag = 2
    )
    public final UserImageBlock image_block;
    @WireField(
            adapter = "com.bytedance.im.message.template.proto.UserMentionBlock#ADAPTER",
            tag = 3
    )
    public final UserMentionBlock mention_block;
    @WireField(
            adapter = "com.bytedance.im.message.template.proto.UserTextBlock#ADAPTER",
            tag = 1
    )
    public final UserTextBlock text_block;

    /**
     * Arguments follow tag order 1 to 4. Nothing here limits how many blocks are set, so any
     * combination, including all null, is accepted.
     */
    public MediaContent(UserTextBlock userTextBlock, UserImageBlock userImageBlock, UserMentionBlock userMentionBlock, BusinessBlock businessBlock) {
        this(userTextBlock, userImageBlock, userMentionBlock, businessBlock, ByteString.EMPTY);
    }

    public MediaContent(UserTextBlock userTextBlock, UserImageBlock userImageBlock, UserMentionBlock userMentionBlock, BusinessBlock businessBlock, ByteString byteString) {
        super(ADAPTER, byteString);
        this.text_block = userTextBlock;
        this.image_block = userImageBlock;
        this.mention_block = userMentionBlock;
        this.business_block = businessBlock;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MediaContent)) {
            return false;
        }
        MediaContent mediaContent = (MediaContent) obj;
        // Unknown bytes must match as well as all four blocks, so two messages with the same
        // blocks but different unknown fields are not equal.
        return unknownFields().equals(mediaContent.unknownFields()) && EmptyListUtil.isEqual(this.text_block, mediaContent.text_block) && EmptyListUtil.isEqual(this.image_block, mediaContent.image_block) && EmptyListUtil.isEqual(this.mention_block, mediaContent.mention_block) && EmptyListUtil.isEqual(this.business_block, mediaContent.business_block);
    }

    public final int hashCode() {
        int i;
        int i2;
        int i3;
        int i4;
        // Uses the base class's cached hash, where 0 means not computed; a result that is itself 0
        // is recomputed on each call.
        int i5 = this.hashCode;
        if (i5 != 0) {
            return i5;
        }
        // Folds each block in tag order as h = h*37 + blockHash, with null as 0; each nested block
        // uses its own cached hash. Example: with unknown hash U and only image_block set with
        // hash I, the result is (((U*37+0)*37+I)*37+0)*37+0.
        int hashCode = unknownFields().hashCode() * 37;
        UserTextBlock userTextBlock = this.text_block;
        if (userTextBlock != null) {
            i = userTextBlock.hashCode();
        } else {
            i = 0;
        }
        int i7 = (hashCode + i) * 37;
        UserImageBlock userImageBlock = this.image_block;
        if (userImageBlock != null) {
            i2 = userImageBlock.hashCode();
        } else {
            i2 = 0;
        }
        int i8 = (i7 + i2) * 37;
        UserMentionBlock userMentionBlock = this.mention_block;
        if (userMentionBlock != null) {
            i3 = userMentionBlock.hashCode();
        } else {
            i3 = 0;
        }
        int i9 = (i8 + i3) * 37;
        BusinessBlock businessBlock = this.business_block;
        if (businessBlock != null) {
            i4 = businessBlock.hashCode();
        } else {
            i4 = 0;
        }
        int i10 = i9 + i4;
        this.hashCode = i10;
        return i10;
    }

    public final MediaContentBuilder newBuilder() {
        MediaContentBuilder mediaContentBuilder = new MediaContentBuilder();
        mediaContentBuilder.text_block = this.text_block;
        mediaContentBuilder.image_block = this.image_block;
        mediaContentBuilder.mention_block = this.mention_block;
        mediaContentBuilder.business_block = this.business_block;
        // Unknown fields are copied so that rebuilding keeps them.
        mediaContentBuilder.addUnknownFields(unknownFields());
        return mediaContentBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Absent blocks are omitted and present ones are printed through their own toString. For
        // example, only a business block with scenario "x" gives
        // "MediaContent{business_block=BusinessBlock{scenario=x}}".
        if (this.text_block != null) {
            sb.append(", text_block=");
            sb.append(this.text_block);
        }
        if (this.image_block != null) {
            sb.append(", image_block=");
            sb.append(this.image_block);
        }
        if (this.mention_block != null) {
            sb.append(", mention_block=");
            sb.append(this.mention_block);
        }
        if (this.business_block != null) {
            sb.append(", business_block=");
            sb.append(this.business_block);
        }
        // With every block null, the empty builder turns into "MediaContent{}".
        sb.replace(0, 2, "MediaContent{");
        sb.append('}');
        return sb.toString();
    }
}
