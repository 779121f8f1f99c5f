/*
 * Shows one similar sticker as a square, rounded avatar tile. The tile's side length comes from
 * itemSize, either a lazily created default or a grid-spec size computed once. Binding picks
 * thumbnail urls for non-static stickers, or image urls otherwise, and loads them at that size. It
 * also attaches click and long-click listeners that carry the bound state. onPause and unBind stop
 * the animation and dismiss any popup from popupController, and onResume restarts the animation.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.cells

import android.graphics.drawable.Animatable
import app.ui.AvatarImageView
import app.ui.CallerPage
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.FeatureFlags52
import app.ui.GridSpecFactory
import app.ui.ImageLoadHelper
import app.ui.LazyFactory
import app.ui.ScreenUtils3
import app.ui.SimilarClickListener
import app.ui.SimilarControlDelegate
import app.ui.SimilarImageCallback
import app.ui.SimilarLongClickListener
import app.ui.SimilarStickerState
import app.ui.StickerDefaultColorProvider
import app.ui.StickerPopupController
import app.ui.StickerSpace
import app.ui.StickerTypeChecker3
import app.ui.StringResolver3
import app.ui.ViewOutlineUtils
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.base.model.UrlModel

class SimilarStickerCell : PowerCell<SimilarStickerState>() {

  var avatarView: AvatarImageView? = null
  var animatable: Animatable? = null
  var popupController: StickerPopupController? = null
  private val control by SimilarControlDelegate(this)

  val featureValue = FeatureFlags52.value
  var featureEnabledCache: Int? = null

  /**
   * The lazy default exists only when featureValue is negative, which is exactly the case in which
   * itemSize dereferences it with !!.
   */
  val defaultColor = if (featureValue >= 0) null else {
    LazyFactory.create(StickerDefaultColorProvider())
  }

  /**
   * With a non-negative flag, the grid size comes from the screen width and a 24 dp value. It is
   * computed on the first call and cached in featureEnabledCache, so layout and each bind reuse
   * one number.
   */
  fun itemSize(): Int {
    if (featureValue < 0) {
      return defaultColor!!.value
    }
    return featureEnabledCache ?: run {
      val size = GridSpecFactory.create(
        ScreenUtils3.width(StringResolver3.resolver),
        DimenUtils.px(DpConverter.dp(24))
      ).size
      featureEnabledCache = size
      size
    }
  }

  override val layoutId = 2080702615

  override fun onBindItemView(e: SimilarStickerState) {
    val avatarView = avatarView ?: return
    val stickerBase = e.item.stickerBase ?: return
    val thumbnail = stickerBase.thumbnail
    var list = thumbnail?.urlList

    val m: UrlModel
    // A non-static sticker with a non-empty thumbnail list uses the thumbnail. Otherwise the image
    // url list is used, and a missing or empty list ends the bind with the previous image and
    // listeners kept.
    if (!StickerTypeChecker3.isStaticSticker(e.item) && list?.isNotEmpty() == true) {
      m = UrlModel()
      m.setUrlList(list)
    } else {
      val img = stickerBase.image ?: return
      list = img.urlList
      if (list?.isNotEmpty() != true) return
      m = UrlModel()
      m.setUrlList(list)
    }

    // The previous animatable is dropped before loading the new image.
    animatable = null

    val u = CallerPage.STICKER_DETAIL_PAGE.callerId
    val space = if (StickerTypeChecker3.isStaticSticker(e.item))
      StickerSpace.STATIC_STICKER.space
    else
      StickerSpace.ANIMATED_STICKER.space

    // This flag is true only for non-static stickers.
    var enableCache = StickerTypeChecker3.isStaticSticker(e.item).not()

    ImageLoadHelper.load(
      avatarView,
      m,
      "unified_sticker_detail:similar",
      u,
      itemSize(),
      itemSize(),
      0,
      1,
      SimilarImageCallback(this),
      null,
      space,
      enableCache,
      true,
      null,
      null,
      null,
      false,
      null
    )

    ViewUtils.setOnClick(avatarView,
      SimilarClickListener(this, e))

    avatarView.setOnLongClickListener(
      SimilarLongClickListener(this, avatarView, e)
    )
  }

  override fun onItemViewCreated() {
    super.onItemViewCreated()
    // The cell's root view is itself the avatar, so no child lookup is needed.
    avatarView = itemView as? AvatarImageView
    // The root must already have layout params, which are set to an itemSize square before the
    // rounded 12 dp outline is applied.
    val p = itemView.layoutParams
      ?: throw NullPointerException(
        "null cannot be cast to non-null type android.view.ViewGroup.LayoutParams"
      )
    p.height = itemSize()
    p.width = itemSize()
    ViewUtils.applyLayoutParams(itemView, p)
    ViewOutlineUtils.setRoundedOutline(itemView,
      DpConverter.dp(12), null, null, null, null)
  }

  override fun onPause() {
    super.onPause()
    animatable?.stop()
    popupController?.dismissPopup()
  }

  override fun onResume(t: Boolean) {
    super.onResume(t)
    animatable?.start()
  }

  override fun unBind() {
    super.unBind()
    animatable?.stop()
    animatable = null
    popupController?.dismissPopup()
  }
}
