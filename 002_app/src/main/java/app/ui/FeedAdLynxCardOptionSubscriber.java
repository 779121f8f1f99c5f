/*
 * Singleton consumer whose accept ignores its argument and only opens, then immediately closes,
 * one named trace section.
 */
package app.ui;

public final class FeedAdLynxCardOptionSubscriber<T> implements Consumer2 {
    public static final FeedAdLynxCardOptionSubscriber instance = new FeedAdLynxCardOptionSubscriber<>();

    @Override
    public final void accept(Object optionEvent) {
        TraceLogger.beginSection("FeedAdLynxCard@1c05.onGetVoteCardOptionEvent$disposable$2");
        TraceLogger.endSection("FeedAdLynxCard@1c05.onGetVoteCardOptionEvent$disposable$2");
    }
}
