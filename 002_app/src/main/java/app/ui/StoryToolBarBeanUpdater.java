/*
 * One-argument callback that passes a StoryToolBarIconState to the assem's renderState and returns
 * Unit. An argument of another type fails the cast before anything renders.
 */
package app.ui;

import com.ss.android.ugc.aweme.story.homepage.StoryToolBarIconAssem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StoryToolBarBeanUpdater extends LambdaBase implements Function1 {
    public final StoryToolBarIconAssem assem;

    public StoryToolBarBeanUpdater(final StoryToolBarIconAssem assem) {
        super(1);
        this.assem = assem;
    }

    @Override
    public final Object invoke(final Object storyToolBarIconState) {
        this.assem.renderState((StoryToolBarIconState) storyToolBarIconState);
        return Unit.INSTANCE;
    }
}
