/*
 * A Wire message holding an image's width (tag 1) and height (tag 2) as optional Integers, plus
 * unknown bytes. A null field means the value was not given. DEFAULT_WIDTH and DEFAULT_HEIGHT,
 * both 0, are what ImageComponentConverter substitutes for a null width or height. Decoding goes
 * through ResolutionAdapter, and edits go through ResolutionBuilder.
 */
package app.ui;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;

import okio.ByteString;

public final class Resolution2 extends Message<Resolution2, ResolutionBuilder> {
    public static final ProtoAdapter<Resolution2> ADAPTER = new ResolutionAdapter();
    /**
     * The constructors never apply these defaults; they are only used by code that reads the
     * fields.
     */
    public static final Integer DEFAULT_HEIGHT = 0;
    public static final Integer DEFAULT_WIDTH = 0;
    public static final long serialVersionUID = 0;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 2
    )
    public final Integer height;
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#INT32",
            tag = 1
    )
    public final Integer width;

    /**
     * Argument order is width, then height, which is also tag order.
     */
    public Resolution2(Integer num, Integer num2) {
        this(num, num2, ByteString.EMPTY);
    }

    public Resolution2(Integer num, Integer num2, ByteString byteString) {
        super(ADAPTER, byteString);
        this.width = num;
        this.height = num2;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Resolution2)) {
            return false;
        }
        Resolution2 resolution2 = (Resolution2) obj;
        // Two resolutions with the same width and height still differ if their unknown bytes
        // differ.
        return unknownFields().equals(resolution2.unknownFields()) && EmptyListUtil.isEqual(this.width, resolution2.width) && EmptyListUtil.isEqual(this.height, resolution2.height);
    }

    public final int hashCode() {
        int i;
        int i2;
        int i3 = this.hashCode;
        if (i3 != 0) {
            return i3;
        }
        // Integer.hashCode is the value itself, so with unknown hash U, width 3 and height 4 the
        // result is (U*37+3)*37+4; a null side counts as 0.
        int hashCode = unknownFields().hashCode();
        Integer num = this.width;
        int i4 = 0;
        if (num != null) {
            i = num.hashCode();
        } else {
            i = 0;
        }
        int i5 = ((hashCode * 37) + i) * 37;
        Integer num2 = this.height;
        if (num2 != null) {
            i4 = num2.hashCode();
        }
        int i6 = i5 + i4;
        this.hashCode = i6;
        return i6;
    }

    public final ResolutionBuilder newBuilder() {
        ResolutionBuilder resolutionBuilder = new ResolutionBuilder();
        resolutionBuilder.width = this.width;
        resolutionBuilder.height = this.height;
        // Unknown fields are carried into the builder so that build keeps them.
        resolutionBuilder.addUnknownFields(unknownFields());
        return resolutionBuilder;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.width != null) {
            sb.append(", width=");
            sb.append(this.width);
        }
        if (this.height != null) {
            sb.append(", height=");
            sb.append(this.height);
        }
        // The prefix is "Resolution{", so width 3 alone prints as "Resolution{width=3}", and no
        // fields prints as "Resolution{}".
        sb.replace(0, 2, "Resolution{");
        sb.append('}');
        return sb.toString();
    }
}
