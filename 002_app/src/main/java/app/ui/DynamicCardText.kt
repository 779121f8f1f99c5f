/*
 * Wraps dynamic card quote text as a QuotedTemplateText data class.
 */
package app.ui

data class DynamicCardText(override val data: QuotedText) : QuotedTemplateText(data)
