/*
 * Holds a piece of text together with fixed visible and enabled flags.
 */
package app.ui;

public final class DisplayConfig {
    public final String text;
    public final boolean visible;
    public final boolean enabled;

    public DisplayConfig(String text, boolean visible, boolean enabled) {
        this.text = text;
        this.visible = visible;
        this.enabled = enabled;
    }

    public DisplayConfig(String text, boolean visible, boolean enabled, int defaultsMask) {
        // If the 4 bit of defaultsMask is set, enabled is forced to false. For example, mask 4 or
        // 6 gives enabled=false, while mask 2 keeps the passed value.
        this(text, visible, (defaultsMask & 4) != 0 ? false : enabled);
    }
}
