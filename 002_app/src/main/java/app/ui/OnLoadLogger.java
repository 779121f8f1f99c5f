/*
 * A consumer that ignores its item and only records a begin/end pair of trace markers under one
 * fixed label.
 */
package app.ui;

public final class OnLoadLogger<T> implements Consumer2 {
    public static final OnLoadLogger INSTANCE = new OnLoadLogger();

    @Override
    public final void accept(Object item) {
        TraceLogger.begin("FollowGuideAbsWidget@5608.onLoad$2");
        TraceLogger.end("FollowGuideAbsWidget@5608.onLoad$2");
    }
}
