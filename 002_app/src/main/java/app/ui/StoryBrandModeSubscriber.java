/*
 * Shared consumer that ignores the value it receives and only opens and closes a named trace
 * section, marking each emission.
 */
package app.ui;

public final class StoryBrandModeSubscriber<T> implements Consumer2 {
    public static final StoryBrandModeSubscriber INSTANCE = new StoryBrandModeSubscriber();

    @Override
    public final void accept(Object obj) {
        TraceLogger.beginSection("StoryBrandView@9ac4.mode$2");
        TraceLogger.endSection("StoryBrandView@9ac4.mode$2");
    }
}
