/*
 * Continues a logo color request once the image load reports its outcome. If the binding has moved
 * on, it drops the work. Otherwise it reports the load flag and, on success, hands one color
 * extraction to HandlerHook.viewPost. The LOADING request it receives and the EXTRACTING request
 * it creates are both tracked through the cache's single pendingRequest slot.
 */
package app.ui

import android.widget.ImageView
import com.bytedance.bpea.transmit.hook.HandlerHook

class ColorResultHandler(
    val cache: ShopLogoColorCache,
    val logoUrl: String,
    val requestToken: Long,
    val request: ColorRequest,
    val callback: ((Boolean) -> Unit)?,
    val imageView: ImageView,
    val viewProvider: (ImageView) -> Int?,
    val resultCallback: (Int) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(extracted: Boolean) {
        // A newer bind has changed the URL or bumped the generation, so only the pending slot is
        // released and the load flag is not reported.
        if (!cache.isCurrent(requestToken, logoUrl)) {
            cache.clearPending(request)
            return
        }
        callback?.invoke(extracted)
        if (!extracted) {
            cache.clearPending(request)
            return
        }
        val extractionRequest = ColorRequest(
            logoUrl = logoUrl,
            requestToken = requestToken,
            stage = ColorRequestStage.EXTRACTING
        )
        // An identical extraction already queued for this URL and token is not posted a second
        // time.
        if (cache.pendingRequest == extractionRequest) return
        cache.pendingRequest = extractionRequest
        HandlerHook.viewPost(imageView, Runnable {
            val color = viewProvider(imageView)
            cache.clearPending(extractionRequest)
            if (color != null) {
                // The color is stored even when stale, so a later bind of this URL finds it at
                // once.
                cache.colorByUrl[logoUrl] = color
                if (cache.isCurrent(requestToken, logoUrl)) {
                    resultCallback(color)
                }
            }
        })
    }
}
