/*
 * Binds one search result in the cameo element panel, and sets its subtitle, dimming, badge,
 * invite status and upload progress from the item's mention state. Items that are mentionable and
 * followed show at full alpha and send a confirm event when clicked. All other items send a plain
 * click event. Those items can also show an upload progress ring, a create badge, an invite badge
 * with its own click, or an invited status. Optional views are hidden on each bind before one of
 * them is revealed, because cells are reused.
 */
package com.ss.android.ugc.aweme.aiuikit.impl.multimodalinput.share.element.cameo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import app.ui.AvatarView3
import ui.CameoSearchElementBadgeClickEvent
import ui.CameoSearchElementClickEvent
import ui.CameoSearchElementConfirmClickEvent
import ui.CameoSearchElementInviteClickEvent
import app.ui.CardHost3
import ui.FollowerFormatter
import app.ui.GradientRingDrawable
import ui.LazyFactory
import app.ui.MentionUtils
import ui.ProgressRing
import ui.SourceFlags
import app.ui.ViewSetters
import ui.ViewUtils

class SearchCameoElementPanelCell : PowerCell<CardHost3>() {
  /**
   * Views are resolved from itemView on reading value, so none may be read before the item view
   * exists.
   */
  val avatarView = LazyFactory.create { itemView.findViewById<AvatarView3>(R.id.ewv) }
  val progressBar = LazyFactory.create { itemView.findViewById<ProgressRing>(R.id.ei0) }
  val nameText = LazyFactory.create { itemView.findViewById<TuxTextView>(R.id.elz) }
  val subtitleText = LazyFactory.create { itemView.findViewById<TuxTextView>(R.id.eni) }
  val badgeView = LazyFactory.create { itemView.findViewById<View>(R.id.fb1) }
  val statusText = LazyFactory.create { itemView.findViewById<TextView>(R.id.ejj) }
  val inviteStatusView = LazyFactory.create { itemView.findViewById<View>(R.id.d1g) }
  val inviteStatusText = LazyFactory.create { itemView.findViewById<TextView>(R.id.d1h) }

  fun badge(): View {
    return badgeView.value
  }

  override fun getLayoutId(): Int {
    return R.layout.xh
  }

  override fun onCreateItemView(parent: ViewGroup): View {
    return ViewUtils.inflate(ViewUtils.inflater(parent.context), layoutId, parent, false)
  }

  override fun onItemViewCreated() {
    super.onItemViewCreated()
    // Runs once per created view, so every later bind keeps this avatar size.
    avatarView.value.setSize(48)
  }

  override fun onBindItemView(item: CardHost3) {
    super.onBindItemView(item)
    val src = item.source
    val data = item.item
    // Clears any avatar state from a previous bind before the new icon is loaded.
    ViewUtils.resetAvatarState(avatarView.value, 0)
    avatarView.value.setAvatarFromUrl(data.iconUrl.orEmpty())
    // When the item has no name, the source's text is used as the label.
    nameText.value.text = data.name ?: src.text
    // A mentionable item's subtitle joins its unique id and formatted follower count in a plural
    // string. The follower count also picks the plural form, so 1 follower selects the singular
    // and a null count is treated as 0.
    val subtitle = if (MentionUtils.isMentionable(data, SourceFlags.isLocal(src), SourceFlags.isDraft(src))) {
      val userName = data.uniqueId ?: ""
      val followers = FollowerFormatter.format(data.followers?.toLong() ?: 0L)
      itemView.context.resources.getQuantityString(R.plurals.a_m, data.followers?.toInt() ?: 0, userName, followers)
    } else if (MentionUtils.isUploading(data)) {
      item.createYoursText ?: ""
    } else {
      item.statusFallback ?: itemView.context.getString(R.string.gvw)
    }
    // An empty subtitle hides the view, as happens for an uploading item without createYoursText.
    ViewUtils.setTextVisibility(subtitleText.value, if (subtitle.isNotEmpty()) View.VISIBLE else View.GONE)
    subtitleText.value.text = subtitle

    // Name, subtitle and avatar are dimmed to 0.4 unless the item is both mentionable and
    // followed.
    val textAlpha = if (
      MentionUtils.isMentionable(
        data,
        SourceFlags.isLocal(src),
        SourceFlags.isDraft(src)
      ) && MentionUtils.isFollowing(data)
    ) 1f else 0.4f
    ViewUtils.setTextAlpha(nameText.value, textAlpha)
    ViewUtils.setTextAlpha(subtitleText.value, textAlpha)
    ViewUtils.setAvatarAlpha(avatarView.value, textAlpha)
    // The same condition decides below whether a click confirms the element or only selects it.
    val outOfAssociated = MentionUtils.isMentionable(data, SourceFlags.isLocal(src), SourceFlags.isDraft(src)) &&
      MentionUtils.isFollowing(data)

    // Hides every optional view each bind, so only the view revealed for this item's state stays
    // visible.
    ViewSetters.hidden(inviteStatusView.value)
    ViewSetters.hidden(badgeView.value)
    ViewSetters.hidden(progressBar.value)
    ViewUtils.setVisibility(View.VISIBLE, avatarView.value)

    if (outOfAssociated) {
      ViewUtils.screenClick(CameoSearchElementConfirmClickEvent(item, src), itemView)
    } else {
      ViewUtils.screenClick(CameoSearchElementClickEvent(item, src), itemView)
      // The upload progress ring is shown only for non-local items, and a null progress shows as
      // 0.
      if (SourceFlags.isLocal(src).not() && MentionUtils.isUploading(data)) {
        // uploading progress
        ViewUtils.setVisibility(View.VISIBLE, progressBar.value)
        progressBar.value.setColorConfig(item.gradientColors)
        progressBar.value.setProgressPadding(0)
        progressBar.value.setProgress(data.progress ?: 0)
      } else if (MentionUtils.isInviteAvailable(data) ||
        MentionUtils.isCreatable(data)
      ) {
        // The create badge takes precedence when an item is both creatable and available for
        // invite.
        if (MentionUtils.isCreatable(data)) {
          ViewUtils.setVisibility(View.VISIBLE, badgeView.value)
          badgeView.value.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
          statusText.value.text = item.statusText
            ?: itemView.context.getString(R.string.fri)
          badgeView.value.background = GradientRingDrawable(
            badgeView.value.context,
            item.gradientStops
          )
          // The badge sends its own event, separate from the click event on the whole item.
          ViewUtils.screenClick(CameoSearchElementBadgeClickEvent(item, src), badgeView.value)
        } else {
          // Once an item has been invited, a status view with no click handler replaces the invite
          // badge.
          if (data.invited == true) {
            ViewUtils.setVisibility(View.VISIBLE, inviteStatusView.value)
            inviteStatusText.value.text = item.inviteStatusText
              ?: itemView.context.getString(R.string.gvz)
          } else {
            ViewUtils.setVisibility(View.VISIBLE, badgeView.value)
            statusText.value.text = item.inviteText ?: itemView.context.getString(R.string.gvy)
            badgeView.value.background = GradientRingDrawable(
              badgeView.value.context,
              item.gradientStops
            )
            ViewUtils.screenClick(
              CameoSearchElementInviteClickEvent(
                item,
                src
              ),
              badgeView.value
            )
          }
        }
      }
    }
  }
}
