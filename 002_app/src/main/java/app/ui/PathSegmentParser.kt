package app.ui

import com.bytedance.mt.protector.impl.UriProtector
import kotlin.text.b0

object PathSegmentParser {
    const val START_INDEX = 0

    /**
     * Splits the path on "/" and returns the last segment, or with [skipTemplate]
     * the last segment that is neither "index" nor "template".
     */
    fun pickPathSegment(path: String, skipTemplate: Boolean): String? {
        // The whole path is split on "/", so the result always has at least one segment.
        val segments = b0.LJLI(path, ".", path).split("/")
        return if (segments.isEmpty()) {
            null
        } else if (skipTemplate) {
            // Scans from the end, so "a/index" gives "a". Null when every segment is "index" or
            // "template".
            segments.asReversed().firstOrNull { it != "index" && it != "template" }
        } else {
            segments.lastOrNull()
        }
    }

    fun pickPathSegmentFromUri(uri: String, skipTemplate: Boolean): String? {
        val parsed = UriProtector.parse(uri)
        // A URI without a path gives null, not an empty segment.
        val path = parsed.path ?: return null
        return pickPathSegment(path, skipTemplate)
    }
}
