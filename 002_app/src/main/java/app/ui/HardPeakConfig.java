/*
 * Immutable value object of four integer settings, with equals, hashCode and toString that compare
 * and print all four fields. Both constructors end up with the same fixed values, so every
 * instance equals every other and shares one hash code.
 */
package app.ui;

public final class HardPeakConfig {

    public final int headSec;

    public final int shortVideoSec;

    public final int nSec;

    public final int replayK;

    // The argument is ignored; all values are fixed.
    public HardPeakConfig(int headSec) {
        this.headSec = 4;
        this.shortVideoSec = 10;
        this.nSec = 2;
        this.replayK = 2;
    }

    /**
     * Delegates with 0, but the delegated constructor ignores it, so this yields the same values
     * as any other argument.
     */
    public HardPeakConfig() {
        this(0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // instanceof also rejects null, so equals(null) returns false.
        if (!(other instanceof HardPeakConfig)) {
            return false;
        }

        HardPeakConfig config = (HardPeakConfig) other;
        return this.headSec == config.headSec
                && this.shortVideoSec == config.shortVideoSec
                && this.nSec == config.nSec
                && this.replayK == config.replayK;
    }

    @Override
    public final int hashCode() {
        // Folds the fields with multiplier 31, and Integer.hashCode returns the int itself. For
        // the fixed values 4, 10, 2, 2 this gives ((4*31+10)*31+2)*31+2 = 128838 for every
        // instance, consistent with equals.
        return ((Integer.hashCode(this.headSec) * 31 + Integer.hashCode(this.shortVideoSec)) * 31
                + Integer.hashCode(this.nSec)) * 31
                + Integer.hashCode(this.replayK);
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        return StringBuilderUtils.build(sb
                .append("HardPeakConfig(headSec=").append(this.headSec)
                .append(", shortVideoSec=").append(this.shortVideoSec)
                .append(", nSec=").append(this.nSec)
                .append(", replayK=").append(this.replayK)
                .append(')'));
    }
}
