package app.ui;

import com.google.gson.k;

/**
 * Holder for config JSON value and version.
 */
public final class ConfigValueHolder3 {
    public final k value;
    public final int version;

    /**
     * Arguments come version first, then value, the reverse of the field order.
     */
    public ConfigValueHolder3(int version, k value) {
        this.value = value;
        this.version = version;
    }
}
