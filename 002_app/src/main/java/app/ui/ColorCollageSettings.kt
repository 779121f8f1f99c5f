package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

/**
 * Color collage settings.
 */
object ColorCollageSettings {
    val colorCollageSetting = LazyFactory.of(
        AFwS144S0000000_23_I1.`get$arr$`(723)
    )
}
