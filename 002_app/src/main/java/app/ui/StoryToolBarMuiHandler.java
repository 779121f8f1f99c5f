/*
 * Two-argument callback that binds a new toolbar MUI to the icon assem. It binds at once when
 * iconView exists; otherwise it stores a runnable in pendingRunnable, replacing any earlier
 * pending one, so only the latest MUI waits.
 */
package app.ui;

import Y.ARunnableS88S0200000_37_I1;

import com.ss.android.ugc.aweme.story.homepage.StoryToolBarIconAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StoryToolBarMuiHandler extends LambdaBase implements Function2 {
    public final StoryToolBarIconAssem assem;

    public StoryToolBarMuiHandler(final StoryToolBarIconAssem storyToolBarIconAssem) {
        super(2);
        this.assem = storyToolBarIconAssem;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // The first argument is ignored; the second must be a StoryToolBarMui or the cast fails.
        final StoryToolBarMui storyToolBarMui = (StoryToolBarMui) obj2;
        final StoryToolBarIconAssem storyToolBarIconAssem = this.assem;
        if (storyToolBarIconAssem.iconView == null) {
            // The icon view does not exist yet, so the binding is deferred.
            storyToolBarIconAssem.pendingRunnable = new ARunnableS88S0200000_37_I1(storyToolBarIconAssem, storyToolBarMui, 25);
        } else {
            storyToolBarIconAssem.bindToolBarMui(storyToolBarMui);
        }
        return Unit.INSTANCE;
    }
}
