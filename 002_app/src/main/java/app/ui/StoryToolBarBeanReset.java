/*
 * Stateless one-argument mapper that turns an icon state into the result of
 * StoryToolBarIconState.copy with fixed arguments and no captured values.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class StoryToolBarBeanReset extends LambdaBase implements Function1 {
    public StoryToolBarBeanReset() {
        super(1);
    }

    @Override
    public final Object invoke(final Object o) {
        final StoryToolBarIconState storyToolBarIconState = (StoryToolBarIconState)o;
        return StoryToolBarIconState.copy(storyToolBarIconState, null, null, false, false, false, 0, 0, null, null, 0, null, 3583);
    }
}
