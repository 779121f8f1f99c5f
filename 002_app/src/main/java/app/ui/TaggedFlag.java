/*
 * Immutable pairing of a string tag with a boolean enabled flag.
 */
package app.ui;

public final class TaggedFlag {
    public final String tag;
    public final boolean enabled;

    public TaggedFlag(final boolean enabled, final String tag) {
        this.enabled = enabled;
        this.tag = tag;
    }
}
