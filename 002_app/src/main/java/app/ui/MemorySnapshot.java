/*
 * Formats a memory summary whose values are all the literal 0, e.g. "pss:0, nativeHeap:0,
 * privateOther:0", using a builder obtained from and returned to StringBuilderUtils.
 */
package app.ui;

public final class MemorySnapshot {
    public MemorySnapshot() {
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("pss:");
        sb.append(0);
        sb.append(", nativeHeap:");
        sb.append(0);
        sb.append(", privateOther:");
        sb.append(0);
        return StringBuilderUtils.toStringAndRecycle(sb);
    }
}
