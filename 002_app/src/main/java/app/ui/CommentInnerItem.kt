/*
 * Wraps a Comment as a list item whose identity is its cid, with no change payload.
 */
package app.ui

import com.ss.android.ugc.aweme.comment.model.Comment

data class CommentInnerItem(
  val comment: Comment
) : ListItem2 {
  override fun areItemTheSame(other: ListItem2): Boolean =
    other is CommentInnerItem && comment.cid == other.comment.cid

  /**
   * Content equality also compares only cid, so two comments with the same cid but other fields
   * changed count as unchanged.
   */
  override fun areContentsTheSame(other: ListItem2): Boolean =
    other is CommentInnerItem && comment.cid == other.comment.cid

  override fun getChangePayload(other: ListItem2): Any? = null
}
