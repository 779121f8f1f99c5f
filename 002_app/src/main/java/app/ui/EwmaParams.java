/*
 * Immutable set of six tuning values that MemoryPressureInitializer builds from a
 * MemoryEwmaConfigParameters and passes to a pressure implementation's init. The class only stores
 * the values and prints them, in declaration order, through toString.
 */
package app.ui;

public final class EwmaParams {
    public final long periodMs;
    public final int windowSize;

    public final double alpha;
    public final double ewmaRate;
    public final double lowValue;
    public final double extremeValue;

    @Override
    public final String toString() {
        return StringBuilderUtils.release(StringBuilderUtils.obtain()
                .append("(period=")
                .append(this.periodMs)
                .append(", windowSize=")
                .append(this.windowSize)
                .append(", alpha=")
                .append(this.alpha)
                .append(", ewmaRate=")
                .append(this.ewmaRate)
                .append(", lowValue=")
                .append(this.lowValue)
                .append(", extremeValue=")
                .append(this.extremeValue)
                .append(')'));
    }

    /**
     * On the native path, lowValue and extremeValue arrive already floored and capped, so they can
     * differ from the configured values; the Java path passes them unchanged.
     */
    public EwmaParams(long periodMs, int windowSize, double alpha, double ewmaRate, double lowValue, double extremeValue) {
        this.periodMs = periodMs;
        this.windowSize = windowSize;
        this.alpha = alpha;
        this.ewmaRate = ewmaRate;
        this.lowValue = lowValue;
        this.extremeValue = extremeValue;
    }
}
