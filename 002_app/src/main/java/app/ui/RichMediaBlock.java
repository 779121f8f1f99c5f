/*
 * A Wire message for one rich-media block. It holds a RichMediaBlockType (tag 1), a MediaContent
 * payload (tag 2), a BaseText named unsupported_block_show_text (tag 3) and CommonMetadata entries
 * (tag 4). All four are optional references, and unknown bytes are kept alongside them. equals,
 * hashCode and toString recurse through the nested MediaContent, CommonMetadata and, below those,
 * BusinessBlock and UserImageBlock.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class RichMediaBlock extends Message<RichMediaBlock, RichMediaBlockBuilder> {
    public static final ProtoAdapter<RichMediaBlock> ADAPTER = new RichMediaBlockAdapter();
    /**
     * Neither constructor applies DEFAULT_TYPE, so a missing type stays null in the field.
     */
    public static final RichMediaBlockType DEFAULT_TYPE = RichMediaBlockType.RichMediaBlockTypeUnknown;
    public static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.bytedance.im.message.template.proto.MediaContent#ADAPTER",
            tag = 2
    )
    public final MediaContent content;
    @WireField(
            adapter = "com.bytedance.im.message.template.proto.CommonMetadata#ADAPTER",
            tag = 4
    )
    public final CommonMetadata metadata;
    @WireField(
            adapter = "com.bytedance.im.message.template.proto.BaseText#ADAPTER",
            tag = 3
    )
    public final BaseText unsupported_block_show_text;
    @WireField(
            adapter = "com.bytedance.im.message.template.proto.RichMediaBlockType#ADAPTER",
            tag = 1
    )
    public final RichMediaBlockType type;

    /**
     * Arguments follow tag order. Nothing here checks that the type agrees with what content
     * holds.
     */
    public RichMediaBlock(RichMediaBlockType richMediaBlockType, MediaContent mediaContent, BaseText baseText, CommonMetadata commonMetadata) {
        this(richMediaBlockType, mediaContent, baseText, commonMetadata, ByteString.EMPTY);
    }

    public RichMediaBlock(RichMediaBlockType richMediaBlockType, MediaContent mediaContent, BaseText baseText, CommonMetadata commonMetadata, ByteString byteString) {
        super(ADAPTER, byteString);
        this.type = richMediaBlockType;
        this.content = mediaContent;
        this.unsupported_block_show_text = baseText;
        this.metadata = commonMetadata;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RichMediaBlock)) {
            return false;
        }
        RichMediaBlock richMediaBlock = (RichMediaBlock) obj;
        // All four fields and the unknown bytes must match for two blocks to be equal.
        return unknownFields().equals(richMediaBlock.unknownFields()) && EmptyListUtil.isEqual(this.type, richMediaBlock.type) && EmptyListUtil.isEqual(this.content, richMediaBlock.content) && EmptyListUtil.isEqual(this.unsupported_block_show_text, richMediaBlock.unsupported_block_show_text) && EmptyListUtil.isEqual(this.metadata, richMediaBlock.metadata);
    }

    public final int hashCode() {
        int i;
        int i2;
        int i3;
        int i4 = this.hashCode;
        if (i4 != 0) {
            return i4;
        }
        // Folds each field in tag order as h = h*37 + fieldHash, with null as 0. Nested messages
        // reuse their own cached hashes, so a repeat call walks the tree again only where a cached
        // result came to 0.
        int hashCode = unknownFields().hashCode() * 37;
        RichMediaBlockType richMediaBlockType = this.type;
        // Enum hashCode is the identity hash of the constant, so this value can differ from one
        // JVM run to the next and should not be stored.
        int hashCode2 = (hashCode + (richMediaBlockType != null ? richMediaBlockType.hashCode() : 0)) * 37;
        MediaContent mediaContent = this.content;
        if (mediaContent != null) {
            i = mediaContent.hashCode();
        } else {
            i = 0;
        }
        int i5 = (hashCode2 + i) * 37;
        BaseText baseText = this.unsupported_block_show_text;
        if (baseText != null) {
            i2 = baseText.hashCode();
        } else {
            i2 = 0;
        }
        int i6 = (i5 + i2) * 37;
        CommonMetadata commonMetadata = this.metadata;
        if (commonMetadata != null) {
            i3 = commonMetadata.hashCode();
        } else {
            i3 = 0;
        }
        int i7 = i6 + i3;
        this.hashCode = i7;
        return i7;
    }

    /**
     * References are copied, so the builder and this message share the same content, text and
     * metadata objects.
     */
    public final RichMediaBlockBuilder newBuilder() {
        RichMediaBlockBuilder richMediaBlockBuilder = new RichMediaBlockBuilder();
        richMediaBlockBuilder.type = this.type;
        richMediaBlockBuilder.content = this.content;
        richMediaBlockBuilder.unsupported_block_show_text = this.unsupported_block_show_text;
        richMediaBlockBuilder.metadata = this.metadata;
        richMediaBlockBuilder.addUnknownFields(unknownFields());
        return richMediaBlockBuilder;
    }

    /**
     * Children print through their own toString. For example, a block holding only an empty
     * metadata gives "RichMediaBlock{metadata=CommonMetadata{}}".
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.type != null) {
            sb.append(", type=");
            sb.append(this.type);
        }
        if (this.content != null) {
            sb.append(", content=");
            sb.append(this.content);
        }
        if (this.unsupported_block_show_text != null) {
            sb.append(", unsupported_block_show_text=");
            sb.append(this.unsupported_block_show_text);
        }
        if (this.metadata != null) {
            sb.append(", metadata=");
            sb.append(this.metadata);
        }
        // With all four fields null, the empty builder turns into "RichMediaBlock{}".
        sb.replace(0, 2, "RichMediaBlock{");
        sb.append('}');
        return sb.toString();
    }
}
