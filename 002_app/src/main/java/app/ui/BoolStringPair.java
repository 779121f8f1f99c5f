/*
 * Immutable pair of a flag and a string, both fixed at construction.
 */
package app.ui;

public final class BoolStringPair {
    public final boolean enabled;
    public final String value;

    public BoolStringPair(boolean enabled, String value) {
        this.enabled = enabled;
        this.value = value;
    }
}
