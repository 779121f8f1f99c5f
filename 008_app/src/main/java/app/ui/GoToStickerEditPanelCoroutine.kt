/*
 * Turns on sticker tracking for the host activity, then sends this cutout panel's NavController to
 * the sticker edit fragment.
 */
package app.ui

import androidx.navigation.fragment.NavHostFragment
import com.bytedance.effectcreatormobile.creatortiktok.cutout.AMECutoutPanelFragment

suspend inline fun AMECutoutPanelFragment.goToStickerEditPanel() {
    StickerTrackingHandlerProvider.get().enable(this.activity)
    NavHostFragment.findNavController(this).navigateSafely(R.id.to_StickerEditFragment, null)
}
