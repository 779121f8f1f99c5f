/*
 * Lists linker modes as Wire protobuf enum values: unknown, inner throughout, cross, and mixed.
 * Each constant carries its wire integer from 0 to 3. fromValue maps integers back and returns
 * null for any unlisted value.
 */
package app.ui;

import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireEnum;

// Linker mode
public enum LinkerMode implements WireEnum {
    /**
     * 未知
     */
    VAR_LINKER_MODE_UNKNOWN(0),

    /**
     * 全程内链
     */
    VAR_LINKER_MODE_INNER(1),

    /**
     * 双进
     */
    VAR_LINKER_MODE_CROSS(2),

    /**
     * 混合
     */
    VAR_LINKER_MODE_MIXED(3),
    ;

    /**
     * Shared Wire adapter for this enum; its decoding goes through fromValue, so unknown integers
     * become null.
     */
    public static final ProtoAdapter<LinkerMode> ADAPTER = new LinkerModeAdapter();

    public final int value;

    LinkerMode(int value) {
        this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static LinkerMode fromValue(int value) {
        switch (value) {
            case 0: return VAR_LINKER_MODE_UNKNOWN;
            case 1: return VAR_LINKER_MODE_INNER;
            case 2: return VAR_LINKER_MODE_CROSS;
            case 3: return VAR_LINKER_MODE_MIXED;
            default: return null;
        }
    }

    @Override
    public int getValue() {
        return value;
    }
}
