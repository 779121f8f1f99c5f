/*
 * Shows one sticker's large preview in a rounded or square avatar view and starts an image load
 * for it. The preview is described by a PreviewParams3 value built from the chunk's url list, uri,
 * size, animation flag and rounding. The image is reloaded only when that value differs from the
 * one last loaded. onItemViewCreated must find the avatar view first, or every bind returns early.
 * onPause and onResume stop and start whatever animatable holds, and unBind clears it along with
 * the remembered params.
 */
package com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.cells

import android.graphics.drawable.Animatable
import android.view.View
import android.view.ViewOutlineProvider
import app.ui.AvatarImageView
import app.ui.CallerPage
import app.ui.ContentChunk
import app.ui.DimenUtils
import app.ui.DpConverter
import app.ui.ImageLoadHelper
import app.ui.PreviewImageCallback
import app.ui.PreviewParams3
import app.ui.RoundOutlineProvider11
import app.ui.ScaleTypes
import app.ui.StickerSpace
import app.ui.StickerType2
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerApi
import java.util.Collections

class PreviewCell : PowerCell<ContentChunk>() {

  var avatarView: AvatarImageView? = null
  var animatable: Animatable? = null
  var previewParams: PreviewParams3? = null

  override val layoutId = 2080702612

  override fun onBindItemView(c: ContentChunk) {
    // Binding does nothing until onItemViewCreated has found an AvatarImageView.
    val avatarView = avatarView ?: return
    val raw = c.previewInfo

    // Non-empty entries of the url list, else the single url
    fun list(): List<String>? {
      // For example, urlList ["", "a"] gives ["a"], and urlList [""] or null with url "b" gives
      // ["b"]. When both are empty it returns null, and the bind stops at the next step with the
      // old image left in place.
      val list = raw.urlList?.filterTo(ArrayList()) { it.isNotEmpty() }
        ?.takeIf { it.isNotEmpty() }
        ?: raw.url?.takeIf { it.isNotEmpty() }
        ?.let { Collections.singletonList(it) }
      return list
    }

    val u = list() ?: return

    // Every sticker type except the static AIMOJI one gets the rounded outline.
    val round = c.stickerType != StickerType2.AIMOJI_STICKER_STATIC.type

    val params = PreviewParams3(
      url = u,
      uri = raw.uri?.takeIf { it.isNotEmpty() },
      width = raw.width,
      height = raw.height,
      animated = raw.isAnimated,
      rounded = round
    )

    // Rebinding a chunk whose params equal the last loaded ones skips the load, so the current
    // image and its running animation stay untouched.
    if (this.previewParams != params) {
      // Any animatable from the previous image is dropped before the new one loads.
      this.animatable = null
      val m = UrlModel()
      m.setUrlList(u)
      params.uri?.let { m.uri = it }
      raw.width?.let { m.width = it }
      raw.height?.let { m.height = it }

      if (round) {
        // The 16 dp corner radius is converted to pixels for the outline provider.
        val r = DimenUtils.px(DpConverter.dp(16)).toFloat()
        avatarView.outlineProvider = RoundOutlineProvider11(r)
        avatarView.clipToOutline = true
      } else {
        // Non-rounded previews restore the default background outline and turn clipping off,
        // undoing an earlier rounded bind of this recycled view.
        avatarView.outlineProvider = ViewOutlineProvider.BACKGROUND
        avatarView.clipToOutline = false
      }

      val spaceType =
        if (raw.isAnimated) StickerSpace.ANIMATED_STICKER.space else StickerSpace.STATIC_STICKER.space
      // This shadows the url list u above; from here on u is the caller id passed to the loader.
      val u = CallerPage.STICKER_DETAIL_PAGE.callerId
      val w = DimenUtils.px(DpConverter.dp(180))
      val h = DimenUtils.px(DpConverter.dp(180))
      val sc = raw.isAnimated

      IMStickerApi.get()
        .imStickerStoreService.warmUp()
      ImageLoadHelper.load(
        avatarView,
        m,
        "unified_sticker_detail:preview",
        u,
        w,
        h,
        0,
        0,
        PreviewImageCallback(this),
        null,
        spaceType,
        sc,
        true,
        null,
        null,
        2130972398,
        false,
        null
      )

      // The params are remembered so that a later bind with equal params skips this whole block.
      this.previewParams = params
    }
  }

  override fun onItemViewCreated() {
    super.onItemViewCreated()
    // If the view is missing or is another type, avatarView stays null and binds are skipped.
    avatarView = itemView.findViewById<View>(2080637120) as? AvatarImageView
    avatarView?.apply {
      val h = hierarchy
      if (h != null) h.setScaleType(ScaleTypes.CENTER_CROP)
    }
  }

  override fun onPause() {
    super.onPause()
    animatable?.stop()
  }

  override fun onResume(t: Boolean) {
    super.onResume(t)
    animatable?.start()
  }

  override fun unBind() {
    super.unBind()
    animatable?.stop()
    animatable = null
    // Forgetting the params forces the next bind to reload, even for the same chunk.
    previewParams = null
  }
}
