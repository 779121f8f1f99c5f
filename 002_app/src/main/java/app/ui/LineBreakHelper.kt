/*
 * Picks an index at which to cut a string near a requested position so that the cut does not fall
 * inside the listed data tags or an emoji sequence. It prefers sentence ends, whitespace or
 * punctuation, CJK characters and letter/non-letter edges. findSafeBoundary gets a coarse cut from
 * a Truncator and, when refining is requested, hands it to computeBreakIndex, which tries
 * candidates outward from that cut and finally falls back to fallbackBreak; the refined index goes
 * back through the Truncator. isBreakPosition and resolveBoundary judge each candidate against
 * span lists gathered in windows around the position. No state is kept between calls: the
 * companion holds only fixed tables, compiled patterns and a shared instance, and each call
 * rescans its windows.
 */
package app.ui

import androidx.emoji2.text.EmojiCompat
import com.bytedance.mt.protector.impl.PatternProtector
import com.ss.android.ugc.aweme.tako.experiment.TakoChatStreamTypeConfigExperiment
import java.util.regex.Pattern

class LineBreakHelper {

    /**
     * Refines only when lower is true and the coarse cut did not land before breakpos (clamped to
     * the text); in every other case the Truncator's coarse value is returned unchanged, so
     * callers passing lower = false get no span or emoji handling from this class.
     */
    fun findSafeBoundary(
        text: String,
        limit: Int,
        breakpos: Int,
        prefixChars: Int,
        lower: Boolean,
        needBoundary: Boolean,
        emojiWindowOverride: Int,
        truncator: Truncator
    ): Int {
        val coarse = truncator.findBoundary(limit, breakpos, text)
        val coarseClamped = breakpos.coerceIn(0, text.length)
        if (coarse >= coarseClamped && lower) {
            // The refinement's prefixChars is raised to at least coarse - limit, the distance the
            // coarse cut already lies past limit. For example, limit 100, coarse 160 and
            // prefixChars 20 give 60, which widens the search radius computeBreakIndex derives
            // from it.
            val windowBase = coarse - limit
            val adjustedPrefixChars = maxOf(windowBase, prefixChars)
            val corrected = computeBreakIndex(
                this,
                text,
                limit,
                coarse,
                adjustedPrefixChars,
                needBoundary,
                emojiWindowOverride
            )
            // computeBreakIndex can return up to text.length, so the value is capped there before
            // the second Truncator call, which gets the final say on the cut.
            return truncator.findBoundary(limit, corrected.coerceAtMost(text.length), text)
        }
        return coarse
    }

