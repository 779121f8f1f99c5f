/*
 * Mutable holder for three debounce settings of an EWMA memory pressure detector, with value
 * equality, hashing and a readable form. Each constructor starts every field at zero.
 * MemoryPressureInitializer later overwrites the fields in place on the instance returned by the
 * watcher's Java or native implementation.
 */
package app.ui;

public final class EwmaDebounceConfig {
    public int freezeSize;
    public double hysteresisRatio;
    public int dwellSize;

    public EwmaDebounceConfig() {
        this(0);
    }

    /**
     * The int argument is never read, so both constructors produce the same all-zero config.
     */
    public EwmaDebounceConfig(int ignored) {
        this.freezeSize = 0;
        this.hysteresisRatio = 0.0d;
        this.dwellSize = 0;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EwmaDebounceConfig)) {
            return false;
        }
        EwmaDebounceConfig config = (EwmaDebounceConfig) object;
        if (this.freezeSize != config.freezeSize) {
            return false;
        }
        // Double.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==,
        // which keeps equals consistent with hashCode.
        if (Double.compare(this.hysteresisRatio, config.hysteresisRatio) != 0) {
            return false;
        }
        if (this.dwellSize != config.dwellSize) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields that equals compares, with the usual 31 multiplier in
        // field order, so equal configs hash alike.
        return ((this.freezeSize * 31) + ViewUtils.hashDouble(this.hysteresisRatio)) * 31
                + this.dwellSize;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("EwmaDebounceConfig(freezeSize=")
                .append(this.freezeSize)
                .append(", hysteresisRatio=")
                .append(this.hysteresisRatio)
                .append(", dwellSize=")
                .append(this.dwellSize)
                .append(')'));
    }
}
