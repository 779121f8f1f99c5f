package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

/**
 * Story entry enablement.
 */
object StoryEntrySettings {
    val storyEntrySetting = LazyFactory.of(
        AFwS144S0000000_23_I1.`get$arr$`(724)
    )
}
