/*
 * Pairs a boolean switch with a nullable Integer value, both fixed at construction.
 */
package app.ui;

public final class OptionalIntFlag {
    public final Integer value;
    public final boolean enabled;

    public OptionalIntFlag(boolean enabled, Integer value) {
        this.enabled = enabled;
        this.value = value;
    }
}
