/*
 * Watches network changes for an image held weakly and schedules a delayed reload when a failed
 * load sees its connection improve. The retry count stays below two, so at most two
 * network-triggered retries happen per image.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.ui.EcomFlattenUIImage
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AwS229S0300000_38_I1

class WeakImageCallback(image: EcomFlattenUIImage) : StateObserver5 {

    /**
     * Held weakly so this callback does not keep the image alive. Once it is collected, onChanged
     * returns at once.
     */
    val imageRef = WeakReference(image)

    override fun onChanged(network: ConnectionType) {
        val image = this.imageRef.get() ?: return
        val info = image.retryState
        val lastConnection = info.lastConnection
        val currentAdd = image.imageUrl
        val loadState = info.loadState
        // Example: a last connection of WEAK and a new STRONG triggers a retry, while STRONG going
        // to WEAK does not.
        var shouldRetry = false
        // Retry a failed load once the connection has improved
        if (currentAdd.hasText()
            && loadState == NetworkState5.FAIL
            && info.retryCount < 2
            && !info.noRetry
            && ((network == ConnectionType.STRONG && lastConnection != ConnectionType.STRONG)
                    || (network == ConnectionType.WEAK && (lastConnection != ConnectionType.STRONG && lastConnection != ConnectionType.WEAK)))
        ) {
            info.retryCount++
            info.source = RetrySource.NETWORK
            shouldRetry = true
        }
        // Updated even without a retry, so a repeated event of the same type cannot retry again.
        info.lastConnection = network
        if (shouldRetry) {
            image.retryState.loadState = NetworkState5.LOADING
            EventTracker4.track(
                "rd_tiktokec_image_no_network_retry",
                MapUtils2.params(),
                AwS229S0300000_38_I1(lastConnection, network, image, 16)
            )
            // The retry action runs 300 ms later under the shared network retry tag.
            ViewUtils.postDelayed(300L, EcomFlattenUIImage.networkRetryTag, image.retryAction)
        }
    }
}
