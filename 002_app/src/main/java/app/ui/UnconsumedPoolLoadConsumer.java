/*
 * Saves the unconsumed video pool when given true. False only records the trace, and a null value
 * throws on unboxing.
 */
package app.ui;

public final class UnconsumedPoolLoadConsumer<T> implements Consumer2 {
    public static final UnconsumedPoolLoadConsumer INSTANCE = new UnconsumedPoolLoadConsumer<>();

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("ExploreUnconsumedVideoPool@b825.<init>$1");
        if ((Boolean) value) {
            UnconsumedVideoPool.INSTANCE.save();
        }
        TraceLogger.end("ExploreUnconsumedVideoPool@b825.<init>$1");
    }
}
