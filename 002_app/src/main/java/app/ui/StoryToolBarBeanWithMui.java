/*
 * One-argument mapper that returns StoryToolBarIconState.copy of the given state with the captured
 * StoryToolBarMui as one argument and fixed values elsewhere.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StoryToolBarBeanWithMui extends LambdaBase implements Function1 {
    public final StoryToolBarMui mui;

    public StoryToolBarBeanWithMui(final StoryToolBarMui storyToolBarMui) {
        super(1);
        this.mui = storyToolBarMui;
    }

    @Override
    public final Object invoke(final Object o) {
        return StoryToolBarIconState.copy((StoryToolBarIconState)o, null, null, false, false, false, 0, 0, null, mui, 0, null, 3839);
    }
}
