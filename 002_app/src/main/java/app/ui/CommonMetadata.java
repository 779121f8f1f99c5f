/*
 * A Wire message with one repeated field, kv, which is a list of MetadataEntity values under tag
 * 1, plus unknown bytes. The constructor passes the list through EmptyListUtil.requireList, and
 * newBuilder hands it to EmptyListUtil.copyList before giving it to a CommonMetadataBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import java.util.List;

import okio.ByteString;

public final class CommonMetadata extends Message<CommonMetadata, CommonMetadataBuilder> {
    public static final ProtoAdapter<CommonMetadata> ADAPTER = new CommonMetadataAdapter();
    public static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.bytedance.im.message.template.proto.MetadataEntity#ADAPTER",
            label = WireField.Label.REPEATED,
            tag = 1
    )
    public final List<MetadataEntity> kv;

    public CommonMetadata(List<MetadataEntity> list) {
        this(list, ByteString.EMPTY);
    }

    public CommonMetadata(List<MetadataEntity> list, ByteString byteString) {
        super(ADAPTER, byteString);
        // equals, hashCode and toString call methods on kv directly, so they depend on this field
        // holding a list.
        this.kv = EmptyListUtil.requireList("kv", list);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CommonMetadata)) {
            return false;
        }
        CommonMetadata commonMetadata = (CommonMetadata) obj;
        // List equality is element by element in order, so the same entries in a different order
        // are not equal.
        return unknownFields().equals(commonMetadata.unknownFields()) && this.kv.equals(commonMetadata.kv);
    }

    public final int hashCode() {
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Computes unknownHash*37 + kv.hashCode(); by the List contract an empty kv contributes 1.
        int hashCode = (unknownFields().hashCode() * 37) + this.kv.hashCode();
        this.hashCode = hashCode;
        return hashCode;
    }

    public final CommonMetadataBuilder newBuilder() {
        CommonMetadataBuilder commonMetadataBuilder = new CommonMetadataBuilder();
        commonMetadataBuilder.kv = EmptyListUtil.copyList("kv", this.kv);
        commonMetadataBuilder.addUnknownFields(unknownFields());
        return commonMetadataBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // An empty list is omitted. Since there is no other field, the builder is then empty,
        // replace clamps index 2 to 0, and the result is "CommonMetadata{}".
        if (!this.kv.isEmpty()) {
            sb.append(", kv=");
            sb.append(this.kv);
        }
        sb.replace(0, 2, "CommonMetadata{");
        sb.append('}');
        return sb.toString();
    }
}
