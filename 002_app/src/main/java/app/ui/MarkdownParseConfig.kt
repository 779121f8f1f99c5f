package app.ui

import java.util.regex.Pattern

/**
 * Configuration for markdown parsing
 */
data class MarkdownParseConfig(
    val enabledTags: Set<MarkdownTag> = setOf(
        MarkdownTag.BOLD,
        MarkdownTag.LINK
    ),
    val matchers: Map<MarkdownTag, Pattern> = defaultMatchers
)
