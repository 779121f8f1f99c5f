/*
 * Holds the timing data for one slot at a given index. Its eleven fields are the time range,
 * resource and initial durations, transition durations at each end, a maximum duration, an overlap
 * flag, a weight and an is-max flag. The index, the three fixed durations and hasOverlap are
 * final; weight, start and end times, isMaxDuration and both transition durations can be changed
 * after construction. equals and hashCode cover all eleven fields, the changeable ones included.
 */
package app.ui;

public final class SlotInfo2 {
    public final int index;
    public float weight;
    public long startTime;
    public long endTime;
    public final long resourceDuration;
    public final long initialSlotDuration;
    public boolean isMaxDuration;
    public final boolean hasOverlap;
    public long startTransDuration;
    public long endTransDuration;
    public final long maxSlotDuration;

    /**
     * Weight always starts at 0 and isMaxDuration at false, whatever the other arguments are.
     */
    public SlotInfo2(int index, long startTime, long endTime, long resourceDuration, long initialSlotDuration, boolean hasOverlap, long startTransDuration, long endTransDuration, long maxSlotDuration) {
        this.index = index;
        this.weight = 0.0F;
        this.startTime = startTime;
        this.endTime = endTime;
        this.resourceDuration = resourceDuration;
        this.initialSlotDuration = initialSlotDuration;
        this.isMaxDuration = false;
        this.hasOverlap = hasOverlap;
        this.startTransDuration = startTransDuration;
        this.endTransDuration = endTransDuration;
        this.maxSlotDuration = maxSlotDuration;
    }

    /**
     * Weight is compared with Float.compare, so NaN equals NaN while 0.0f and -0.0f are not equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlotInfo2)) {
            return false;
        }
        SlotInfo2 slotInfo = (SlotInfo2) obj;
        if (this.index != slotInfo.index) {
            return false;
        }
        if (Float.compare(this.weight, slotInfo.weight) != 0) {
            return false;
        }
        if (this.startTime != slotInfo.startTime) {
            return false;
        }
        if (this.endTime != slotInfo.endTime) {
            return false;
        }
        if (this.resourceDuration != slotInfo.resourceDuration) {
            return false;
        }
        if (this.initialSlotDuration != slotInfo.initialSlotDuration) {
            return false;
        }
        if (this.isMaxDuration != slotInfo.isMaxDuration) {
            return false;
        }
        if (this.hasOverlap != slotInfo.hasOverlap) {
            return false;
        }
        if (this.startTransDuration != slotInfo.startTransDuration) {
            return false;
        }
        if (this.endTransDuration != slotInfo.endTransDuration) {
            return false;
        }
        return this.maxSlotDuration == slotInfo.maxSlotDuration;
    }

    /**
     * Uses floatToIntBits for the weight to stay consistent with Float.compare in equals. Because
     * changeable fields feed the hash, an instance must not be changed while it sits in a
     * hash-based collection.
     */
    public int hashCode() {
        return (((((((((this.index * 31 + Float.floatToIntBits(this.weight)) * 31 + ViewUtils.longHash(this.startTime)) * 31 + ViewUtils.longHash(this.endTime)) * 31 + ViewUtils.longHash(this.resourceDuration)) * 31 + ViewUtils.longHash(this.initialSlotDuration)) * 31 + ViewUtils.booleanHash(this.isMaxDuration)) * 31 + ViewUtils.booleanHash(this.hasOverlap)) * 31 + ViewUtils.longHash(this.startTransDuration)) * 31 + ViewUtils.longHash(this.endTransDuration)) * 31 + ViewUtils.longHash(this.maxSlotDuration);
    }

    /**
     * The output begins with the label SlotInfo and lists all eleven fields in declaration order.
     */
    public String toString() {
        return "SlotInfo(index=" + this.index + ", weight=" + this.weight + ", startTime=" + this.startTime + ", endTime=" + this.endTime + ", resourceDuration=" + this.resourceDuration + ", initialSlotDuration=" + this.initialSlotDuration + ", isMaxDuration=" + this.isMaxDuration + ", hasOverlap=" + this.hasOverlap + ", startTransDuration=" + this.startTransDuration + ", endTransDuration=" + this.endTransDuration + ", maxSlotDuration=" + this.maxSlotDuration + ")";
    }
}
