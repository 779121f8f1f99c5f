/*
 * Pairs an optional avatar image with the ring colour drawn around it.
 */
package app.ui

import com.ss.android.ugc.aweme.base.model.UrlModel

data class AvatarSlot(
    val image: UrlModel?,
    val ring: RingType,
) {
    override fun toString(): String = "Slot(image=$image, ring=$ring)"
}
