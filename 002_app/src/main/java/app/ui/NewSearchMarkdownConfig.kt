package app.ui

/**
 * Configuration for rendering markdown content in search results.
 *
 * @property content The markdown content to be rendered
 * @property isPage Flag indicating if this is a page-level render
 * @property maxLine Maximum number of lines to display
 * @property shouldMergeQuote Whether to merge quote blocks
 * @property useSeeMoreTruncation Whether to use "see more" truncation
 * @property truncateType Type of truncation to apply
 * @property isDowngrade Whether to use downgraded rendering mode
 * @property configMap Additional configuration parameters
 */
data class NewSearchMarkdownConfig(
    val content: String,
    val isPage: Boolean,
    val maxLine: Int?,
    val shouldMergeQuote: Boolean,
    val useSeeMoreTruncation: Boolean,
    val truncateType: TruncateType?,
    val isDowngrade: Boolean,
    val configMap: HashMap<String, Any>
)
