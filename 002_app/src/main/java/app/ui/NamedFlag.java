/*
 * Immutable pair of an enabled flag and a name.
 */
package app.ui;

public final class NamedFlag {
    public final boolean enabled;
    public final String name;

    public NamedFlag(boolean enabled, String name) {
        this.enabled = enabled;
        this.name = name;
    }
}
