/*
 * Holds a panel option's enabled flag, int value, label and icon resource, and equals compares
 * them field by field.
 */
package app.ui

class SettingOption(
    val enabled: Boolean,
    val value: Int,
    val label: String,
    val iconRes: Int,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is SettingOption) {
            return false
        }
        if (enabled != other.enabled) {
            return false
        }
        if (value != other.value) {
            return false
        }
        if (label != other.label) {
            return false
        }
        return iconRes == other.iconRes
    }
}
