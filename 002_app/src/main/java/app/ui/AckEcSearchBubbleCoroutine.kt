/*
 * Acknowledges one search bubble id via EcSearchApi; any thrown exception is discarded.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.search.result.api.EcSearchApi

class AckEcSearchBubbleCoroutine(private val bubbleId: Int) {
    suspend operator fun invoke() {
        runCatching {
            EcSearchApi.ackEcSearchBubble(bubbleId)
        }
    }
}
