/*
 * Immutable record of seven int counts: a slot total and six per-problem tallies. equals, hashCode
 * and toString each cover all seven fields, so two instances built from the same numbers compare
 * equal and hash alike.
 */
package app.ui;

public final class Diagnostics {
    public final int invalidEffectiveRangeCount;
    public final int missingResourceCount;
    public final int missingSlotIdentityCount;
    public final int missingSourceCount;
    public final int missingVideoSegmentCount;
    public final int slotCount;
    public final int unsupportedResourceCount;

    /**
     * Checks the fields in constructor order and returns false at the first mismatch. Any object
     * that is not a Diagnostics, including null, is unequal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Diagnostics)) {
            return false;
        }
        Diagnostics diagnostics = (Diagnostics) obj;
        if (this.slotCount != diagnostics.slotCount) {
            return false;
        }
        if (this.missingVideoSegmentCount != diagnostics.missingVideoSegmentCount) {
            return false;
        }
        if (this.missingResourceCount != diagnostics.missingResourceCount) {
            return false;
        }
        if (this.missingSlotIdentityCount != diagnostics.missingSlotIdentityCount) {
            return false;
        }
        if (this.missingSourceCount != diagnostics.missingSourceCount) {
            return false;
        }
        if (this.unsupportedResourceCount != diagnostics.unsupportedResourceCount) {
            return false;
        }
        if (this.invalidEffectiveRangeCount != diagnostics.invalidEffectiveRangeCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in constructor order with multiplier 31 and adds
        // invalidEffectiveRangeCount last. Integer.hashCode returns the value itself, so the
        // counts 1,0,0,0,0,0,2 give 1*31^6 + 2 = 887503683. Larger values wrap, as int arithmetic
        // does.
        return Integer.hashCode(this.invalidEffectiveRangeCount) + ((((((((((Integer.hashCode(this.slotCount) * 31) + Integer.hashCode(this.missingVideoSegmentCount)) * 31) + Integer.hashCode(this.missingResourceCount)) * 31) + Integer.hashCode(this.missingSlotIdentityCount)) * 31) + Integer.hashCode(this.missingSourceCount)) * 31) + Integer.hashCode(this.unsupportedResourceCount)) * 31;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = StringBuilderUtils.create();
        stringBuilder.append("Diagnostics(slotCount=");
        stringBuilder.append(this.slotCount);
        stringBuilder.append(", missingVideoSegmentCount=");
        stringBuilder.append(this.missingVideoSegmentCount);
        stringBuilder.append(", missingResourceCount=");
        stringBuilder.append(this.missingResourceCount);
        stringBuilder.append(", missingSlotIdentityCount=");
        stringBuilder.append(this.missingSlotIdentityCount);
        stringBuilder.append(", missingSourceCount=");
        stringBuilder.append(this.missingSourceCount);
        stringBuilder.append(", unsupportedResourceCount=");
        stringBuilder.append(this.unsupportedResourceCount);
        stringBuilder.append(", invalidEffectiveRangeCount=");
        stringBuilder.append(this.invalidEffectiveRangeCount);
        stringBuilder.append(')');
        return StringBuilderUtils.build(stringBuilder);
    }

    /**
     * Parameters map by position: slot count, then the counts for missing video segment, missing
     * resource, missing slot identity, missing source, unsupported resource and invalid effective
     * range. Nothing checks their range, so negative values are kept as given.
     */
    public Diagnostics(int i, int i2, int i3, int i4, int i5, int i6, int i7) {
        this.slotCount = i;
        this.missingVideoSegmentCount = i2;
        this.missingResourceCount = i3;
        this.missingSlotIdentityCount = i4;
        this.missingSourceCount = i5;
        this.unsupportedResourceCount = i6;
        this.invalidEffectiveRangeCount = i7;
    }
}
