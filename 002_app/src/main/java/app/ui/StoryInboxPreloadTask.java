/*
 * Singleton runnable that calls StoryInboxDataCenter.preloadData inside a trace section and
 * swallows only throwables that ExceptionFilter marks as ignorable. StoryInboxPreloadObserver
 * posts it after the delay.
 */
package app.ui;

public final class StoryInboxPreloadTask implements Runnable {
    public static final StoryInboxPreloadTask instance = new StoryInboxPreloadTask();

    @Override
    public final void run() {
        TraceLogger.begin("StoryInboxPreloadComponentV2@496c.startDataFetch$1");
        try {
            StoryInboxDataCenter.instance.preloadData();
        } catch (Throwable th) {
            if (!ExceptionFilter.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("StoryInboxPreloadComponentV2@496c.startDataFetch$1");
    }
}
