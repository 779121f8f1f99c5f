/*
 * Immutable boolean holder whose no-argument constructor defaults the value to false.
 */
package app.ui;

public final class DefaultBooleanFlag {
    public final boolean enabled;

    public DefaultBooleanFlag() {
        this(false);
    }

    public DefaultBooleanFlag(boolean enabled) {
        this.enabled = enabled;
    }
}
