/*
 * Defers a video-play request on a feed item view so it runs later as a Runnable, with taskIndex
 * choosing which of two wrappers executes. Both wrappers cast target back to TemplateFeedItemView,
 * skip the call when the view has no parent, and pass the stored ratio to postPlayVideo inside a
 * trace section.
 */
package tasks;

import common.ExceptionFilter;
import app.ui.TemplateFeedItemView;
import common.TraceLogger;

public class FeedItemRunnable implements Runnable {
    public final int taskIndex;
    /**
     * Declared as Object, but the constructor only assigns a TemplateFeedItemView; both run paths
     * cast it back, so any other value fails the cast inside the try and is left to
     * ExceptionFilter.
     */
    public Object target;

    public float ratio;

    public FeedItemRunnable(TemplateFeedItemView target, float ratio, int taskIndex) {
        this.taskIndex = taskIndex;
        this.target = target;
        this.ratio = ratio;
    }

    public static final void runInstantiateItem(FeedItemRunnable runnable) {
        TraceLogger.beginSection("TemplateFeedItemAdapter@a29f.instantiateItem$2");
        try {
            // A null parent means the view sits in no hierarchy, so the play request is dropped
            // instead of posted.
            if (((TemplateFeedItemView) runnable.target).getParent() != null) {
                ((TemplateFeedItemView) (runnable.target)).postPlayVideo(runnable.ratio);
            }
        } catch (Throwable e) {
            // A throwable the filter suppresses is swallowed and the trace section is still ended;
            // any other is rethrown.
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("TemplateFeedItemAdapter@a29f.instantiateItem$2");
    }

    public static final void runPlayVideoAllowPost(FeedItemRunnable runnable) {
        TraceLogger.beginSection("TemplateFeedItemAdapter@a29f.playVideoAllowPost$1");
        try {
            if (((TemplateFeedItemView) runnable.target).getParent() != null) {
                ((TemplateFeedItemView) (runnable.target)).postPlayVideo(runnable.ratio);
            }
        } catch (Throwable e) {
            if (!ExceptionFilter.shouldSuppress(e)) {
                throw e;
            }
        }
        TraceLogger.endSection("TemplateFeedItemAdapter@a29f.playVideoAllowPost$1");
    }

    @Override
    public final void run() {
        // Cases 0 and 1 do the same work under different trace names; any other index makes run do
        // nothing.
        switch (taskIndex) {
            case 0: {
                runInstantiateItem(this);
                break;
            }
            case 1: {
                runPlayVideoAllowPost(this);
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public String toString() {
        return taskIndex + "_" + super.toString();
    }
}
