package app.ui

import kotlin.jvm.internal.AFwS154S0000000_29_I1

object StoryFeatureFlag3 {
    val flagLazy = LazyFactory.createLazy(
        AFwS154S0000000_29_I1.`get$arr$`(519)
    )

    fun isFlagEnabled(): Boolean = flagLazy.value as Boolean
}
