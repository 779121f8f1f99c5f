/*
 * Waits for a delay read from the dispersion info, then shows the introduce card again only if the
 * slot state still allows it. Null info or a missing delayParam gives a delay of 0.
 */
package app.ui

import android.util.Pair
import com.bytedance.android.livesdk.model.message.DispersionInfo
import com.bytedance.android.livesdk.model.message.ext.ECommerceMessage
import com.ss.android.ugc.aweme.ecommercelive.common.infra.data.PopProductResp
import kotlinx.coroutines.delay

// getIntroduceProductResponseV2 的延时回调：延时后若卡片槽仍在展示且卡片类型、商品未变，则重新展示讲解卡

suspend fun introduceProduct(info: DispersionInfo?, widget: ExplanationCardHost, body: PopProductResp, sourceTag: String, time: Long, refresh: Boolean, ecMessage: ECommerceMessage, fromCache: Boolean, priority: Int?) {
    val paramMap = info?.delayParam
    var delayMs = 0L
    if (paramMap != null) {
        delayMs = DispersionUtils.getDelayMillis(paramMap)
    }
    delay(delayMs)
    val holder = widget.slotViewModel
    if (holder != null) {
        val authResult = holder.LL
        if (authResult != null) {
            val auth = authResult.value as Pair<*, *>?
            if (auth != null && auth.first == true) {
                val current = widget.cardViewModel().currentCard
                // Showing needs three things: the slot's pair has first == true, the current card
                // has the response's cardType, and the current product id string equals the
                // response's product id. Any null along the way ends the call without showing.
                if (current != null && current.cardType == body.cardType) {
                    val curId = widget.cardViewModel().currentCard?.let { it.productId.toString() }
                    val newId = body.product?.productId
                    if (curId == newId) {
                        widget.showIntroduceCard(sourceTag, time, refresh, ecMessage, fromCache, priority, true)
                    }
                }
            }
        }
    }
}
