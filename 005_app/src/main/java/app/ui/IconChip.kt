/*
 * Immutable chip model holding an optional icon, its description and an enabled flag.
 */
package app.ui

data class IconChip(
    val icon: IconModel? = null,
    val iconDescription: String? = null,
    val isEnabled: Boolean = false,
) : ChipModel
