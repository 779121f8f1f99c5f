package app.ui

class CoroutineName(val name: String) : AbstractCoroutineContextElement(Key) {
	companion object Key : CoroutineKey<CoroutineName>

	override fun toString(): String = "CoroutineName($name)"

	/**
	 * Names compare by their string, and hashCode follows the same rule.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is CoroutineName) return false

		if (name != other.name) return false

		return true
	}

	override fun hashCode(): Int = name.hashCode()
}
