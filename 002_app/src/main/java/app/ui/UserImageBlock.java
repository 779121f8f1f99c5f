/*
 * A Wire message that wraps a single BaseImage2 under tag 1 together with unknown bytes; it fills
 * the image_block slot of MediaContent. ImageComponentConverter.toImageComponent can turn its
 * image into an ImageComponent.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class UserImageBlock extends Message<UserImageBlock, UserImageBlockBuilder> {
    public static final ProtoAdapter<UserImageBlock> ADAPTER = new UserImageBlockAdapter();
    public static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.bytedance.im.message.template.proto.BaseImage#ADAPTER",
            tag = 1
    )
    public final BaseImage2 image;

    /**
     * image may be null; nothing here checks it.
     */
    public UserImageBlock(BaseImage2 baseImage) {
        this(baseImage, ByteString.EMPTY);
    }

    public UserImageBlock(BaseImage2 baseImage, ByteString byteString) {
        super(ADAPTER, byteString);
        this.image = baseImage;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserImageBlock)) {
            return false;
        }
        UserImageBlock userImageBlock = (UserImageBlock) obj;
        // Both the unknown bytes and the image must match for two blocks to be equal.
        return unknownFields().equals(userImageBlock.unknownFields()) && EmptyListUtil.isEqual(this.image, userImageBlock.image);
    }

    public final int hashCode() {
        int i;
        int i2 = this.hashCode;
        if (i2 != 0) {
            return i2;
        }
        // Computes unknownHash*37 + imageHash, with a null image counting as 0; for example, U*37
        // + I.
        int hashCode = unknownFields().hashCode() * 37;
        BaseImage2 baseImage = this.image;
        if (baseImage != null) {
            i = baseImage.hashCode();
        } else {
            i = 0;
        }
        int i3 = hashCode + i;
        this.hashCode = i3;
        return i3;
    }

    public final UserImageBlockBuilder newBuilder() {
        UserImageBlockBuilder userImageBlockBuilder = new UserImageBlockBuilder();
        // The builder shares this message's image object rather than copying it.
        userImageBlockBuilder.image = this.image;
        userImageBlockBuilder.addUnknownFields(unknownFields());
        return userImageBlockBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.image != null) {
            sb.append(", image=");
            sb.append(this.image);
        }
        // A null image leaves the builder empty, so the result is "UserImageBlock{}".
        sb.replace(0, 2, "UserImageBlock{");
        sb.append('}');
        return sb.toString();
    }
}
