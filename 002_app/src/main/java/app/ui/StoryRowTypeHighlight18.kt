/*
 * Singleton FeedSpecBase built with 0x12, StoryKeys.keyBlue631 and two empty lambdas.
 */
package app.ui

object StoryRowTypeHighlight18 : FeedSpecBase(
    0x12,
    { },
    StoryKeys.keyBlue631,
    { }
)
