/*
 * Detail parameters with optional sound type; both fields default, allowing no-argument
 * construction.
 */
package app.ui

data class WhiteNoiseData(
    val type: SoundType? = null,
    val enterFrom: String = "",
) : AddYoursDetailParams
