/*
 * Runnable that, inside a trace section, reads the toolbar view-model state and hands it to a
 * StoryToolBarStateRefresh for the same assem.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.homepage.StoryToolBarIconAssem;

public final class StoryToolBarDelayedRefresh implements Runnable {
    public final StoryToolBarIconAssem assem;

    public StoryToolBarDelayedRefresh(final StoryToolBarIconAssem storyToolBarIconAssem, final int n) {
        this.assem = storyToolBarIconAssem;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("StoryToolBarIconAssem@f5cd.onViewCreatedDelayed$5$1");
        try {
            final StoryToolBarIconAssem storyToolBarIconAssem = this.assem;
            storyToolBarIconAssem.withState(storyToolBarIconAssem.getToolBarViewModel(), new StoryToolBarStateRefresh(storyToolBarIconAssem));
        } catch (Throwable t) {
            // Throwables that ExceptionFilter marks ignorable are dropped; any other is rethrown.
            if (!ExceptionFilter.isIgnorable(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("StoryToolBarIconAssem@f5cd.onViewCreatedDelayed$5$1");
    }
}
