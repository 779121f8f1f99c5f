package app.ui

import kotlin.jvm.internal.AFwS146S0000000_24_I1

/**
 * Holds a lazily evaluated boolean setting and its negated value.
 */
object ExperimentFlags23 {

    @JvmField
    val flagValue: LazyValue = LazyValues.create(AFwS146S0000000_24_I1.`get$arr$`(507))

    @JvmField
    val isFlagOff: Boolean = !(flagValue.getValue() as Boolean)
}
