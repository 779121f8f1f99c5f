/*
 * One-argument mapper that returns StoryToolBarIconState.copy of the given state with the captured
 * StoryToolBarSource as its second argument and fixed values elsewhere.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StoryToolBarBeanWithSource extends LambdaBase implements Function1 {
    public final StoryToolBarSource source;

    public StoryToolBarBeanWithSource(final StoryToolBarSource storyToolBarSource) {
        super(1);
        this.source = storyToolBarSource;
    }

    @Override
    public final Object invoke(final Object o) {
        return StoryToolBarIconState.copy((StoryToolBarIconState)o, source, null, false, false, false, 0, 0, null, null, 0, null, 4094);
    }
}
