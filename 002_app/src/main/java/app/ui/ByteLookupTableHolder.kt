/*
 * Holds a 255-entry byte array that is built once, on first access, where each index stores its
 * own value as a byte.
 */
package app.ui

object ByteLookupTableHolder {
    val lookupTableByteArray: ByteArray by lazy {
        ByteArray(0xFF) { it.toByte() }
    }
}
