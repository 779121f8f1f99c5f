/*
 * Value object holding two boolean tier flags, with equality, hashing and text all built from both
 * fields.
 */
package app.ui;

public final class Tiers {
    public final boolean hasL2;
    public final boolean hasL3;

    /**
     * The no-argument form starts with both flags false.
     */
    public Tiers() {
        this(false, false);
    }

    public Tiers(boolean hasL2, boolean hasL3) {
        this.hasL2 = hasL2;
        this.hasL3 = hasL3;
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(!(o instanceof Tiers)) {
            return false;
        } else {
            Tiers other = (Tiers)o;
            if(this.hasL2 != other.hasL2) {
                return false;
            } else {
                return this.hasL3 == other.hasL3;
            }
        }
    }

    /**
     * Combines the two flag hashes with a multiplier of 31, so it stays consistent with equals,
     * which compares exactly these two fields.
     */
    @Override
    public final int hashCode() {
        return HashUtils.hashBoolean(this.hasL2) * 31 + HashUtils.hashBoolean(this.hasL3);
    }

    /**
     * For example, hasL2 true and hasL3 false prints Tiers(hasL2=true, hasL3=false).
     */
    @Override
    public final String toString() {
        return StringBuilders.finish(StringBuilders.obtain().append("Tiers(hasL2=").append(this.hasL2).append(", hasL3=").append(this.hasL3).append(')'));
    }

}
