/*
 * Binds one comment row in a PowerCell list. onItemViewCreated looks up the title, avatar,
 * content, time, reply and like-count views and attaches click handlers. onBindItemView then fills
 * those views from the bound item's Comment and stats. A full bind refreshes every field, while a
 * payload bind refreshes only the content or the user. The source model is looked up lazily and
 * supplies aweme and eventType for event reporting. Subclasses provide the layout, and the cell
 * acts as its own lifecycle owner and view-model receiver.
 */
package com.ss.android.ugc.aweme.lemon.comment.powercell

import shared.CommentChangePayload
import shared.CommentItem
import shared.CommentSourceModel
import app.ui.ContextUtils
import shared.CountFormatter
import shared.DebugLog
import shared.EventReporter
import app.ui.FragmentUtils2
import shared.LinkMovement
import shared.PageType
import shared.PostModeHolder
import shared.RelativeTimeFormatter
import shared.ReplyClickHandler
import shared.ReportScene
import app.ui.SourceRegistry
import shared.StateFlags
import shared.StringUtils
import shared.TextLinkHelper
import shared.TextStyle
import shared.TextStyler
import shared.TitleClickHandler
import shared.TouchExpandHandler
import app.ui.ViewModelHost
import shared.ViewUtils

import android.graphics.text.LineBreaker
import android.view.View
import android.view.ViewGroup

import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.avatar.AvatarComponentView
import com.ss.android.ugc.aweme.comment.model.Comment
import com.ss.android.ugc.aweme.feed.model.Aweme

import online.lihon.tiktok.R

import support.AppConfig

abstract class Lemon8BaseCommentCell<T : CommentItem> : PowerCell<T>(), ViewModelHost {

  var titleView: TuxTextView? = null
  var avatarView: AvatarComponentView? = null
  var contentView: TuxTextView? = null
  var timeView: TuxTextView? = null
  var replyButton: TuxTextView? = null
  var likeCountView: TuxTextView? = null

  var cachedSourceModel: CommentSourceModel? = null
  /**
   * Looks up the registry entry under "source_default_key" for the item view's owner. A null
   * result is not cached, so every later read retries the lookup until one succeeds.
   */
  val sourceModel: CommentSourceModel?
    get() {
      if (cachedSourceModel == null) {
        cachedSourceModel = SourceRegistry.find(
          FragmentUtils2.findOwner(itemView, null),
          "source_default_key",
          CommentSourceModel::class.java,
          null
        )?.source as CommentSourceModel?
      }
      return cachedSourceModel
    }
  val aweme: Aweme? get() = sourceModel?.commonModel?.aweme
  val eventType: String? get() = sourceModel?.commonModel?.eventType
  val comment: Comment? get() = item?.getComment()

  override fun onBindItemView(item: T) {
    super.onBindItemView(item)
    // Mutates the comment so that a liked comment with a count of 0 shows 1 rather than zero.
    if (comment?.isUserDigged == true && comment?.diggCount == 0) {
      comment?.diggCount = 1
    }
    // createTime is treated as seconds and multiplied into milliseconds, so 60 becomes 60000. A
    // missing time is formatted as 0.
    timeView?.text = RelativeTimeFormatter.format(comment?.createTime?.times(1000L) ?: 0L, itemView.context)
    bindUser()
    bindContent()
    // The count is hidden when the post-mode service is null or does not report
    // showEngagementCount.
    likeCountView?.apply {
      ViewUtils.applyVisibility(if (PostModeHolder.postModeService?.showEngagementCount() == true) View.VISIBLE else View.GONE, this)
    }
    likeCountView?.apply {
      // This reads the item's stats, not the comment's diggCount adjusted above.
      val likeCount = this@Lemon8BaseCommentCell.item?.getStats()?.diggCount
      // The plural quantity is the raw count, or 0 when it is missing. The shown number is
      // formatted only when positive, so a null or 0 count displays "0".
      text = itemView.context.resources.getQuantityString(
        2131755825,
        likeCount ?: 0,
        if (likeCount != null && likeCount > 0) CountFormatter.format(likeCount) else "0"
      )
    }
    StateFlags.update(StateFlags.current(), false)
  }

