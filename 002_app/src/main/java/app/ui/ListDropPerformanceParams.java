/*
 * Immutable value holding six frame-drop ratios, one per drop bucket. equals, hashCode and
 * toString cover all six fields, so equal readings compare equal and hash alike. The list name
 * inherited from PerformanceParams takes no part in equality or in the text form.
 */
package app.ui;

public final class ListDropPerformanceParams extends PerformanceParams {
    public final float drop0;
    public final float drop14_25;
    public final float drop1_2;
    public final float drop25;
    public final float drop3_6;
    public final float drop7_13;

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier hash over the raw float bits in field order. floatToIntBits agrees
        // with Float.compare in equals, so in both methods NaN matches NaN and 0.0 differs from
        // -0.0.
        return (((((((((Float.floatToIntBits(this.drop0) * 31) + Float.floatToIntBits(this.drop1_2)) * 31) + Float.floatToIntBits(this.drop3_6)) * 31) + Float.floatToIntBits(this.drop7_13)) * 31) + Float.floatToIntBits(this.drop14_25)) * 31) + Float.floatToIntBits(this.drop25);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ListDropPerformanceParams)) {
            return false;
        }
        ListDropPerformanceParams listDropPerformanceParams = (ListDropPerformanceParams) obj;
        // Fields are compared in the order the constructor assigns them, and any single mismatch
        // makes the result false.
        return Float.compare(this.drop0, listDropPerformanceParams.drop0) == 0 && Float.compare(this.drop1_2, listDropPerformanceParams.drop1_2) == 0 && Float.compare(this.drop3_6, listDropPerformanceParams.drop3_6) == 0 && Float.compare(this.drop7_13, listDropPerformanceParams.drop7_13) == 0 && Float.compare(this.drop14_25, listDropPerformanceParams.drop14_25) == 0 && Float.compare(this.drop25, listDropPerformanceParams.drop25) == 0;
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("ListDropPerformanceParams(drop0=").append(this.drop0).append(", drop1_2=").append(this.drop1_2).append(", drop3_6=").append(this.drop3_6).append(", drop7_13=").append(this.drop7_13).append(", drop14_25=").append(this.drop14_25).append(", drop25=").append(this.drop25).append(')'));
    }

    /**
     * Arguments follow bucket order drop0, drop1_2, drop3_6, drop7_13, drop14_25, drop25. This is
     * the order in which DropPerformanceParamsFactory divides its counters.
     */
    public ListDropPerformanceParams(float f, float f2, float f3, float f4, float f5, float f6) {
        this.drop0 = f;
        this.drop1_2 = f2;
        this.drop3_6 = f3;
        this.drop7_13 = f4;
        this.drop14_25 = f5;
        this.drop25 = f6;
    }
}
