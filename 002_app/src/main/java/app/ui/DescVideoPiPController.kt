/*
 * Handles a picture-in-picture request from the product description video. It switches the view
 * model's PiP manager into manual mode, reports the play duration, then reports a banner exposure
 * that carries the description state's daInfo.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.us.business.desc.ProductDescVideoViewHolder

class DescVideoPiPController(private val holder: ProductDescVideoViewHolder) : DescVideoCallback {
    override fun onPiPRequested() {
        // Returns early when the holder has no aweme or no video, so nothing is switched or
        // reported.
        val video = holder.aweme?.video ?: return
        holder.getViewModel().pipManager?.setPipMode(MediaConflictType.MANUAL, true)
        // reportPlayDuration
        holder.getViewModel().currentTag?.reportPlayDuration(video.videoLength * 1000, holder.aweme?.aid, null, "product_description")
        val currentTag = holder.getViewModel().currentTag
        if (currentTag != null) {
            // The cast expects the description state to be a PdpDescState; any other type throws
            // ClassCastException.
            val info = (holder.getDescState() as PdpDescState).info.daInfo
            currentTag.scene?.let {
                BannerExposureReporter().report(it) { params -> currentTag.appendDaInfo(params, info) }
            }
        }
    }
}
