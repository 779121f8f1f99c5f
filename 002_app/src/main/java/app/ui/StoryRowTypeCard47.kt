/*
 * Singleton FeedSpecBase built with 0x2F, StoryKeys.keyGrey628 and two empty lambdas.
 */
package app.ui

object StoryRowTypeCard47 : FeedSpecBase(
    0x2F,
    { },
    StoryKeys.keyGrey628,
    { }
)
