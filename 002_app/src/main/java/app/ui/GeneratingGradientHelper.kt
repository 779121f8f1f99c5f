/*
 * Loads a fixed gradient image into an avatar view at most once, using a view tag to remember the
 * request.
 */
package app.ui

import android.widget.ImageView
import online.lihon.tiktok.R

object GeneratingGradientHelper {
    private const val GRADIENT_ASSET = "ttlive_aitheme_generating_gradient.webp"
    private const val GRADIENT_LOADER = "tiktok_live_interaction_normal_4"
    private const val GRADIENT_TAG = R.id.awo

    fun applyGeneratingGradient(view: AvatarView) {
        if (view.getTag(GRADIENT_TAG) == GRADIENT_ASSET) {
            return
        }
        // Tagging before the load means calls that arrive while it is still in flight also return
        // early.
        view.setTag(GRADIENT_TAG, GRADIENT_ASSET)
        ImageLoader2.load(
            view,
            GRADIENT_LOADER,
            GRADIENT_ASSET,
            ImageView.ScaleType.CENTER_CROP,
            GradientLoadCallback(GRADIENT_TAG, view)
        )
    }
}
