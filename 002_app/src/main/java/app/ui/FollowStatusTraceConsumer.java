package app.ui;

/**
 * Stateless shared consumer whose accept ignores the item and only opens and then closes one trace
 * section.
 */
public final class FollowStatusTraceConsumer<T> implements Consumer2 {
    public static final FollowStatusTraceConsumer instance = new FollowStatusTraceConsumer<>();

    @Override
    public final void accept(Object item) {
        TraceLogger.begin("CoHostEnlargeWindowView@1bcf.updateFollowStatus$2");
        TraceLogger.end("CoHostEnlargeWindowView@1bcf.updateFollowStatus$2");
    }
}