    // 单例和常量
    companion object {
        /**
         * The class has no fields, so this shared instance carries no state; it is only handed
         * along as the db argument of the helpers.
         */
        val instance: LineBreakHelper = LineBreakHelper()

        // ASCII 断点字符（空白和标点）
        val asciiBreakChars = BooleanArray(128).apply {
            val breakChars = charArrayOf(
                ' ', '\t', '\n', '\r', '.', '!', '?', ',', ';', ':', '-', '(', ')', '[', ']', '{', '}',
                '"', '\'', '`', '/', '\\', '|', '@', '#', '$', '%', '&', '*', '+', '=', '<', '>', '~', '^'
            )
            for (ch in breakChars) if (ch.code in 0..127) this[ch.code] = true
        }

        // en dash 和 em dash（可断行）
        val dashChars = setOf('\u2013', '\u2014') // '–' '—'

        // 句末标点
        val sentenceEndChars = setOf('.', '!', '?', '。', '！', '？')

        // 保护区域：保留标签及其属性、内容和闭合标签
        val protectedTagRegexes = listOf(
            "<data-inline\\s+[^>]*>.*?</data-inline>",
            "<data-block-force-zero-left\\s+[^>]*>.*?</data-block-force-zero-left>",
            "<data-block\\s+[^>]*>.*?</data-block>",
            "<data-inline-no-margin\\s+[^>]*>.*?</data-inline-no-margin>",
            "<data-inline-force-zero-left\\s+[^>]*>.*?</data-inline-force-zero-left>"
        )

        /**
         * Compiled once when the companion loads. Each pattern needs whitespace after the tag
         * name, so a bare opening tag with no attributes is not matched, and "<data-inline\s+"
         * does not match "<data-inline-no-margin". The lazy .*? ends a span at the first matching
         * closing tag.
         */
        val protectedPatterns: List<Pattern> = protectedTagRegexes
            .map { PatternProtector.compile(it) }

        // 默认搜索半径的下限
        private const val MIN_HEURISTIC_WINDOW = 50

        // 表情窗口配置：边界检测时前后各扩展的字符数
        private const val EMOJI_WINDOW_EXPANSION_BASE = 10

        /**
         * Checks run in priority order: any ZWJ wins, then any skin-tone modifier, then a span
         * longer than its first code point (for example U+2764 plus U+FE0F, 2 chars against 1);
         * only a lone code point is SIMPLE. start and end must be valid indices, or substring
         * throws.
         */
        fun classifyEmojiSegment(start: Int, end: Int, text: String): EmojiSegmentType {
            val segment = text.substring(start, end)
            if (segment.contains('\u200D')) {
                return EmojiSegmentType.ZWJ_SEQUENCE
            }
            val codePoints = segment.codePoints().toArray()
            val hasSkinTone = codePoints.any { cp -> cp in 0x1F3FB..0x1F3FF }
            if (hasSkinTone) {
                return EmojiSegmentType.SKIN_TONE
            }
            if (end - start > Character.charCount(text.codePointAt(start))) {
                return EmojiSegmentType.COMPOSITE
            }
            return EmojiSegmentType.SIMPLE
        }

        /**
         * 从 start 开始扫描 emoji 序列的附着部分（变体选择符、ZWJ、肤色修饰、区域旗帜、键帽），返回序列结束位置
         */
        fun findEmojiSequenceEnd(start: Int, text: String): Int {
            // Callers pass the index just after the base code point. The cursor then advances only
            // over attachment code points and stops at the first other one, so the result is the
            // exclusive end of the sequence and may lie beyond the caller's search window.
            var cursor = start
            while (cursor < text.length) {
                val cp = text.codePointAt(cursor)
                val step = Character.charCount(cp)
                when (cp) {
                    in 0xFE00..0xFE0F -> {
                        cursor += step
                    }
                    0x200D -> {
                        // After a ZWJ, the next code point is pulled in only if it is an emoji
                        // start, and the loop continues. A chain such as base, ZWJ, emoji, FE0F,
                        // ZWJ, emoji is consumed in full, while a ZWJ followed by plain text adds
                        // only the ZWJ itself.
                        cursor += step
                        if (cursor < text.length) {
                            val nextCp = text.codePointAt(cursor)
                            if (isEmojiCodePoint(nextCp)) {
                                cursor += Character.charCount(nextCp)
                            }
                        }
                    }
                    in 0x1F3FB..0x1F3FF -> {
                        cursor += step
                    }
                    in 0x1F1E6..0x1F1FF -> {
                        // Regional indicators are supplementary code points taking two chars, so
                        // cursor - 2 is where a preceding indicator would begin. This indicator is
                        // absorbed only when that one is also an indicator; otherwise the sequence
                        // ends before it.
                        if (cursor > 2) {
                            val prevCp = text.codePointAt(cursor - 2)
                            if (prevCp in 0x1F1E6..0x1F1FF) {
                                cursor += step
                                continue
                            }
                        }
                        break
                    }
                    0x20E3 -> {
                        cursor += step
                    }
                    else -> break
                }
            }
            return cursor
        }

        /**
         * 判断是否为 emoji 起始码点。
         *
         * 范围覆盖：
         * - 1F600..1F64F、1F300..1F5FF、1F680..1FAFF: 表情和象形符号
         * - 2600..27BF: 杂项符号和 Dingbats
         * - FE00..FE0F: 变体选择符
         * - 1F3FB..1F3FF: 肤色修饰符
         * - 1F1E6..1F1FF: 区域指示符
         */
        fun isEmojiCodePoint(cp: Int): Boolean {
            // Pure range membership. It also accepts variation selectors, skin-tone modifiers and
            // regional indicators, so findEmojiSpans opens a span at any of them even without a
            // base. Digits and '#' are outside every range, so in a keycap sequence the span
            // starts at the selector after the digit.
            return when {
                cp in 0x1F600..0x1F64F -> true  // 表情符号
                cp in 0x1F300..0x1F5FF -> true  // 杂项符号和象形文字
                cp in 0x1F680..0x1F6FF -> true  // 交通和地图符号
                cp in 0x1F700..0x1F8FF -> true
                cp in 0x2700..0x27BF -> true    // Dingbats
                cp in 0xFE00..0xFE0F -> true    // 变体选择符
                cp in 0x1F3FB..0x1F3FF -> true  // 肤色修饰符
                cp in 0x1F1E6..0x1F1FF -> true  // 区域指示符
                cp in 0x1F900..0x1F9FF -> true  // 补充符号和象形文字
                cp in 0x1FA00..0x1FA6F -> true  // 国际象棋符号
                cp in 0x1FA70..0x1FAFF -> true  // 符号和象形文字扩展
                cp in 0x2600..0x26FF -> true    // 杂项符号
                else -> false
            }
        }

        /**
         * Rules are tried in order, and the first that decides wins. Text ends are always allowed,
         * positions inside protected or emoji spans are refused, a break char or CJK char on
         * either side allows the cut, and otherwise only a letter/non-letter edge does. When a
         * span list is null, the method scans its own window (±100 chars for tags, ±10 for emoji)
         * on every call.
         */
        fun isBreakPosition(
            text: String,
            pos: Int,
            protectProtectedRegions: Boolean,
            preventBreakingEmoji: Boolean,
            protectedSpans: List<ProtectedSpan>?,
            emojiSpans: List<EmojiSpan>?  // 可选的 emoji 列表缓存
        ): Boolean {
            if (pos <= 0 || pos >= text.length) return true

            // 不能在受保护区域内部断点
            if (protectProtectedRegions) {
                val spans = protectedSpans ?: run {
                    val safetyStart = (pos - 100).coerceAtLeast(0)
                    val safetyEnd = (pos + 100).coerceAtMost(text.length)
                    findProtectedSpans(safetyStart, safetyEnd, text)
                }
                // Span tests are half-open. With a tag span [10, 40), pos 10 and pos 20 are
                // refused while pos 40 is allowed, so a cut may follow a tag directly but may not
                // come just before its first char.
                if (findProtectedSpanAt(pos, spans) != null) return false
            }

            // 不能在 emoji 序列内部断点
            if (preventBreakingEmoji) {
                val searchExpansion = EMOJI_WINDOW_EXPANSION_BASE
                val cachedEmojiSpans = emojiSpans ?: run {
                    val searchStart = (pos - searchExpansion).coerceAtLeast(0)
                    val searchEnd = (pos + searchExpansion).coerceAtMost(text.length)
                    findEmojiSpansCompat(searchStart, searchEnd, text)
                }

                if (findEmojiSpanAt(pos, cachedEmojiSpans) != null) {
                    return false
                }
            }

            // 断点字符（含 en dash / em dash）两侧可以断行
            val chBefore = text[pos - 1]
            val chAfter = text[pos]
            // Both neighbours exist here, because 0 < pos < text.length was ensured at the top.
            if (isBreakChar(chBefore) || isBreakChar(chAfter)) {
                return true
            }

            // CJK 字符两侧可以断行（它们不依赖空格换行）
            if (isCjkChar(chBefore) || isCjkChar(chAfter)) {
                return true
            }

            // Reached only when neither neighbour is a break char or a CJK char. "ab|12" is
            // allowed, while "ab|cd" and "12|34" are refused, because digits are not letters.
            return if (pos < text.length) {
                val curr = text[pos]
                val prev = text[pos - 1]

                // 两个字母之间不应该分开
                if ((curr.isLetter() && prev.isLetter())) {
                    false
                }
                // 字母与非字母交界处的断点是有效的
                else if ((prev.isLetter() && !curr.isLetter())) {
                    true
                }
                else if (curr.isLetter() && !prev.isLetter()) {
                    true
                } else {
                    false
                }
            } else {
                true
            }
        }

        fun findProtectedSpanAt(pos: Int, spans: List<ProtectedSpan>): ProtectedSpan? {
            // Returns the first span in list order holding pos, with start inclusive and end
            // exclusive; on lists from findProtectedSpans, which are sorted, this is the
            // earliest-starting match.
            return spans.firstOrNull { pos in it.start until it.end }
        }

        fun findEmojiSpanAt(pos: Int, spans: List<EmojiSpan>): EmojiSpan? {
            return spans.firstOrNull { pos in it.start until it.end }
        }

        /**
         * 找到包含 boundaryPos 的 ProtectedSpan 或 EmojiSpan，返回调整后的切点。
         * lower 为 true 时取各区域的结束位置中的最大值，否则取起始位置中的最小值；
         * 不在任何区域内时原样返回 boundaryPos。
         */
        fun resolveBoundary(
            db: LineBreakHelper,
            boundaryPos: Int,
            protectedSpans: List<ProtectedSpan>,
            emojiSpans: List<EmojiSpan> = emptyList(),
            lower: Boolean = true
        ): Int? {
            val protectedSpan = findProtectedSpanAt(boundaryPos, protectedSpans)
            val emojiSpan = findEmojiSpanAt(boundaryPos, emojiSpans)

            if (protectedSpan == null && emojiSpan == null) {
                return boundaryPos
            }

            // Suppose boundaryPos 15 lies in a protected span [10, 40) and an emoji span [14, 16).
            // With lower true the result is max(40, 16) = 40; with lower false it is min(10, 14) =
            // 10. The result is not checked again against other spans.
            val desiredPositions = mutableListOf<Int>()
            if (protectedSpan != null) {
                desiredPositions.add(if (lower) protectedSpan.end else protectedSpan.start)
            }
            if (emojiSpan != null) {
                val e = if (lower) emojiSpan.end else emojiSpan.start
                desiredPositions.add(e)
                if (lower) return desiredPositions.maxOrNull()
            } else {
                if (lower) return desiredPositions.maxOrNull()
            }
            return desiredPositions.minOrNull()
        }

        /**
         * Walks [start, end) by code point. Each emoji start opens a span whose end is found over
         * the whole text, and scanning resumes at that end, so spans come out ascending, never
         * overlap, and the last may extend past end. If start falls inside a surrogate pair,
         * codePointAt reads the lone low surrogate, which is not an emoji start.
         */
        fun findEmojiSpans(start: Int, end: Int, text: String): List<EmojiSpan> {
            val spans = mutableListOf<EmojiSpan>()
            var i = start
            while (i < end) {
                val cp = text.codePointAt(i)
                val cpLen = Character.charCount(cp)
                if (isEmojiCodePoint(cp)) {
                    val emojiStart = i
                    val emojiEnd = findEmojiSequenceEnd(i + cpLen, text)
                    classifyEmojiSegment(emojiStart, emojiEnd, text)
                    spans.add(EmojiSpan(emojiStart, emojiEnd))
                    i = emojiEnd
                } else {
                    i += cpLen
                }
            }
            return spans
        }

        /**
         * EmojiCompat serves only as a gate here. If get() throws (as it does before
         * initialization) or loading has not succeeded, the local scan is used, and even on the
         * EmojiCompat path the spans come from the local code point ranges.
         */
        fun findEmojiSpansCompat(start: Int, end: Int, text: String): List<EmojiSpan> {
            val emojiCompatReady =
                try {
                    EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED
                } catch (e: Exception) {
                    false
                }

            if (!emojiCompatReady) {
                // EmojiCompat 未就绪时回退到本地扫描
                return findEmojiSpans(start, end, text)
            }

            return try {
                val emojiCompat = EmojiCompat.get()
                val segment = text.substring(start, end)
                val processedSegment = emojiCompat.process(segment)
                val processedText = processedSegment.toString()

                // When the processed result reads the same as the segment, this path reports no
                // spans at all.
                if (processedText == segment) {
                    emptyList()
                } else {
                    val spans = mutableListOf<EmojiSpan>()
                    var i = 0
                    while (i < segment.length) {
                        val cp = segment.codePointAt(i)
                        val cpLen = Character.charCount(cp)
                        if (isEmojiCodePoint(cp)) {
                            // Segment offsets are shifted by start to absolute positions, and the
                            // sequence end is found on the full text. i is mapped back with
                            // emojiEnd - start and can exceed segment.length, which ends the loop.
                            val emojiStart = start + i
                            val emojiEnd = findEmojiSequenceEnd(emojiStart + cpLen, text)
                            classifyEmojiSegment(emojiStart, emojiEnd, text)
                            spans.add(EmojiSpan(emojiStart, emojiEnd))
                            i = emojiEnd - start
                        } else {
                            i += cpLen
                        }
                    }
                    spans
                }
            } catch (_: Exception) {
                // 如果 EmojiCompat 处理失败，回退到本地扫描
                findEmojiSpans(start, end, text)
            }
        }

        fun findProtectedSpans(
            safePrefix: Int,
            limit: Int,
            text: String
        ): List<ProtectedSpan> {
            val res = ArrayList<ProtectedSpan>()
            // The two bounds are absolute indices with 0 <= safePrefix <= limit <= text.length, or
            // substring throws. A tag that starts or ends outside this window is not found.
            val prefix = text.substring(safePrefix, limit)
            for (pattern in protectedPatterns) {
                val m = pattern.matcher(prefix)
                while (m.find()) {
                    val s = m.start() + safePrefix
                    val e = m.end() + safePrefix
                    res.add(ProtectedSpan(s, e))
                    val previewEnd = (s + 50).coerceAtMost(e).coerceAtMost(text.length)
                    text.substring(s, previewEnd)
                }
            }
            // Patterns match independently, so spans from different patterns may overlap. Sorting
            // by start fixes the order that findProtectedSpanAt walks.
            return res.sortedBy { it.start }
        }

        /**
         * 判断 pos 前一个字符或当前字符是否为句末标点（用于句子边界检查）
         */
        fun isAfterSentenceEnd(pos: Int, text: String): Boolean {
            // True when the char before pos or the char at pos is a sentence mark, so both sides
            // of the mark count: in "Hi. Yo", positions 2 and 3 both return true. At pos =
            // text.length, only the last char is checked.
            if (pos <= 0 || pos > text.length) return false

            // 检查前一个字符是否为句子结束标点
            val prevChar = if (pos - 1 >= 0 && pos - 1 < text.length) text[pos - 1] else null
            if (prevChar != null && prevChar in sentenceEndChars) return true

            // 检查当前字符是否为句子结束标点
            val currChar = if (pos < text.length) text[pos] else null
            if (currChar != null && currChar in sentenceEndChars) return true

            return false
        }

        /**
         * Last-resort search from computeBreakIndex. It tries pos itself first, then positions at
         * growing distance d up to minWindow, checking the left candidate before the right one at
         * each distance. Each hit is moved out of any span holding it with resolveBoundary and
         * kept only if it stays within the text. Tag spans are gathered ±300 chars around pos,
         * emoji spans only ±10.
         */
        private fun fallbackBreak(
            db: LineBreakHelper,
            text: String,
            pos: Int,
            minWindow: Int,
            needBoundary: Boolean
        ): Int {
            if (pos <= 0) return 0
            if (pos >= text.length) return text.length

            val textLen = text.length
            val safeProtStart = (pos - 300).coerceAtLeast(0)
            val safeProtLimit = (pos + 300).coerceAtMost(textLen)
            val protectedSpans = findProtectedSpans(safeProtStart, safeProtLimit, text)

            val emojiSearchStart = (pos - EMOJI_WINDOW_EXPANSION_BASE).coerceAtLeast(0)
            val emojiSearchEnd = (pos + EMOJI_WINDOW_EXPANSION_BASE).coerceAtMost(textLen)
            val emojiSpans = findEmojiSpansCompat(emojiSearchStart, emojiSearchEnd, text)

            // 0) 如果 pos 本身是句末标点，优先把切点放在标点之后
            val posChar = text[pos]
            // Steps 0 and 1 cut after the mark or break char at pos (pos + 1), while step 2 cuts
            // before a CJK char, so that char begins the next piece.
            if (needBoundary && posChar in sentenceEndChars) {
                val end = pos + 1  // pos 是标点，end = pos + 1
                val adjustedEnd = resolveBoundary(db, end, protectedSpans, emojiSpans, lower = true)
                if (adjustedEnd != null && adjustedEnd <= textLen) {
                    return adjustedEnd
                }
            }

            // 1) 如果 pos 是断点字符，把切点放在该字符之后
            if (isBreakChar(posChar)) {
                val end = pos + 1
                val adjustedEnd = resolveBoundary(db, end, protectedSpans, emojiSpans, lower = true)
                if (adjustedEnd != null && adjustedEnd <= textLen) {
                    return adjustedEnd
                }
            }

            // 2) 如果 pos 是 CJK 字符，直接在 pos 处切
            if (isCjkChar(posChar)) {
                val end = pos
                val adjustedEnd = resolveBoundary(db, end, protectedSpans, emojiSpans, lower = true)
                if (adjustedEnd != null && adjustedEnd <= textLen) {
                    return adjustedEnd
                }
            }

            // 3) 向两侧查找最近可用断点
            var left = pos - 1
            var right = pos + 1
            var d = 1
            // With "hello world", pos 3 and no spans, the 'l' at pos is neither a break char nor
            // CJK. d = 1 checks 'l' at 2 and 'o' at 4, then d = 2 finds the space at 5 on the
            // right and returns 5, a cut just before the space.
            while (d <= minWindow) {
                // 如果左右两侧都越界
                if (left < 0 && right >= textLen) {
                    break
                }

                // 如果左边是断点（或句子结束），返回该字符之后的位置
                if (left >= 0) {
                    val leftChar = text[left]
                    if (needBoundary && leftChar in sentenceEndChars) {
                        val end = left + 1
                        val adjustedEnd = resolveBoundary(db, end, protectedSpans, emojiSpans, lower = true)
                        if (adjustedEnd != null && adjustedEnd <= textLen) {
                            return adjustedEnd
                        }
                    }
                    // A hit on the left cuts after that char (left + 1) and a hit on the right
                    // cuts before it (right), so the cut lands on the side of the char facing pos.
                    if (isBreakCharOrCjk(leftChar)) {
                        val end = left + 1
                        val adjustedEnd = resolveBoundary(db, end, protectedSpans, emojiSpans, lower = true)
                        if (adjustedEnd != null && adjustedEnd <= textLen) {
                            return adjustedEnd
                        }
                    }
                }

                if (right < textLen) {
                    val rightChar = text[right]
                    if (isBreakCharOrCjk(rightChar)) {
                        // 切点放在断点字符之前
                        val end = right
                        val adjustedEnd = resolveBoundary(db, end, protectedSpans, emojiSpans, lower = true)
                        if (adjustedEnd != null && adjustedEnd <= textLen) {
                            return adjustedEnd
                        }
                    }
                    if (needBoundary && rightChar in sentenceEndChars) {
                        // 把切点推到 right + 1（句子终止后的位置）
                        val end = right + 1
                        val adjustedEnd = resolveBoundary(db, end, protectedSpans, emojiSpans, lower = true)
                        if (adjustedEnd != null && adjustedEnd <= textLen) {
                            return adjustedEnd
                        }
                    }
                }

                // When the loop ends without a hit, pos itself is still moved out of any span
                // holding it by the final resolveBoundary call.
                left--; right++; d++
            }

            // 4) 兜底：在保护区域/表情边界外选切点，或者用 pos
            return resolveBoundary(db, pos, protectedSpans, emojiSpans, lower = true) ?: pos
        }

        /**
         * 检查字符是否为断点字符：ASCII 空白和标点查表，非 ASCII 仅 en dash / em dash。
         */
        fun isBreakChar(ch: Char): Boolean {
            // ASCII chars not marked in the table, such as letters, digits and '_', are never
            // break chars; outside ASCII only the two dashes count.
            return if (ch.code in 0..127) {
                asciiBreakChars[ch.code]
            } else {
                ch in dashChars
            }
        }

        // 检查字符是否为 "断点或 CJK 字符"
        private fun isBreakCharOrCjk(ch: Char): Boolean {
            return isBreakChar(ch) || isCjkChar(ch)
        }

        /**
         * 检查字符是否为 CJK (中日韩) 脚本字符
         *
         * @param ch 要检查的字符
         * @return 如果是 CJK 字符返回 true
         */
        fun isCjkChar(
            ch: Char
        ): Boolean {
            // CJK 统一汉字、假名、韩文
            if (ch in '\u4E00'..'\u9FFF'                                    ) return true
            // Each check looks at one UTF-16 char, so ideographs outside the Basic Multilingual
            // Plane, stored as surrogate pairs, never count as CJK.
            if (ch in '\u3040'..'\u30FF'                                    ) return true
            if (ch in '\uAC00'..'\uD7AF'                                    ) return true

            // CJK 标点和全角字符
            if (ch in '\u3000'..'\u303F'                                    ) return true
            // This block also holds full-width Latin letters and digits, which therefore count as
            // CJK here, just as in getScript.
            if (ch in '\uFF00'..'\uFFEF'                                    ) return true

            return false
        }

        /**
         * 在 breakpos 附近寻找大于 limit 的安全断点，找不到时返回文本长度。
         */
        fun computeBreakIndex(
            db: LineBreakHelper,
            text: String,
            limit: Int,
            breakpos: Int,
            prefixChars: Int,
            needBoundary: Boolean,
            emojiWindowOverride: Int
        ): Int {
            // Tries, in order: a cut before an unfinished data tag (flag-gated), posC itself, the
            // nearest sentence end in the window, the nearest break position, a rightward scan,
            // and then fallbackBreak. Most candidates must lie strictly past limit, although posC
            // itself may equal it. If nothing qualifies, text length is returned, so the rest of
            // the text forms one piece.
            val textLen = text.length
            val posC = breakpos.coerceIn(0, textLen)
            // A break position at or past the end means the remaining text needs no cut, so no
            // scanning is done.
            if (breakpos >= textLen) return textLen

            // 搜索半径：>0 直接使用；0 按 prefixChars 估算；<0 按周围脚本分布估算
            val emojiExpansion = if (emojiWindowOverride > 0) {
                emojiWindowOverride
            } else if (emojiWindowOverride == 0) {
                // The radius (held in emojiExpansion) is used as given when positive. When zero,
                // it follows prefixChars: prefixChars 20 gives max(40, 50) = 50, capped by the
                // chars left after posC. Negative values make it depend on the script of the ±16
                // chars around posC.
                maxOf(prefixChars * 2, MIN_HEURISTIC_WINDOW).coerceAtMost(textLen - posC)
            } else if (!TakoChatStreamTypeConfigExperiment.getConfig().enableSmartScriptDetection) {
                // 采样周围 32 字符中 CJK 字符的占比
                val sampleStart = (posC - 16).coerceAtLeast(0)
                val sampleEnd = (posC + 16).coerceAtMost(text.length)
                var cjkCount = 0
                var sampled = 0
                for (i in sampleStart until sampleEnd) {
                    sampled++
                    if (isCjkChar(text[i])) cjkCount++
                }
                // With the smart detection switched off, prefixChars 40 gives a radius of 6 when
                // more than 40% of the sampled chars are CJK, and 13 otherwise.
                if (sampled > 0 && cjkCount.toFloat() / sampled > 0.4f) {
                    (prefixChars * 0.15f).toInt().coerceIn(2, 8)
                } else {
                    (prefixChars * 0.33f).toInt().coerceIn(8, 24)
                }
            } else {
                // 采样周围 32 字符的脚本分布（跳过空白和断点字符）
                val sampleStart = (posC - 16).coerceAtLeast(0)
                val sampleEnd = (posC + 16).coerceAtMost(text.length)
                var sampled = 0
                val scriptCounts = mutableMapOf<Script, Int>()
                for (i in sampleStart until sampleEnd) {
                    val ch = text[i]
                    // Whitespace and break chars are skipped so they do not dilute the shares;
                    // digits and other ASCII still count, falling in getScript's LATIN range.
                    if (!ch.isWhitespace() && !isBreakChar(ch)) {
                        sampled++
                        val s = getScript(ch)
                        scriptCounts[s] = (scriptCounts[s] ?: 0) + 1
                    }
                }
                if (sampled == 0) {
                    Script.UNKNOWN
                } else {
                    val dominant = scriptCounts.maxByOrNull { it.value }
                    // A script wins at 70% or more of the sampled chars, so a single sampled
                    // script always wins. Below that, a mix is MIXED, and UNKNOWN results when
                    // nothing was sampled.
                    if (dominant != null && dominant.value.toFloat() / sampled >= 0.7f) {
                        dominant.key
                    } else if (scriptCounts.size > 1) {
                        Script.MIXED
                    } else {
                        Script.UNKNOWN
                    }
                }.let { script ->
                    val (ratio, minLimit, maxLimit) = when (script) {
                        Script.CJK -> Triple(0.1f, 2, 6)
                        Script.LATIN -> Triple(0.4f, 8, 32)
                        Script.ARABIC -> Triple(0.3f, 6, 20)
                        Script.CYRILLIC -> Triple(0.35f, 6, 24)
                        Script.MIXED -> Triple(0.25f, 4, 16)
                        Script.UNKNOWN -> Triple(0.2f, 3, 12)
                    }
                    val computed = (prefixChars * ratio).toInt().coerceIn(minLimit, maxLimit)
                    // The radius is never below half of prefixChars, with a minimum of 8, and for
                    // larger prefixes this floor outweighs the script bounds. With prefixChars 40,
                    // CJK gives 4 and LATIN gives 16, and both are raised to 20.
                    val safeBase = (prefixChars * 0.5f).toInt().coerceAtLeast(8)
                    computed.coerceAtLeast(safeBase)
                }
            }

            // The window [posC - radius, posC + radius] is clamped to the text, and both ends are
            // inclusive in the loops below.
            val windowStart = (posC - emojiExpansion).coerceAtLeast(0)
            val windowEnd = (posC + emojiExpansion).coerceAtMost(textLen)

            // Tag spans are gathered ±300 chars around posC, regardless of the radius, so tags
            // reaching past the window edge can still be detected.
            val protectedSpans = findProtectedSpans(
                (posC - 300).coerceAtLeast(0),
                (posC + 300).coerceAtMost(textLen),
                text
            )

            // 缓存 emoji 搜索区间，避免多次调用 isBreakPosition 时重复计算
            val searchStart = (posC - EMOJI_WINDOW_EXPANSION_BASE).coerceAtLeast(0)
            // Emoji spans cover only ±10 chars around posC, plus any sequence running past that.
            // The same list is reused for every candidate in the window, so farther candidates are
            // checked against it without a fresh scan.
            val frontEnd = (posC + EMOJI_WINDOW_EXPANSION_BASE).coerceAtMost(textLen)
            val emojiSpans = findEmojiSpansCompat(searchStart, frontEnd, text)

            // posC 位于未闭合的 <data-inline / <data-collection 开始标签内时，退到标签开头
            if (LayoutParamsFlag.wechatEnabled.value) {
                // Looks back at most 512 chars for '<', and meeting '>' first means posC is not
                // inside a tag. The '<' index is used only if the text from it to posC starts with
                // "<data-inline" (which also covers the longer data-inline tags) or
                // "<data-collection", spans at most 256 chars, and lies past limit. For example,
                // '<' at 100 with posC 130 and limit 90 gives 100.
                val compactFloor = 512
                val maxCompactStart = 256
                val compactStart = run {
                    val start = (posC - compactFloor).coerceAtLeast(0)
                    var openIdx = -1
                    var i = posC - 1
                    while (i >= start) {
                        val ch = text[i]
                        if (ch == '<') {
                            openIdx = i
                            break
                        }
                        if (ch == '>') return@run -1
                        i--
                    }
                    if (openIdx < 0) return@run -1
                    val tagPrefix = text.substring(openIdx, posC)
                    if (tagPrefix.indexOf('>') >= 0 ||
                        !(tagPrefix.startsWith("<data-inline") || tagPrefix.startsWith("<data-collection"))
                    ) {
                        return@run -1
                    }
                    if (posC - openIdx <= maxCompactStart) openIdx else -1
                }
                if (compactStart > limit) return compactStart
            }

            // posC is accepted only at or past limit, only if it passes isBreakPosition with both
            // protections on, and, when a sentence boundary is required, only next to a sentence
            // mark.
            val isBreakAtPosC = posC >= limit &&
                isBreakPosition(text, posC, true, true, protectedSpans, emojiSpans)
            if (isBreakAtPosC && (!needBoundary || isAfterSentenceEnd(posC, text))) {
                return posC
            }

            if (needBoundary) {
                // 需要句子边界：在窗口内由近及远查找句末标点
                var offset = 0
                // At each offset the right candidate is tried before the left, so equal distances
                // go rightward, and the loop runs until both sides have left the window.
                // resolveBoundary moves a candidate inside a span to the span's end; for example,
                // 120 inside a tag [110, 180) becomes 180.
                while (posC - offset >= windowStart || posC + offset <= windowEnd) {
                    val right = posC + offset
                    if (right <= windowEnd && right > limit && isAfterSentenceEnd(right, text)) {
                        val adjusted = resolveBoundary(db, right, protectedSpans, emojiSpans, lower = true)
                        if (adjusted != null && adjusted > limit && adjusted <= textLen) return adjusted
                    }
                    val left = posC - offset
                    if (left >= windowStart && left > limit && isAfterSentenceEnd(left, text)) {
                        val adjusted = resolveBoundary(db, left, protectedSpans, lower = true)
                        if (adjusted != null && adjusted > limit && adjusted <= textLen) return adjusted
                    }
                    offset++
                }
            }

            // 在窗口内由近及远查找普通断点
            var searchOffset = 0
            // Hits are returned without resolveBoundary, because isBreakPosition already refuses
            // positions inside spans.
            while (posC - searchOffset >= windowStart || posC + searchOffset <= windowEnd) {
                val right = posC + searchOffset
                if (right <= windowEnd && right > limit &&
                    isBreakPosition(text, right, true, true, protectedSpans, emojiSpans)
                ) {
                    return right
                }
                val left = posC - searchOffset
                if (left >= windowStart && left > limit &&
                    isBreakPosition(text, left, true, true, protectedSpans, emojiSpans)
                ) {
                    return left
                }
                searchOffset++
            }

            // 从 max(posC, limit) 之后向右逐个尝试
            val floor = maxOf(posC, limit)
            // The scan starts just past max(posC, limit). If that already exceeds windowEnd, p
            // starts at windowEnd, so exactly one position is tried.
            var p = (floor + 1).coerceAtMost(windowEnd)
            while (p <= windowEnd) {
                if (isBreakPosition(text, p, true, true, protectedSpans, emojiSpans)) {
                    return p
                }
                p++
            }

            // fallbackBreak starts from the same floor and uses the radius as its window. Its
            // result is kept only when past limit; otherwise the whole text length is returned.
            val chooseIndex = fallbackBreak(db, text, floor, emojiExpansion, needBoundary)
            return if (chooseIndex > limit) chooseIndex else textLen
        }

        /**
         * Classifies one UTF-16 char, testing CJK first, then LATIN (0x00–0x24F, which covers
         * ASCII with digits plus Latin-1 and Extended-A/B, and 0x1E00–0x1EFF), then Arabic and
         * Cyrillic blocks. Anything else, such as Greek, is UNKNOWN.
         */
        private fun getScript(ch: Char): Script {
            // CJK 范围：汉字、假名、韩文
            if (ch in '\u4E00'..'\u9FFF' ||
                ch in '\u3040'..'\u30FF' || ch in '\uAC00'..'\uD7AF'
            ) return Script.CJK
            // CJK 标点和全角字符
            if (ch in '\u3000'..'\u303F') return Script.CJK
            if (ch in '\uFF00'..'\uFFEF') return Script.CJK

            // 拉丁字母范围
            if (ch.code in 0x00..0x24F || ch.code in 0x1E00..0x1EFF) return Script.LATIN

            // 阿拉伯语范围
            if (ch in '\u0600'..'\u06FF' || ch in '\u0750'..'\u077F' || ch in '\u08A0'..'\u08FF' ||
                ch in '\uFB50'..'\uFDFF' || ch in '\uFE70'..'\uFEFF'
            ) return Script.ARABIC

            // 西里尔字母范围
            if (ch in '\u0400'..'\u04FF' || ch in '\u0500'..'\u052F' ||
                ch in '\u2DE0'..'\u2DFF' || ch in '\uA640'..'\uA69F'
            ) return Script.CYRILLIC

            return Script.UNKNOWN
        }
    }
}
