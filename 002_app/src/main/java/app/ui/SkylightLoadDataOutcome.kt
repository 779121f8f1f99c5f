/*
 * Bundles one load's items with its paging cursor, hasMore flag and pipeline status.
 */
package app.ui

data class SkylightLoadDataOutcome(
  val items: List<ListItem2>,
  val nextPageCursor: String?,
  val hasMore: Boolean,
  val state: PipelineStatus
)
