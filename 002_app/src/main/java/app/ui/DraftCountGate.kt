package app.ui

import kotlin.jvm.internal.AFwS144S0000000_23_I1

/**
 * Gate combining the draft check with a count setting.
 */
object DraftCountGate {

    val countSetting = LazyFactory.of(
        AFwS144S0000000_23_I1.`get$arr$`(997)
    )

    /** Whether drafts are enabled and the count setting is positive. */
    fun isEnabled(): Boolean {
        return CreativeDraftHelper.isDraftEnabled() && countSetting.value > 0
    }
}