  /**
   * Only the first payload is inspected. Anything other than a CommentChangePayload rebinds
   * nothing, and time and like count are never refreshed here.
   */
  override fun onBindItemView(item: T, payloads: List<Any>) {
    val message = "onBindItemView for change $payloads"
    if (DebugLog.enabled) {
      DebugLog.log(4, "BaseCommentCell", message)
    }
    (payloads.getOrNull(0) as? CommentChangePayload)?.let { commentChangePayload ->
      if (commentChangePayload.contentChanged) bindContent()
      if (commentChangePayload.userChanged) bindUser()
    }
  }

  /**
   * The page type is DETAIL only for COMMENT_REPLY_MODAL and PROFILE otherwise. A null eventType
   * or cid is sent as an empty string.
   */
  fun reportCommentEvent(eventName: ReportScene, authorName: String?, userName: String) {
    EventReporter.report(
      ContextUtils.getActivity(itemView.context),
      aweme,
      authorName,
      if (eventName == ReportScene.COMMENT_REPLY_MODAL) PageType.DETAIL else PageType.PROFILE,
      eventName,
      mapOf("enter_from" to eventType.orEmpty(), "comment_id" to comment?.cid.orEmpty(), "user_name" to userName)
    )
  }

  /**
   * The layout returned by createContentView must contain the ids looked up in onItemViewCreated.
   * Any missing id leaves its field null, and every later use is null-safe.
   */
  final override fun onCreateItemView(parent: ViewGroup): View = createContentView(parent)

  abstract fun createContentView(parent: ViewGroup): View

  override fun onItemViewCreated() {
    super.onItemViewCreated()

    titleView = itemView.findViewById(R.id.title)
    TextStyler.applyStyle(titleView, TextStyle.USERNAME)
    titleView?.let { ViewUtils.setClickHandler(TitleClickHandler(this), it) }

    avatarView = itemView.findViewById(R.id.bmi)
    // The avatar image is excluded from accessibility, and its click listener does nothing.
    avatarView?.avatar?.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
    avatarView?.setClickListener(1) { }

    contentView = itemView.findViewById(R.id.f4d)
    contentView?.breakStrategy = LineBreaker.BREAK_STRATEGY_SIMPLE

    timeView = itemView.findViewById(R.id.enw)

    replyButton = itemView.findViewById(R.id.emo)
    replyButton?.let { ViewUtils.setClickHandler(ReplyClickHandler(this), it) }
    // The reply button gets both a click handler and a TouchExpandHandler.
    replyButton?.let { AppConfig.attachHandler(it, TouchExpandHandler()) }

    likeCountView = itemView.findViewById(R.id.tv_like_count)
  }

  /**
   * Blank or missing text hides the content view. The movement method is set in both branches.
   */
  fun bindContent() {
    val commentText = comment?.text.orEmpty()
    if (StringUtils.hasContent(commentText)) {
      contentView?.text = commentText
      contentView?.let { ViewUtils.setVisibility(it, View.VISIBLE) }
      TextLinkHelper.process(contentView)
    } else {
      contentView?.let { ViewUtils.setVisibility(it, View.GONE) }
    }
    contentView?.movementMethod = LinkMovement
  }

  fun bindUser() {
    // Without a user or uid the method returns early, leaving the previous avatar and name in
    // place.
    val user = comment?.user ?: return
    user.uid ?: return

    // The avatar config is applied only while the view reports itself unconfigured, so it happens
    // once per view.
    if (avatarView?.isConfigured() != true) {
      avatarView?.let { view ->
        val config = view.config
        config.setStyle { }
        config.options.let { }
        view.applyConfig(view.config)
      }
    }
    avatarView?.bind(this, user, user.uid, { }, false, true)
    titleView?.text = user.nickname
  }

  /**
   * The cell itself serves as receiver and lifecycle owner, and the host-side owner and receiver
   * are null.
   */
  final override fun getUniqueOnlyDefault() = true

  final override fun getActualReceiverHolder() = this

  final override fun getActualReceiver() = this

  final override fun getHostLifecycleOwner() = null

  final override fun getReceiverForHostVM() = null

  final override fun getOwnLifecycleOwner() = this

  final override fun getActualLifecycleOwnerHolder() = this

  final override fun getActualLifecycleOwner() = this
}
