/*
 * An immutable Wire protocol-buffer message with four optional strings: capability_id (tag 1),
 * scenario (tag 2), business_id (tag 3) and show_text (tag 4). It also keeps any unknown fields as
 * raw bytes. BusinessBlockAdapter decodes it by filling a BusinessBlockBuilder, and newBuilder
 * copies a value back into such a builder for edits. equals and hashCode include the unknown
 * bytes, while toString prints only the non-null strings.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class BusinessBlock extends Message<BusinessBlock, BusinessBlockBuilder> {
    /**
     * Shared adapter instance that every constructor hands to the base Message, so any
     * BusinessBlock can encode itself.
     */
    public static final ProtoAdapter<BusinessBlock> ADAPTER = new BusinessBlockAdapter();
    public static final long serialVersionUID = 0;
    /**
     * Fields are declared out of tag order; the wire tag, not the declaration order, decides where
     * a field lands in the encoded bytes.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 3
    )
    public final String business_id;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 1
    )
    public final String capability_id;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 2
    )
    public final String scenario;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            tag = 4
    )
    public final String show_text;

    /**
     * Convenience constructor with no unknown fields. The arguments follow tag order: str is
     * capability_id, str2 is scenario, str3 is business_id and str4 is show_text.
     */
    public BusinessBlock(String str, String str2, String str3, String str4) {
        this(str, str2, str3, str4, ByteString.EMPTY);
    }

    public BusinessBlock(String str, String str2, String str3, String str4, ByteString byteString) {
        super(ADAPTER, byteString);
        this.capability_id = str;
        this.scenario = str2;
        this.business_id = str3;
        this.show_text = str4;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BusinessBlock)) {
            return false;
        }
        BusinessBlock businessBlock = (BusinessBlock) obj;
        // Unknown bytes are compared too, so a decoded block carrying an unrecognized field is not
        // equal to a hand-built one with the same four strings.
        return unknownFields().equals(businessBlock.unknownFields()) && EmptyListUtil.isEqual(this.capability_id, businessBlock.capability_id) && EmptyListUtil.isEqual(this.scenario, businessBlock.scenario) && EmptyListUtil.isEqual(this.business_id, businessBlock.business_id) && EmptyListUtil.isEqual(this.show_text, businessBlock.show_text);
    }

    public final int hashCode() {
        int i;
        int i2;
        // this.hashCode is the base class's cache, where 0 means not yet computed; a result that
        // itself comes to 0 is recomputed on every call.
        int i3 = this.hashCode;
        if (i3 != 0) {
            return i3;
        }
        // Starts from the unknown-field hash and folds in each string in tag order as h = h*37 +
        // fieldHash, with null counting as 0. Example: with unknown hash U and only scenario "b"
        // (hash 98), the result is (((U*37+0)*37+98)*37+0)*37+0.
        int hashCode = unknownFields().hashCode() * 37;
        String str = this.capability_id;
        int i4 = 0;
        if (str != null) {
            i = str.hashCode();
        } else {
            i = 0;
        }
        int i5 = (hashCode + i) * 37;
        String str2 = this.scenario;
        if (str2 != null) {
            i2 = str2.hashCode();
        } else {
            i2 = 0;
        }
        int i6 = (i5 + i2) * 37;
        String str3 = this.business_id;
        int i7 = (i6 + (str3 != null ? str3.hashCode() : 0)) * 37;
        String str4 = this.show_text;
        if (str4 != null) {
            i4 = str4.hashCode();
        }
        int i8 = i7 + i4;
        this.hashCode = i8;
        return i8;
    }

    public final BusinessBlockBuilder newBuilder() {
        BusinessBlockBuilder businessBlockBuilder = new BusinessBlockBuilder();
        businessBlockBuilder.capability_id = this.capability_id;
        businessBlockBuilder.scenario = this.scenario;
        businessBlockBuilder.business_id = this.business_id;
        businessBlockBuilder.show_text = this.show_text;
        // Unknown fields are carried over so that building from this builder reproduces them.
        businessBlockBuilder.addUnknownFields(unknownFields());
        return businessBlockBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Null fields are left out; each present field adds a ", name=value" part.
        if (this.capability_id != null) {
            sb.append(", capability_id=");
            sb.append(this.capability_id);
        }
        if (this.scenario != null) {
            sb.append(", scenario=");
            sb.append(this.scenario);
        }
        if (this.business_id != null) {
            sb.append(", business_id=");
            sb.append(this.business_id);
        }
        if (this.show_text != null) {
            sb.append(", show_text=");
            sb.append(this.show_text);
        }
        // Swaps the leading ", " of the first part for the prefix. With every field null the
        // builder is empty, replace clamps its end to length 0, and the result is
        // "BusinessBlock{}".
        sb.replace(0, 2, "BusinessBlock{");
        sb.append('}');
        return sb.toString();
    }
}
