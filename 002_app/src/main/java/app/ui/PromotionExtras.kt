package app.ui

import com.bytedance.android.livesdk.model.message.ext.PromotionItem
import com.bytedance.android.livesdk.model.message.ext.PromotionView
import kotlin.jvm.internal.AFwS209S0000000_34_I1

object PromotionExtras {

    @JvmStatic
    fun collectLogExtraValues(view: PromotionView, key: String, count: Int): String {

        val allItems = view.promotion_items
        if (allItems != null) {
            val promotionItems: List<PromotionItem>? = ListUtils3.take(allItems, count)
            if (promotionItems != null) {
                val productIds = ArrayList<Any>()
                for (productItem in promotionItems) {
                    val extraMap = JsonUtils3.parseToMap(productItem.log_extra)
                    if (extraMap != null) {
                        val value = extraMap[key]
                        if (value != null) {
                            productIds.add(value)
                        }
                    }
                }
                return ListUtils3.joinToString(productIds, ",", transform = AFwS209S0000000_34_I1.`get$arr$`(290))
                    ?: ""
            }
        }
        return ""
    }
}
