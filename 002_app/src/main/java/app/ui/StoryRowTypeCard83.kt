/*
 * Singleton FeedSpecBase built with 0x53, ComponentBinder2.alternateBinder and two empty lambdas.
 */
package app.ui

object StoryRowTypeCard83 : FeedSpecBase(
    0x53,
    { },
    ComponentBinder2.alternateBinder,
    { }
)
