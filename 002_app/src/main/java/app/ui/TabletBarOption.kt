/*
 * Holds one entry of the bottom-bar option list, used to build the speed popup. Equality, hashing
 * and text output cover value, label, selected and enabled. enabled is always true in this class.
 */
package app.ui

class TabletBarOption(
    val value: String,
    val label: CharSequence,
    val selected: Boolean) {
    val enabled: Boolean = true

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TabletBarOption) {
            return false
        }
        if (value != other.value) {
            return false
        }
        if (label != other.label) {
            return false
        }
        if (selected != other.selected) {
            return false
        }
        // enabled is still compared even though it is the same for every instance.
        return enabled == other.enabled
    }

    override fun hashCode(): Int {
        var value = this.value.hashCode()
        var label = this.label.hashCode()
        var selected = ViewUtils.booleanHash(this.selected)
        var enabled = ViewUtils.booleanHash(this.enabled)
        // Combines the fields in declaration order with a multiplier of 31: ((value * 31 + label)
        // * 31 + selected) * 31 + enabled.
        return enabled + (selected + ((value * 31 + label) * 31)) * 31
    }

    override fun toString(): String {
        return StringBuilderUtils.release(StringBuilderUtils.obtain().append("TabletBottomControlBarOption(value=").append(this.value)
            .append(", label=").append(this.label).append(", selected=").append(this.selected).append(", enabled=")
            .append(
                this.enabled).append(')'))
    }
}
