/*
 * Singleton FeedSpecBase built with 0x11, StoryKeys.keyOrange629 and two empty lambdas.
 */
package app.ui

object StoryRowTypeCard17 : FeedSpecBase(
    0x11,
    { },
    StoryKeys.keyOrange629,
    { }
)
