/*
 * Maps a raw type string to an item type by exact value match, treating null or blank as TAB and
 * any unmatched value as UNKNOWN.
 */
package app.ui

internal object TabKindParser {
    fun parseTabKind(rawType: String?): EcSimpleTabItemType? {
        val normalizedType = if (rawType.isNullOrBlank()) {
            EcSimpleTabItemType.TAB.value
        } else {
            rawType
        }
        return EcSimpleTabItemType.values().firstOrNull { it.value == normalizedType }
            ?: EcSimpleTabItemType.UNKNOWN
    }
}
