/*
 * Immutable chip model with a required label and optional leading and trailing icons.
 */
package app.ui

data class LabelChip(
    val label: String,
    val leadingIcon: IconModel? = null,
    val trailingIcon: IconModel? = null,
    val isEnabled: Boolean = true,
) : ChipModel
