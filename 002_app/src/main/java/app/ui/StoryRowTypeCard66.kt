/*
 * Singleton FeedSpecBase built with 0x42, ComponentBinder2.defaultBinder and two empty lambdas.
 */
package app.ui

object StoryRowTypeCard66 : FeedSpecBase(
    0x42,
    { },
    ComponentBinder2.defaultBinder,
    { }
)
