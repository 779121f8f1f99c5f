/*
 * Pairs a byte array with a callback that takes a byte array.
 */
package app.ui

internal class ByteChunkCallback(
    val bytes: ByteArray,
    val callback: (ByteArray) -> Unit
)
