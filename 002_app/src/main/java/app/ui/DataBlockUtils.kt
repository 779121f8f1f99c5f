/*
 * Works on text that carries data tags. It can swap every tagged span for a fixed placeholder,
 * report whether the tagged spans differ between two texts, and count how many leading characters
 * two strings share. Every function is stateless and independent of the others. All patterns
 * compile with dot-matches-all, so a tag body may run across line breaks.
 */
package app.ui

import kotlin.math.min

object DataBlockUtils {
    fun replaceDataBlocks(text: String): String {
        var result = text

        val dataTagPatterns = listOf(
            "<data-inline\\s+[^>]*>.*?</data-inline>",
            "<data-block-force-zero-left\\s+[^>]*>.*?</data-block-force-zero-left>",
            "<data-block\\s+[^>]*>.*?</data-block>",
            "<data-inline-no-margin\\s+[^>]*>.*?</data-inline-no-margin>",
            "<data-inline-force-zero-left\\s+[^>]*>.*?</data-inline-force-zero-left>"
        )
        // Patterns run in list order, each over the text already replaced by earlier ones. Each
        // non-greedy body stops at the first matching closing tag.
        dataTagPatterns.forEach { pattern ->
            val regex = pattern.toRegex(RegexOption.DOT_MATCHES_ALL)
            result = result.replace(regex, "[PLACEHOLDER]")
        }

        return result
    }

    fun hasDataBlockChange(originText: String, currentText: String): Boolean {
        val tagPatterns = listOf(
            "<data-inline\\s+[^>]*>.*?</data-inline>",
            "<data-block-force-zero-left\\s+[^>]*>.*?</data-block-force-zero-left>",
            "<data-block\\s+[^>]*>.*?</data-block>"
        )

        tagPatterns.forEach { pattern ->
            val regex = pattern.toRegex(RegexOption.DOT_MATCHES_ALL)
            val originTags = regex.findAll(originText)
            val currentTags = regex.findAll(currentText)

            // 检查标签数量是否变化
            if (originTags.count() != currentTags.count()) {
                return true
            }

            // 检查标签内容是否变化
            val originContents = originTags.map { it.value }.toList()
            val currentContents = currentTags.map { it.value }.toList()

            // Lists are compared in order, so the same tags in swapped positions still count as a
            // change and return true.
            if (originContents != currentContents) {
                return true
            }
        }

        return false
    }

    fun commonPrefixLength(str1: String, str2: String): Int {
        var i = 0
        val minLength = min(str1.length, str2.length)
        // Gives the index of the first differing character. For example, "abc" and "abd" give 2,
        // and an empty string on either side gives 0.
        while (i < minLength && str1[i] == str2[i]) {
            i++
        }
        return i
    }
}
