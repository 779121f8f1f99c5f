/*
 * Finds the AdaptType whose value equals this string, else null.
 */
package app.ui

fun String.findAdaptTypeByValue(): AdaptType? =
    AdaptType.values().find { it.value == this }
