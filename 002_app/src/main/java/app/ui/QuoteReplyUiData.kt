/*
 * Pairs a quote preview with the action run when it is tapped.
 */
package app.ui

data class QuoteReplyUiDataV2(
    val unifyQuotedAndReplyPreview: UnifyQuotedAndReplyPreview,
    val onClick: () -> Unit
)
