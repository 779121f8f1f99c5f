/*
 * A view state holding one optional item, compared and hashed by that item alone.
 */
package app.ui

class PdpLynxState(
	@JvmField
	val item: ComponentData2? = null
) : ViewState {
	override fun hashCode(): Int {
		// A null item hashes to 0, so two empty states are equal and hash alike.
		return item?.hashCode() ?: 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is PdpLynxState) {
			return false
		}
		if (item != other.item) {
			return false
		}
		return true
	}

	override fun toString(): String {
		return "PdpLynxState(item=${item})"
	}
}
