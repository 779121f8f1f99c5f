package app.ui

import kotlin.jvm.internal.AFwS147S0000000_25_I1

object MarkdownModeFlags {
    val modeValue = LazyFactory.create(AFwS147S0000000_25_I1.`get$arr$`(6))

    fun isModeEnabled(): Boolean = (modeValue.getValue() as Number).toInt() == 1 ||
        (modeValue.getValue() as Number).toInt() == 2

    val isFullMode: Boolean
        get() = (modeValue.getValue() as Number).toInt() == 2
}
