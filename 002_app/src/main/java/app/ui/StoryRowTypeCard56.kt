/*
 * Singleton FeedSpecBase built with 0x38, StoryKeys.storyKey627 and two empty lambdas.
 */
package app.ui

object StoryRowTypeCard56 : FeedSpecBase(
    0x38,
    { },
    StoryKeys.storyKey627,
    { }
)
