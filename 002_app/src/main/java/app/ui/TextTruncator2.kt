/*
 * Cuts text at the earliest point any of its rules asks for, without leaving the cut inside a
 * literal or matched token, and can strip matched tokens out. parse is the core: it gathers every
 * rule's literals and matches as tokens, pulls the end back out of any token it would split, drops
 * tokens past that end, and groups overlapping tokens into segments. truncate and removeMatches
 * build on parse. resolveEnd instead widens a proposed end by following rule footprints until it
 * settles. Rules are sorted by key once, so every pass sees them in the same order.
 */
package app.ui

import kotlin.math.min

class TextTruncator2(
    rules: List<TextMatchRule>
) : Truncator {

    val rules: List<TextMatchRule> = rules.sortedBy { it.key }

    override fun truncate(text: String): String {
        // Takes the earliest truncate index over all rules, or the full length if there is none,
        // then caps it by parse's token-safe end.
        val end = rules.mapNotNull { it.findTruncateIndex(text) }.minOrNull() ?: text.length
        return text.substring(0, min(end, parse(text).end))
    }

    fun hasMatch(text: String): Boolean {
        return rules.any { it.containsMatch(text) }
    }

    override fun resolveEnd(startHint: Int, endHint: Int, text: String): Int {
        // Clamps the hints so 0 <= start <= end <= length. For example, hints -3 and 99 on a
        // 10-character text give 0 and 10.
        val start = startHint.coerceIn(0, text.length)
        var end = endHint.coerceIn(start, text.length)
        val seenEnds = mutableSetOf<Int>()
        val currentFootprints = mutableListOf<IntRange>()
        // The loop ends once an end value repeats, so footprints that cycle cannot loop forever.
        // Footprints gathered in earlier passes are kept for later ones.
        while (seenEnds.add(end)) {
            val results = rules.map { it.footprint(start, end, text) }
            for (footprint in results) {
                val footprintStart = footprint.footprintStart ?: continue
                val footprintEnd = footprint.footprintEnd ?: continue
                currentFootprints.add(footprintStart until footprintEnd)
            }
            // The smallest resolved end among the rules wins.
            val resolved = results.mapNotNull { it.resolvedEnd }.minOrNull()
            if (resolved != null) {
                var safeEnd = resolved
                // Move the end back while it still cuts through a footprint
                while (true) {
                    // For example, with footprint 4 until 9 and resolved end 6, the check 4 < 6
                    // and 8 >= 6 holds, so safeEnd becomes 4. This repeats until no footprint
                    // straddles the end.
                    safeEnd = currentFootprints.asSequence()
                        .filter { range -> range.first < safeEnd && range.last >= safeEnd }
                        .map { it.first }
                        .minOrNull()
                        ?: break
                }
                // The result is never before start.
                return if (safeEnd >= start) safeEnd else start
            }
            // If no rule resolved, the end grows to the farthest footprint end. It stops when
            // there is no footprint or the end stays put.
            val nextEnd = results.mapNotNull { it.footprintEnd }.maxOrNull() ?: break
            if (nextEnd == end) {
                return end
            }
            end = nextEnd
        }
        return end
    }

    fun removeMatches(text: String): String {
        val (annotations, end) = parse(text)
        // With no segments, only the cut at the token-safe end is applied.
        if (annotations.isEmpty()) {
            return text.substring(0, end)
        }

        return buildString(text.length) {
            var cursor = 0
            for (annotation in annotations) {
                // Copies the text between segments and skips each segment's raw range, including
                // its last index.
                append(text, cursor, annotation.rawRange.first)
                append("")
                cursor = annotation.rawRange.last + 1
            }
            append(text, cursor, end)
        }
    }

    fun parse(text: String): ParseResult {
        val parsed = rules.map { rule -> rule to rule.parse(text) }
        // The earliest truncate index among all rules bounds the end.
        val maxIndex = parsed.mapNotNull { it.second.truncateIndex }.minOrNull() ?: text.length

        val matchAnno = mutableListOf<BoundHolder>()
        for ((rule, parseResult) in parsed) {
            val entries = mutableListOf<BoundHolder>()
            parseResult.literals.mapTo(entries) { LiteralToken(it) }
            parseResult.matches.mapTo(entries) { MatchToken(rule.key, it.matchRange, it.content) }
            // Within one rule, tokens sort by start, and at equal starts the longer token comes
            // first.
            matchAnno += entries.sortedWith { o1, o2 ->
                if (o1.range().first != o2.range().first) {
                    o1.range().first - o2.range().first
                } else {
                    o2.range().last - o1.range().last
                }
            }
        }
        var end = maxIndex
        // Move the end back while it cuts through a token
        while (true) {
            // For example, with end 10 and a token 7..12, the end moves to 7. The check repeats in
            // case another token now straddles 7.
            val candidateEnd = matchAnno.asSequence()
                .filter { it.range().first < end && it.range().last >= end }
                .map { it.range().first }
                .minOrNull() ?: break
            end = candidateEnd
        }
        // After this, every kept token lies wholly before end.
        matchAnno.removeAll { it.range().last >= end }
        // Re-sorts across all rules by start, then longer first, with literals before matches on
        // equal ranges.
        matchAnno.sortWith(comparator)
        if (matchAnno.isEmpty()) {
            return ParseResult(emptyList(), end)
        }

        val withHeight = mutableListOf<ParsedMarkdownAroundRange>()

        // Group tokens with overlapping ranges into one segment
        var cur = mutableListOf(matchAnno.first())
        var curEnd = matchAnno.first().range().last
        for (i in 1..<matchAnno.size) {
            val next = matchAnno[i]
            // For example, 0..4 and 3..8 merge into 0..8, while a following 10..12 starts a new
            // segment.
            if (next.range().first > curEnd) {
                addSegment(withHeight, cur)
                cur = mutableListOf(next)
                curEnd = next.range().last
            } else {
                cur.add(next)
                curEnd = maxOf(curEnd, next.range().last)
            }
        }
        addSegment(withHeight, cur)
        return ParseResult(withHeight, end)
    }

    companion object {
        val comparator = compareBy<BoundHolder>(
            { it.range().first },
            { -it.range().last },
            { if (it is LiteralToken) 0 else 1 }
        )

        fun addSegment(
            withHeight: MutableList<ParsedMarkdownAroundRange>,
            cur: MutableList<BoundHolder>
        ) {
            withHeight.add(
                ParsedMarkdownAroundRange(
                    rawRange = cur.minOf { it.range().first }..cur.maxOf { it.range().last },
                    prefix = (cur.first() as? LiteralToken)?.literal,
                    annotations = cur.map { it.annotation() }.distinct().sortedBy { it.rawStart }
                )
            )
        }

        private val DefaultMatcher = """[A-Za-z0-9_-]+""".toRegex()
    }
}
