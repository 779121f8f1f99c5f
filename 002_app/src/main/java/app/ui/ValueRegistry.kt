/*
 * Stores FeatureFieldValue entries under string keys in a lazy map and a direct map, both guarded
 * by one lock. Readers get snapshot copies, lookups return only the keys that are present, and
 * lazy writes keep the first value stored for a key. A shared instance is reached through
 * instanceLazy.
 */
package app.ui

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ValueRegistry : TaskSource, ValueLookup {
    private val lazyValues = mutableMapOf<String, FeatureFieldValue>()
    private val directValues = mutableMapOf<String, FeatureFieldValue>()
    private val valuesLock = ReentrantLock()

    /**
     * Returns a LinkedHashMap copy made under the lock, so callers can iterate it without holding
     * the lock.
     */
    override fun getLazyValues(): Map<String, FeatureFieldValue> = valuesLock.withLock { LinkedHashMap(lazyValues) }
    override fun getDirectValues(): Map<String, FeatureFieldValue> = valuesLock.withLock { LinkedHashMap(directValues) }
    /**
     * Missing keys are skipped; for example, keys {a, b} with only a stored yield a one-entry map.
     */
    override fun lookupLazyValues(keys: Set<String>): Map<String, FeatureFieldValue> = valuesLock.withLock {
        val result = LinkedHashMap<String, FeatureFieldValue>(keys.size)
        for (key in keys) {
            lazyValues[key]?.let { result[key] = it }
        }
        result
    }
    override fun lookupDirectValues(keys: Set<String>): Map<String, FeatureFieldValue> = valuesLock.withLock {
        val result = LinkedHashMap<String, FeatureFieldValue>(keys.size)
        for (key in keys) {
            directValues[key]?.let { result[key] = it }
        }
        result
    }

    fun registerLazy(key: String) {
        valuesLock.withLock {
            // Stores a placeholder LazyValue8 with no provider, only when the key is absent.
            if (!lazyValues.containsKey(key)) lazyValues[key] = LazyValue8(null)
        }
    }

    fun getLazyValue(key: String): FeatureFieldValue? = valuesLock.withLock { lazyValues[key] }

    fun putLazyValue(key: String, value: FeatureFieldValue) {
        valuesLock.withLock {
            // Never overwrites, so an earlier registerLazy placeholder keeps this value from being
            // stored.
            if (!lazyValues.containsKey(key)) lazyValues[key] = value
        }
    }

    companion object {
        val instanceLazy = lazy { ValueRegistry() }
    }
}
