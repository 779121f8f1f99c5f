/*
 * Holds per-binder logo color state: extracted colors by URL, the URL now bound, a generation
 * counter and one pending request slot. Binders bump the generation when the URL changes and test
 * tokens with isCurrent. loadColor starts image loads tagged with the generation at call time.
 * clearPending frees the slot only for the request that owns it.
 */
package app.ui

import android.widget.ImageView
import online.lihon.tiktok.R

class ShopLogoColorCache(
    val loader: ImageLoader10,
) {
    /**
     * Colors are keyed by URL, not generation, so they stay reusable after a rebind.
     */
    val colorByUrl = mutableMapOf<String, Int>()
    var currentUrl: String? = null
    var generation = 0L
    var pendingRequest: ColorRequest? = null

    fun loadColor(
        imageView: ImageView,
        logoUrl: String,
        callback: (Boolean) -> Unit,
    ) {
        if (isShowingUrl(imageView, logoUrl)) {
            callback.invoke(true)
            return
        }
        // Both tags already point at this URL; skip loading it again.
        if (imageView.getTag(R.id.ucp_image_model_url) as? String == logoUrl &&
            imageView.getTag(R.id.ucp_image_url) as? String == logoUrl
        ) {
            // No callback runs on this path, so the ring stays as the caller last set it.
            return
        }

        // This token goes to LogoLoadCallback together with the caller's callback.
        val requestToken = generation
        loader.load(
            logoUrl,
            imageView,
            0.0f,
            true,
            true,
            false,
            LogoLoadCallback(this, logoUrl, requestToken, callback),
        )
    }

    fun clearPending(request: ColorRequest) {
        // An older task that finishes late cannot wipe a newer request this way.
        if (pendingRequest == request) {
            pendingRequest = null
        }
    }

    fun isCurrent(requestToken: Long, logoUrl: String): Boolean {
        // Both parts must match. Binding A, then null, then A again yields a new generation, so
        // the first A's token fails.
        return currentUrl == logoUrl && generation == requestToken
    }

    companion object {
        @JvmStatic
        fun isShowingUrl(
            imageView: ImageView,
            logoUrl: String,
        ): Boolean {
            return imageView.getTag(R.id.ucp_image_model_url) as? String == logoUrl &&
                imageView.getTag(R.id.ucp_image_url) !is String &&
                imageView.drawable != null
        }
    }
}
