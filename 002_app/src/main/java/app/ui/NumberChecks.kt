/*
 * Checks a number against its type's maximum value; floats use a tolerance, and unknown Number
 * types give false.
 */
package app.ui

import kotlin.math.abs

object NumberChecks {

    @JvmStatic
    fun isNotMaxValue(value: Number): Boolean = when (value) {
        is Long -> value != Long.MAX_VALUE
        is Int -> value != Int.MAX_VALUE
        is Float -> abs(value - Float.MAX_VALUE) > 0.000001
        is Double -> abs(value - Double.MAX_VALUE) > 0.000001
        else -> false
    }

}
