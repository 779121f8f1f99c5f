/*
 * Reads a key under the data source's read lock and returns defaultValue when the key is missing
 * or its value is null.
 */
package app.ui

suspend fun PDPPageStateStore.getValueOrDefault(key: String, defaultValue: Any?): Any? {
    val readLock = dataSource.lock.readLock()
    readLock.lock()
    val value = try {
        dataSource.valueMap[key] ?: defaultValue
    } finally {
        readLock.unlock()
    }
    return value ?: defaultValue
}
