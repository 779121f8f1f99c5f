/*
 * Tally for one event name: how many occurrences and their summed size. Construction counts the
 * first occurrence with its size, and count and totalSize stay public and mutable for later
 * occurrences.
 */
package app.ui;

public final class LargeSizeItem {

    public final String eventName;
    public int count;
    public long totalSize;

    public LargeSizeItem(String eventName, long size) {
        this.eventName = eventName;
        this.count = 1;
        this.totalSize = size;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("LargeSizeItem{eventName='");
        sb.append(this.eventName);
        sb.append('\'');
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", totalSize=");
        sb.append(this.totalSize);
        sb.append('}');
        return StringBuilderUtils.build(sb);
    }
}
