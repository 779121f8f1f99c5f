/*
 * Immutable holder pairing a key with an integer level and an enabled flag; active is true for
 * every instance.
 */
package app.config2;

public final class FeatureFlag {
    public final String key;
    public final boolean enabled;
    public final int level;
    public final boolean active;

    public FeatureFlag(String what, int where, boolean when) {
        this.key = what;
        this.level = where;
        this.enabled = when;
        this.active = true;
    }
}
