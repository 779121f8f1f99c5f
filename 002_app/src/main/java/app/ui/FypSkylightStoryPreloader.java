/*
 * A Runnable that preloads audio for one story aweme in the "social_story_top_cell" scene, inside
 * a trace span. An aweme of type 150 logs an image load against the current activity's context, or
 * the app context, and preloads audio only when StoryPreloadToggle is enabled. Any other type is
 * first recorded as preloaded, then preloaded. Throwables inside preloadStory are wrapped in a
 * ResultFailure rather than propagated.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

public final class FypSkylightStoryPreloader implements Runnable {
    public final Aweme aweme;

    public final void preloadStory() {
        Object result;
        try {
            Aweme aweme2 = this.aweme;
            // Only type 150 takes the image-logging branch. Every other type goes straight to
            // recording and preloading.
            if (!(aweme2.getAwemeType() == 150)) {
                StoryRecordHelper.recordPreloaded(aweme2);
                result = AudioPreloader.preloadAudio(StoryCellTypes.getCellType(), aweme2, "social_story_top_cell");
                Result.constructor_impl(result);
            } else {
                ActivityHolder currentActivityRef = ActivityTracker.getCurrentActivityRef();
                Context context = currentActivityRef != null ? currentActivityRef.getContext() : null;
                // Falls back to the application context when no activity is tracked or the tracked
                // one has no context.
                if (context == null) {
                    context = AppContextHolder3.getAppContext();
                }
                ImageLoadTracker.logLoad(context, aweme2);
                if ((StoryPreloadToggle.isEnabled() ? this : null) != null) {
                    AudioPreloader.preloadAudio(StoryCellTypes.getCellType(), aweme2, "social_story_top_cell");
                }
                // This early return skips the Result bookkeeping at the end of the method.
                return;
            }
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        Result.exceptionOrNull_impl(result);
    }

    @Override // java.lang.Runnable
    public void run() {
        TraceLogger.begin("FypSkylightStoryPreloader@10c1.preloadStory$1$1");
        try {
            preloadStory();
        } catch (Throwable th) {
            // A throwable that reaches here is swallowed only if ExceptionFilterManager says to
            // ignore it. Otherwise it is rethrown, and TraceLogger.end is then not reached.
            if (!ExceptionFilterManager.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("FypSkylightStoryPreloader@10c1.preloadStory$1$1");
    }

    public FypSkylightStoryPreloader(Aweme aweme2) {
        this.aweme = aweme2;
    }
}
