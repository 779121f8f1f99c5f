/*
 * Drives one sticker-set header layout through three states: loading, error and content. Content
 * binding fills the name and the "@"-prefixed author, binds the action button, and builds a row of
 * preview tiles. The number and size of those tiles come from GridSpecFactory. Views are looked up
 * in onItemViewCreated, which must run first; any view not found is skipped while binding. A
 * partial rebind whose payloads are all the status marker refreshes only the action button.
 * Lifecycle hooks dismiss any popup from popupController, and the final overrides leave subclasses
 * only the choice of state type.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.cells

import android.view.View
import android.widget.LinearLayout
import app.ui.ActionButton2
import app.ui.AiMojiSelectionListener
import app.ui.AuthorClickListener
import app.ui.AvatarImageView
import app.ui.ButtonClickListener3
import app.ui.CallerPage
import app.ui.CellControlDelegate
import app.ui.CoverImageView
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.DraweeHierarchy
import app.ui.FollowStatus3
import app.ui.GridSpecFactory
import app.ui.ImageLoadHelper
import app.ui.ListUtils3
import app.ui.NameClickListener
import app.ui.PayloadMarker
import app.ui.ScreenUtils3
import app.ui.SetStickerClickListener
import app.ui.SetStickerLongClickListener
import app.ui.StickerPopupController
import app.ui.StickerSetContentItem
import app.ui.StickerSetErrorItem
import app.ui.StickerSetLoadingItem
import app.ui.StickerSetState
import app.ui.StickerSpace
import app.ui.StickerType2
import app.ui.StringResolver3
import app.ui.UnknownStateException
import app.ui.ViewOutlineUtils
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi

abstract class StickerSetInfoBaseCell<T : StickerSetState> : PowerCell<T>() {

  var loadingView: View? = null
  var errorText: TuxTextView? = null
  var contentView: View? = null
  var nameView: TuxTextView? = null
  var authorView: TuxTextView? = null
  var actionButton: ActionButton2? = null
  var previewLayout: LinearLayout? = null
  var popupController: StickerPopupController? = null
  val control: AiMojiSelectionListener by CellControlDelegate(this)

  final override val layoutId = 2080702613

  /**
   * Each known state shows exactly one of the loading, error and content views and hides the other
   * two. Any other state type throws UnknownStateException.
   */
  final override fun onBindItemView(f: T) {
    if (f is StickerSetLoadingItem) {
      loadingView?.let { ViewUtils.setViewVisibility(View.VISIBLE, it) }
      errorText?.let { ViewUtils.setTextViewVisibility(it, View.GONE) }
      contentView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
    } else if (f is StickerSetErrorItem) {
      loadingView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
      contentView?.let { ViewUtils.setViewVisibility(View.GONE, it) }

      errorText?.let {
        ViewUtils.setTextViewVisibility(it, View.VISIBLE)
        val ctx = it.context
        // The error view gets its fixed message string on every error bind.
        it.text = ctx.getString(2131850484)
      }
    } else if (f is StickerSetContentItem) {
      val j = f as StickerSetContentItem

      loadingView?.let { ViewUtils.setViewVisibility(View.GONE, it) }
      errorText?.let { ViewUtils.setTextViewVisibility(it, View.GONE) }
      contentView?.let { ViewUtils.setViewVisibility(View.VISIBLE, it) }

      nameView?.let { tv ->
        val name = j.stickerSet.name
        // A null set name is shown as empty text, and the name stays clickable.
        tv.text = name ?: ""
        ViewUtils.bindClickListener(NameClickListener(this, j), tv)
      }

      authorView?.let { tv ->
        val authorName = j.stickerSet.authorName
        val an = if (authorName == null) "" else authorName

        // For example, "bob" becomes "@bob" and "@bob" stays as it is. A null or empty author name
        // yields "" and hides the view.
        val t = if (an.isEmpty() || an.startsWith("@")) {
          an
        } else {
          "@" + an
        }

        tv.text = t
        ViewUtils.setTextViewVisibility(tv, if (an.isEmpty()) View.GONE else View.VISIBLE)
        ViewUtils.bindClickListener(AuthorClickListener(this, j), tv)
      }

      actionButton?.let {
        bindActionButton(it, j)
      }

      // preview layout
      val list = j.previewStickers
      // Preview tiles: their count and size come from the screen width minus a 24 dp value, as in
      // the similar-sticker grid.
      previewLayout?.let { layout ->
        val spec = GridSpecFactory.create(
          ScreenUtils3.width(StringResolver3.resolver),
          DimenUtils.px(DpConverter.dp(24))
        )
        val count = spec.count

        // Children are re-inflated only when the count changes, so binds at the same width reuse
        // the existing tiles.
        if (layout.childCount != count) {
          ViewUtils.removeAllViews(layout)
          val inflater = ViewUtils.from(layout.context)
          var idx = 0
          while (idx < count) {
            ViewUtils.inflate(inflater, 2080702614, layout, true)
            idx++
          }
        }

        var idx = 0
        while (idx < count) {
          val child = layout.getChildAt(idx)
          val avatar = child as? AvatarImageView

          // Children that are not AvatarImageView are left untouched.
          if (avatar == null) { idx++; continue }

          val lp = avatar.layoutParams
            ?: throw NullPointerException(
              "null cannot be cast to non-null type android.widget.LinearLayout.LayoutParams"
            )
          val llp = lp as LinearLayout.LayoutParams

          llp.apply {
            height = spec.size
            width = spec.size
            // Only the last tile has no end margin, so for a count of 4 the row takes 4 tile sizes
            // plus 3 gaps.
            setMarginEnd(if (idx == count - 1) 0 else spec.gap)
          }

          ViewUtils.applyLayoutParams(avatar, llp)
          ViewOutlineUtils.setRoundedOutline(avatar, DpConverter.dp(12), null, null, null, null)

          // When the set has fewer preview stickers than tiles, the extra tiles become INVISIBLE,
          // keeping their space, and lose their click listener.
          val st = ListUtils3.getOrNull(idx, list) as SetSticker?

          if (st == null) {
            ViewUtils.setAvatarVisibility(avatar, View.INVISIBLE)
            ViewUtils.setOnClick(avatar, null)
          } else {
            ViewUtils.setAvatarVisibility(avatar, View.VISIBLE)
            val size = spec.size
            val h = (avatar as CoverImageView).hierarchy as DraweeHierarchy

            IMStickerApi.get()
              .imStickerStoreService.warmUp()
            // A placeholder is set before the load so the tile is not blank while the image
            // arrives.
            h.setPlaceholder(2130972398)

            // Animated stickers use the animated urls, others the static ones; mid, then low, then high resolution
            var m: UrlModel? = null
            // m stays null when the chosen url group is missing or all three of its resolutions
            // are null.
            if (st.stickerType == StickerType2.ANIMATED.type) {
              val animateUrl = st.animateUrl
              if (animateUrl != null) {
                m = animateUrl.midResolutionUrl
                  ?: animateUrl.lowResolutionUrl
                  ?: animateUrl.highResolutionUrl
              }
            } else {
              val staticUrl = st.staticUrl
              if (staticUrl != null) {
                m = staticUrl.midResolutionUrl
                  ?: staticUrl.lowResolutionUrl
                  ?: staticUrl.highResolutionUrl
              }
            }

            val u = CallerPage.STICKER_DETAIL_PAGE.callerId
            // The space type follows the same animated-or-static choice as the url group.
            val spaceType = if (st.stickerType == StickerType2.ANIMATED.type)
              StickerSpace.ANIMATED_STICKER.space
            else
              StickerSpace.STATIC_STICKER.space

            ImageLoadHelper.load(
              avatar,
              m,
              "unified_sticker_detail:set_preview",
              u,
              size,
              size,
              0,
              1,
              null,
              null,
              spaceType,
              false,
              true,
              null,
              null,
              null,
              false,
              null
            )

            ViewUtils.bindClickListener(
              SetStickerClickListener(this, st),
              avatar
            )

            // The long-click listener takes the base state type, so this cell is cast to that
            // type.
            @Suppress("UNCHECKED_CAST")
            avatar.setOnLongClickListener(
              SetStickerLongClickListener(this as StickerSetInfoBaseCell<StickerSetState>, avatar, st)
            )
          }

          idx++
        }
      }
    } else {
      throw UnknownStateException()
    }
  }

  final override fun onBindItemView(f: T, list: List<Any>) {
    if (f !is StickerSetContentItem) {
      // Non-content states always take the default payload path.
      super.onBindItemView(f, list)
    } else {
      // Payloads made only of the status marker rebind just the action button
      val onlyStatusPayloads = list.all { it === PayloadMarker.marker }
      // A status-only change redraws just the button, leaving the preview tiles and their images
      // alone.
      if (onlyStatusPayloads) {
        val ab = actionButton
        if (ab != null) {
          bindActionButton(ab, f)
        }
      } else {
        super.onBindItemView(f, list)
      }
    }
  }

  final override fun onItemViewCreated() {
    super.onItemViewCreated()
    loadingView = itemView.findViewById<View>(2080637127)
    errorText = itemView.findViewById<TuxTextView>(2080637125)
    contentView = itemView.findViewById<View>(2080637123)
    nameView = itemView.findViewById<TuxTextView>(2080637131)
    authorView = itemView.findViewById<TuxTextView>(2080637126)
    actionButton = itemView.findViewById<ActionButton2>(2080637124)
    previewLayout = itemView.findViewById<LinearLayout>(2080637129)
  }

  final override fun onPause() {
    super.onPause()
    popupController?.dismissPopup()
  }

  final override fun unBind() {
    super.unBind()
    popupController?.dismissPopup()
  }

  /**
   * The button text depends only on whether the status equals ADDED, and that same flag is passed
   * to the click listener. The button is disabled while the status is LOADING, so taps during a
   * pending change get no click. Both the content bind and the status-only payload path call this
   * method.
   */
  fun bindActionButton(na: ActionButton2, j: StickerSetContentItem) {
    val status = j.setStatus
    val i = FollowStatus3.ADDED.status
    val z = status == i
    val s = j.setStatus
    val l = FollowStatus3.LOADING.status
    val ld = s == l

    val ctx = na.context
    // The ADDED status picks the first string, and every other status, LOADING included, picks the
    // second.
    val text = ctx.getString(if (z) 2131850483 else 2131832845)
    na.setText(text)
    na.setButtonVariant(1)
    na.isEnabled = !ld

    ViewUtils.bindClickListener(
      ButtonClickListener3(z, j, this),
      na
    )
  }
}
