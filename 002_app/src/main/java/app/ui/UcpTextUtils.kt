/*
 * String helpers for the UCP pages: trimming to null, case-insensitive de-duplication,
 * shortest-first ordering, choosing a fallback id that differs from the selected one, and mapping
 * a deep link to a protocol type.
 */
package app.ui

internal object UcpTextUtils {
    /**
     * Null, empty and whitespace-only input all give null.
     */
    fun normalizeOrNull(value: String?): String? = value?.trim().orEmpty().ifEmpty { null }

    fun distinctNormalized(values: List<String>?): List<String> {
        val seen = linkedSetOf<String>()
        return values.orEmpty()
            .mapNotNull(::normalizeOrNull)
            .filter { value -> seen.add(value.lowercase()) }
    }

    /**
     * Shorter strings sort first, so "b" comes before "aa"; equal lengths fall back to plain
     * string order.
     */
    fun compareByLengthThenValue(left: String, right: String): Int {
        return if (left.length == right.length) {
            left.compareTo(right)
        } else {
            left.length.compareTo(right.length)
        }
    }

    fun firstNonExcluded(
        selectedId: String?,
        groups: List<List<String>?>
    ): String? {
        // Groups are tried in order, and null groups are skipped. The first group that holds any
        // value not matching selectedId (trimmed, ignoring case) returns its shortest such value,
        // untrimmed.
        groups.forEach { group ->
            val candidate = group
                ?.filterNot { value ->
                    val normalized = normalizeOrNull(value)
                    normalized != null &&
                        selectedId?.let(::normalizeOrNull)?.equals(normalized, ignoreCase = true) == true
                }
                ?.sortedWith(Comparator(::compareByLengthThenValue))
                ?.firstOrNull()
            if (candidate != null) {
                return candidate
            }
        }
        return null
    }

    fun protocolTypeOf(url: String?): Int? {
        val normalized = url?.trim()?.lowercase().orEmpty()
        if (normalized.isBlank()) return null
        return when {
            // Matching is case-insensitive; acppdp gives 1, ucppdp gives 0, and any other link
            // gives null.
            normalized.startsWith("aweme://acshop/acppdp") || normalized.contains("//acshop/acppdp") -> 1
            normalized.startsWith("aweme://acshop/ucppdp") || normalized.contains("//acshop/ucppdp") -> 0
            else -> null
        }
    }
}
