package app.ui

import kotlin.coroutines.CoroutineContext

class ThreadLocalContextElement<T>(
	private val value: T,
	private val threadLocal: ThreadLocal<T>
) : ThreadContextElement<T> {
	// Each thread local gets its own key, so elements for different thread locals can coexist.
	override val key: CoroutineKey<*> = ThreadLocalKey(threadLocal)

	override fun toString(): String = "ThreadLocal(value=$value, threadLocal = $threadLocal)"

	override fun restoreThreadContext(oldState: T) {
		threadLocal.set(oldState)
	}

	/**
	 * Returns the previous value so that restoreThreadContext can put it back when the coroutine
	 * leaves this thread.
	 */
	override fun updateThreadContext(context: CoroutineContext): T {
		val oldState = threadLocal.get()
		threadLocal.set(value)
		return oldState
	}

	/**
	 * The unchecked cast holds because only this element's own key can match.
	 */
	@Suppress("UNCHECKED_CAST")
	override fun <E : CoroutineContext.Element> get(key: CoroutineKey<E>): E? =
		if (this.key == key) this as E else null

	override fun minusKey(key: CoroutineKey<*>): CoroutineContext =
		if (this.key == key) EmptyCoroutineContext else this
}
