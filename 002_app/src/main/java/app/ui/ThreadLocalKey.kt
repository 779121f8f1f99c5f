package app.ui

class ThreadLocalKey(private val threadLocal: ThreadLocal<*>) : CoroutineKey<ThreadLocalContextElement<*>> {
	/**
	 * Two keys are equal only when they wrap the same ThreadLocal instance. This allows one
	 * element per thread local.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ThreadLocalKey) return false

		if (threadLocal != other.threadLocal) return false

		return true
	}

	override fun hashCode(): Int = threadLocal.hashCode()

	override fun toString() =
		"ThreadLocalKey(threadLocal=$threadLocal)"
}
