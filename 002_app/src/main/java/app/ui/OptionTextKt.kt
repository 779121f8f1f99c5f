/*
 * Text helpers for comparing options: normalizeOption trims, lowercases and drops a leading
 * "option." in any case. The other helpers split option lists and take the last segment of a path.
 */
package app.ui

const val CLICK_IN_VIEW_WITH_MERGE = 0

fun String.normalizeOption(): String {
    val trimmed = trim()
    return if (trimmed.startsWith("option.", ignoreCase = true)) {
        trimmed.substring("option.".length).trim().lowercase()
    } else {
        trimmed.lowercase()
    }
}

fun String.joinNormalizedOptions(): String {
    return this.lowercase()
        .split(",", "/", "|")
        .joinToString(",") { it.normalizeOption() }
}

fun String.extractLastSegment(): String {
    val stripped = substringBefore("?").trim().trimEnd('/')
    val afterSlash = stripped.substringAfterLast("/")
    val afterColon = afterSlash.substringAfterLast(":")
    // For example, "a/b:c?x=1" gives "c". When nothing is left, as with "a:", the untouched input
    // is returned.
    return if (afterColon.isNotBlank()) afterColon else this
}
