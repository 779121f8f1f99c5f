/*
 * Immutable value of four asset counts. equals, hashCode and toString all use the same four
 * fields, so two instances with equal counts are interchangeable as map keys.
 */
package app.ui;

public final class ReverseStats {
    public final int originAssetNum;
    public final int screenshotAssetNum;
    public final int timeIntervalFilterNum;
    public final int otherFilteredAssetNumL1;

    public ReverseStats(int originAssetNum, int screenshotAssetNum, int timeIntervalFilterNum, int otherFilteredAssetNumL1) {
        this.originAssetNum = originAssetNum;
        this.screenshotAssetNum = screenshotAssetNum;
        this.timeIntervalFilterNum = timeIntervalFilterNum;
        this.otherFilteredAssetNumL1 = otherFilteredAssetNumL1;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ReverseStats)) {
            return false;
        }
        ReverseStats $this$equals$iv = (ReverseStats) other;
        // Equal only when all four counts match; objects of any other type are never equal.
        return this.originAssetNum == $this$equals$iv.originAssetNum && this.screenshotAssetNum == $this$equals$iv.screenshotAssetNum && this.timeIntervalFilterNum == $this$equals$iv.timeIntervalFilterNum && this.otherFilteredAssetNumL1 == $this$equals$iv.otherFilteredAssetNumL1;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with the multiplier 31, so equal stats always hash
        // alike.
        return (((((Integer.hashCode(this.originAssetNum) * 31) + Integer.hashCode(this.screenshotAssetNum)) * 31) + Integer.hashCode(this.timeIntervalFilterNum)) * 31) + Integer.hashCode(this.otherFilteredAssetNumL1);
    }

    @Override
    public final String toString() {
        // Prints with the label Stats, for example Stats(originAssetNum=16, screenshotAssetNum=2,
        // timeIntervalFilterNum=1, otherFilteredAssetNumL1=3).
        StringBuilder stringBuilderAppend = StringBuilderUtils.create().append("Stats(originAssetNum=").append(this.originAssetNum).append(", screenshotAssetNum=").append(this.screenshotAssetNum).append(", timeIntervalFilterNum=").append(this.timeIntervalFilterNum).append(", otherFilteredAssetNumL1=").append(this.otherFilteredAssetNumL1).append(')');
        return StringBuilderUtils.finish(stringBuilderAppend);
    }
}
