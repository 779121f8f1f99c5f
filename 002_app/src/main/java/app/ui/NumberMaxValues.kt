/*
 * Reports whether a number differs from its type's maximum: Long and Int compare exactly, Float
 * and Double within 1e-6, and any other type gives false.
 */
package app.ui

import kotlin.math.abs

object NumberMaxValues {
    fun isNotMaxValue(newValue: Number): Boolean {
        return when (newValue) {
            is Long -> newValue != Long.MAX_VALUE
            is Int -> newValue != Int.MAX_VALUE
            is Float -> abs(newValue - Float.MAX_VALUE) > 1e-06
            is Double -> abs(newValue - Double.MAX_VALUE) > 0.000001
            else -> false
        }
    }
}
