/*
 * Lists link architecture types as Wire protobuf enum values, mapping each constant to its wire
 * integer and back. Integers other than 0, 1 and 2 decode to null instead of throwing.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

// Link arch type
public enum LinkMicArchType implements WireEnum {
    /**
     * 未知
     */
    VAR_LINK_ARCH_TYPE_UNKNOWN(0),

    /**
     * 内链
     */
    VAR_LINK_ARCH_TYPE_INNER(1),

    /**
     * 双进
     */
    VAR_LINK_ARCH_TYPE_CROSS(2),
    ;

    /**
     * Shared adapter that Wire uses to encode and decode this enum; its decoding goes through
     * fromValue.
     */
    public static final ProtoAdapter<LinkMicArchType> ADAPTER = new LinkMicArchTypeAdapter();

    public final int value;

    LinkMicArchType(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static LinkMicArchType fromValue(int value) {
        switch (value) {
            case 0: return VAR_LINK_ARCH_TYPE_UNKNOWN;
            case 1: return VAR_LINK_ARCH_TYPE_INNER;
            case 2: return VAR_LINK_ARCH_TYPE_CROSS;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
