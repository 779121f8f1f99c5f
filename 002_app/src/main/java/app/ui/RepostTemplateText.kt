/*
 * Wraps repost quote text as a QuotedTemplateText data class.
 */
package app.ui

data class RepostTemplateText(override val data: QuotedText) : QuotedTemplateText(data)
