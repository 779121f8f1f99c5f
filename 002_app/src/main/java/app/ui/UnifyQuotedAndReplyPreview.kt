/*
 * Carries a quote preview's text, its media and an optional prefixed title.
 */
package app.ui

data class UnifyQuotedAndReplyPreview(
    val text: String,
    val media: QuoteMedia,
    val titleWithName: String?
)
