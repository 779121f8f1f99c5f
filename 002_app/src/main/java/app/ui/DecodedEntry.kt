/*
 * Pairs raw extension bytes with their decoded map, for cache-hit comparison.
 */
package app.ui

import okio.ByteString

data class DecodedEntry(val raw: ByteString, val decoded: Map<Int, Any>)
