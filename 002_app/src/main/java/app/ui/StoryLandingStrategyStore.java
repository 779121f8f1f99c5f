/*
 * Opens the story_lightening_separate_landing_strategy Keva repository once, at class
 * initialization, as a shared static.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class StoryLandingStrategyStore {
    public static final StoryLandingStrategyStore INSTANCE = new StoryLandingStrategyStore();
    public static final Keva repo = Keva.getRepo("story_lightening_separate_landing_strategy");
}
