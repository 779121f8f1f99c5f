/*
 * Immutable recall settings: at most 100 candidates, weights of 0.7 for quality and 0.3 for date,
 * and a minimum score of 0. Both constructors produce these same values, so all instances are
 * equal to each other and share one hash code.
 */
package app.ui;

public final class MonthRecallConfig {
    public final float qualityWeight;
    public final float dateWeight;
    public final float minScore;
    public final int maxCandidates;

    // The argument is ignored; the fixed defaults are always used.
    public MonthRecallConfig(int ignored) {
        this.maxCandidates = 100;
        this.qualityWeight = 0.7F;
        this.dateWeight = 0.3F;
        this.minScore = 0.0F;
    }

    public MonthRecallConfig() {
        this(0);
    }

    @Override
    public int hashCode() {
        // Combines the four fields with multiplier 31, in the order maxCandidates, qualityWeight,
        // dateWeight, minScore. It uses raw float bits, so it agrees with the Float.compare checks
        // in equals.
        return ((((this.maxCandidates * 31) + Float.floatToIntBits(this.qualityWeight)) * 31) + Float.floatToIntBits(this.dateWeight)) * 31 + Float.floatToIntBits(this.minScore);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof MonthRecallConfig)) return false;
        MonthRecallConfig other = (MonthRecallConfig) obj;
        if (this.maxCandidates != other.maxCandidates) return false;
        // Float.compare is used instead of !=, so NaN equals itself and 0.0 differs from -0.0,
        // matching floatToIntBits in hashCode.
        if (Float.compare(this.qualityWeight, other.qualityWeight) != 0) return false;
        if (Float.compare(this.dateWeight, other.dateWeight) != 0) return false;
        return Float.compare(this.minScore, other.minScore) == 0;
    }

    @Override
    public String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("MonthRecallConfig(")
                .append("maxCandidates=").append(this.maxCandidates)
                .append(", qualityWeight=").append(this.qualityWeight)
                .append(", dateWeight=").append(this.dateWeight)
                .append(", minScore=").append(this.minScore)
                .append(")"));
    }
}
