/*
 * A Runnable that preloads audio for a story aweme in the "social_story_top_cell" scene and picks
 * its path by comparing index with limit. Below the limit, types other than 150, 152 and 180 are
 * recorded as preloaded and preloaded with the story cell type. Those three types log an image
 * load and preload only when StoryPreloadToggle is enabled. At or above the limit, only the other
 * types preload, with a cell type chosen by PreloadExperiment's setting. run wraps this in a trace
 * span.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.feed.model.Aweme;

import kotlin.Unit;

public final class GeneralSkylightStoryPreloader implements Runnable {
    public final Aweme aweme;
    public final int index;
    public final int limit;

    public final void preloadStory() {
        Object result;
        try {
            int i = this.index;
            int i2 = this.limit;
            Aweme aweme = this.aweme;
            // Example: index 2 with limit 3 takes this branch. Index 3 with limit 3 takes the else
            // branch, and so does index 4.
            if (i < i2) {
                if (!(aweme.getAwemeType() == 150 || aweme.getAwemeType() == 152 || aweme.getAwemeType() == 180)) {
                    StoryRecordHelper.recordPreloaded(aweme);
                    result = AudioPreloader.preloadAudio(StoryCellTypes.getCellType(), aweme, "social_story_top_cell");
                } else {
                    ActivityHolder currentActivityRef = ActivityTracker.getCurrentActivityRef();
                    Context context = currentActivityRef != null ? currentActivityRef.getContext() : null;
                    // Falls back to the application context when no activity is tracked or the
                    // tracked one has no context.
                    if (context == null) {
                        context = AppContextHolder3.getAppContext();
                    }
                    ImageLoadTracker.logLoad(context, aweme);
                    if ((StoryPreloadToggle.isEnabled() ? this : null) != null) {
                        AudioPreloader.preloadAudio(StoryCellTypes.getCellType(), aweme, "social_story_top_cell");
                        // Both returns in this branch leave before Result.constructor_impl, so no
                        // Result is recorded for these three types.
                        return;
                    }
                    return;
                }
            } else {
                // At or above the limit, types 150, 152 and 180 do nothing and the result is still
                // Unit.
                if (!(aweme.getAwemeType() == 150 || aweme.getAwemeType() == 152 || aweme.getAwemeType() == 180)) {
                    // The setting is read as a Number. A value of 1 selects the shared story cell
                    // type, and any other value selects the fixed 102400.
                    int cellType = ((Number) PreloadExperiment.setting.getValue()).intValue() == 1
                            ? StoryCellTypes.getCellType()
                            : 102400;
                    AudioPreloader.preloadAudio(cellType, aweme, "social_story_top_cell");
                }
                result = Unit.INSTANCE;
            }
            Result.constructor_impl(result);
        } catch (Throwable th) {
            // A throwable from any preload step is kept as a ResultFailure instead of leaving
            // preloadStory.
            result = new ResultFailure(th);
            Result.constructor_impl(result);
        }
        Result.exceptionOrNull_impl(result);
    }

    @Override // java.lang.Runnable
    public void run() {
        TraceLogger.begin("GeneralSkylightStoryPreloader@3630.preloadStory$1$1");
        try {
            preloadStory();
        } catch (Throwable th) {
            // A throwable that reaches here is swallowed only if ExceptionFilterManager says to
            // ignore it. Otherwise it is rethrown, and TraceLogger.end is then not reached.
            if (!ExceptionFilterManager.shouldIgnore(th)) {
                throw th;
            }
        }
        TraceLogger.end("GeneralSkylightStoryPreloader@3630.preloadStory$1$1");
    }

    public GeneralSkylightStoryPreloader(ScopeOwner lifecycleOwner, int i, int i2, Aweme aweme2) {
        this.index = i;
        this.limit = i2;
        this.aweme = aweme2;
    }
}
