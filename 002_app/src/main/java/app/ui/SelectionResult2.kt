package app.ui

import com.bytedance.android.livesdk.model.Gift

/**
 * 默认礼物选择结果。
 *
 * 含:
 *  • gift: 最终确定的默认礼物 (null 表示当前页没有礼物)
 *  • ruleName: 命中的规则名 (诊断 + 日志)
 *  • giftIndex: gift 在当前 Tab 列表中的索引 (-1 表示未在列表中找到)
 *  • updatedStoredGiftId: 需要更新的记忆礼物 id (无需更新时为 null)
 */
data class SelectionResult2(
    val gift: Gift?,
    val ruleName: String,
    val giftIndex: Int = -1,
    val updatedStoredGiftId: Long? = null
) {
    /**
     * Log text uses the label GiftSelectionResult. Unset fields print as giftIndex=-1 and
     * updatedStoredGiftId=null.
     */
    override fun toString(): String =
        "GiftSelectionResult(gift=$gift, ruleName=$ruleName, giftIndex=$giftIndex, " +
            "updatedStoredGiftId=$updatedStoredGiftId)"
}
