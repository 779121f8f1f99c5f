/*
 * Binds a second-level reply row. It inflates its own layout and runs the base binding. It then
 * shows a reply-to name with an icon only when the comment names a replied-to user and
 * replyToReplyCommentId is not "0"; otherwise both are hidden.
 */
package com.ss.android.ugc.aweme.lemon.comment.powercell

import shared.LayoutInflaterUtils
import app.ui.SecondLevelViewType
import app.ui.StringUtils4
import shared.TextStyle
import shared.TextStyler
import app.ui.ThemeTextBuilder
import app.ui.NameFormatter
import shared.ViewUtils
import shared.ReplyToReplyClickHandler

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.bytedance.tux.icon.TuxIconView

import online.lihon.tiktok.R

open class Lemon8CommentSecondaryItemCell<T> : Lemon8BaseCommentCell<SecondLevelViewType>() {

  var replyToReplyView: TextView? = null
  var replyIconView: TuxIconView? = null

  final override fun createContentView(parent: ViewGroup): View {
    return LayoutInflaterUtils.inflate(parent.context, R.layout.dev, parent, false)
  }

  /**
   * Only full binds reach this method, because the base payload overload never touches the
   * reply-to views.
   */
  final override fun onBindItemView(item: SecondLevelViewType) {
    super.onBindItemView(item)
    val current = comment
    // A null comment, empty replyToUserName or id "0" hides the line. A null id still passes the
    // "0" check.
    if (current != null && StringUtils4.hasContent(current.replyToUserName) && current.replyToReplyCommentId != "0") {
      replyToReplyView?.let { ViewUtils.updateVisibility(View.VISIBLE, it) }
      replyIconView?.let { ViewUtils.changeVisibility(it, View.VISIBLE) }
      // The text combines the comment's user with a reply name built from replyToNickName,
      // replyToUserName and eventType.
      replyToReplyView?.text = NameFormatter.format(comment?.user,
        ThemeTextBuilder.buildReplyName(comment?.replyToNickName, comment?.replyToUserName, eventType)
      )
    } else {
      replyToReplyView?.let { ViewUtils.updateVisibility(View.GONE, it) }
      replyIconView?.let { ViewUtils.changeVisibility(it, View.GONE) }
    }
  }

  final override fun onItemViewCreated() {
    super.onItemViewCreated()
    // This runs after super, so the base views are already found. Both reply-to views stay null if
    // the layout lacks them.
    replyToReplyView = itemView.findViewById(R.id.tv_reply_to_reply)
    replyIconView = itemView.findViewById(R.id.mgp)

    TextStyler.applyStyle(replyToReplyView, TextStyle.USERNAME)
    replyToReplyView?.let { ViewUtils.setClickHandler(ReplyToReplyClickHandler(this), it) }
  }
}
