package app.ui

import com.bytedance.android.live.base.model.ImageModel
import com.bytedance.android.livesdk.livesetting.gift.LiveGiftInteractiveEnlargedPreviewSettings
import online.lihon.tiktok.R

/** Enlarged preview size, cached after the first lookup. */
fun getPreviewSize(): Int =
    PanelFlags.enlargedPreviewSize
        ?: ResourceUtils.getDimensionPixelSize(R.dimen.asw).also { PanelFlags.enlargedPreviewSize = it }

/** Whether the enlarged preview setting is on, cached after the first read. */
fun isEnlargedPreviewEnabled(): Boolean =
    PanelFlags.enlargedPreviewEnabled
        ?: LiveGiftInteractiveEnlargedPreviewSettings.enabled.also { PanelFlags.enlargedPreviewEnabled = it }

/** Detaches the controller and the drawee holder's owner from the preview view. */
fun clearPreview(imageView: AnimatedImageView?) {
    // The controller is dropped even when no holder is found in the tag.
    if (imageView == null) return
    imageView.controller = null
    val tag = imageView.tag
    // The holder is stored either directly as the tag or under "DraweeHolder" in a map tag. Any
    // other tag leaves the owner attached.
    val holder = when (tag) {
        is CacheEntry3 -> tag
        is Map<*, *> -> tag["DraweeHolder"] as? CacheEntry3 ?: return
        else -> return
    }
    holder.setOwner(null)
}

/**
 * Applies a square size to the preview view: the enlarged size for layout type 17 when enabled,
 * the default size otherwise. Views not laid out or already at that size are left alone.
 */
fun applyPreviewSize(view: AnimatedImageView?) {
    // Views not laid out yet are skipped, so their size is set only on a later call.
    if (view == null || !ViewUtils4.isLaidOut(view)) return

    val layoutType = GiftConfigHolder.config.layoutType
    // Only layout type 17 gets the enlarged size, and only when the setting is on. Both sizes are
    // read from resources once and then cached.
    val size = if (layoutType == 17 && isEnlargedPreviewEnabled()) {
        getPreviewSize()
    } else {
        PanelFlags.previewSizeSmall
            ?: ResourceUtils.getDimensionPixelSize(R.dimen.asn).also { PanelFlags.previewSizeSmall = it }
    }

    val params = view.layoutParams
    // Skips setSize when the view is already the target square.
    if (params != null && params.width == size && params.height == size) return

    ViewUtils4.setSize(size, size, view)
}

fun isSameImage(
    a: ImageModel?,
    b: ImageModel?,
): Boolean {
    // Identical references, including both null, count as the same. Otherwise only the first URLs
    // are compared, and a missing first URL on either side counts as different.
    if (a === b) return true
    if (a == null || b == null) return false
    val aUrl = a.urls?.let { ListUtils3.getFirstItem(it) }
    val bUrl = b.urls?.let { ListUtils3.getFirstItem(it) }
    return aUrl != null && aUrl == bUrl
}

/** Returns true if the gift ids match and both images share the same first URL. */
fun isSameGiftPreview(
    prevGiftId: Long,
    newGiftId: Long,
    prevImage: ImageModel?,
    newImage: ImageModel?,
): Boolean = prevGiftId == newGiftId && isSameImage(prevImage, newImage)
