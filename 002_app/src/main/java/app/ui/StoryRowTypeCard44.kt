/*
 * Singleton FeedSpecBase built with 0x2C, StoryKeys.storyKey626 and two empty lambdas.
 */
package app.ui

object StoryRowTypeCard44 : FeedSpecBase(
    0x2C,
    { },
    StoryKeys.storyKey626,
    { }
)
