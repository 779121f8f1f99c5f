/*
 * Holds six empty lambdas that the row-type objects pass to FeedSpecBase, plus a lazily created
 * storyKeyFlag.
 */
package app.ui

internal object StoryKeys {
    val keyBlue631 = { }

    val storyKey627 = { }

    val storyKey630 = { }

    val storyKey626 = { }

    val keyOrange629 = { }

    val keyGrey628 = { }

    val storyKeyFlag = lazy(IsStoryFeatureEnabled::create)
}
