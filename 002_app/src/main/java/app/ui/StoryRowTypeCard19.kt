/*
 * Singleton FeedSpecBase built with 0x13, StoryKeys.storyKey630 and two empty lambdas.
 */
package app.ui

object StoryRowTypeCard19 : FeedSpecBase(
    0x13,
    { },
    StoryKeys.storyKey630,
    { }
)
