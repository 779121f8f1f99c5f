/*
 * Turns a raw selection over role-tagged segments into per-role character ranges. findRange clamps
 * each endpoint into its segment, and normalize orders the endpoints by role ordinal, then by
 * offset. computeHighlights walks the segments in role order and emits the covered slice of each.
 */
package app.ui

internal object SelectionRangeUtils {

    fun normalize(
        segments: List<PostModeSelectableTextSegment>,
        range: PostModeTextSelectionRange,
    ): PostModeNormalizedTextSelectionRange? {
        val first = findRange(segments, range.start) ?: return null
        val last = findRange(segments, range.end) ?: return null
        // Coinciding clamped endpoints mean an empty selection, so computeHighlights returns an
        // empty map.
        if (first == last) return null

        // For example, start (role ordinal 2, offset 1) and end (ordinal 1, offset 5) compare by
        // ordinal to 1, so the two points are swapped.
        val startBeforeEnd = first.role.ordinal.compareTo(last.role.ordinal)
            .takeIf { it != 0 }
            ?: first.offset.compareTo(last.offset)

        return if (startBeforeEnd <= 0) {
            PostModeNormalizedTextSelectionRange(start = first, end = last)
        } else {
            PostModeNormalizedTextSelectionRange(start = last, end = first)
        }
    }

    fun computeHighlights(
        segments: List<PostModeSelectableTextSegment>,
        range: PostModeTextSelectionRange,
    ): Map<PostModeTextRole, IntRange> {
        val normalized = normalize(segments, range) ?: return emptyMap()

        val orderedSegments = segments
            .sortedWith(SegmentOrderComparator)

        // Roles strictly between the endpoints are covered in full, the start role from its offset
        // and the end role up to its offset. Empty slices are skipped, and a repeated role keeps
        // its last range.
        return orderedSegments.mapNotNull { segment ->
            val role = segment.role

            val insideStartRole =
                role.ordinal >= normalized.start.role.ordinal
            val insideEndRole =
                role.ordinal <= normalized.end.role.ordinal

            if (!insideStartRole || !insideEndRole) return@mapNotNull null

            val from =
                if (role == normalized.start.role) {
                    normalized.start.offset
                } else {
                    0
                }

            val toExclusive =
                if (role == normalized.end.role) {
                    normalized.end.offset
                } else {
                    segment.text.length
                }

            if (from >= toExclusive) {
                null
            } else {
                role to (from until toExclusive)
            }
        }.toMap(LinkedHashMap())
    }

    fun findRange(
        segments: List<PostModeSelectableTextSegment>,
        point: PostModeTextSelectionPoint,
    ): PostModeTextSelectionPoint? {
        val segment = segments.firstOrNull { segment ->
            segment.role == point.role
        } ?: return null

        // Offset 12 in a 5-character segment becomes 5, and negative offsets become 0.
        return PostModeTextSelectionPoint(point.role, point.offset.coerceIn(0, segment.text.length))
    }

    private val SegmentOrderComparator = Comparator<PostModeSelectableTextSegment> { a, b ->
        a.role.ordinal.compareTo(b.role.ordinal)
    }
}
