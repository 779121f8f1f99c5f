package app.ui

import com.bytedance.android.livesdk.model.Gift

/**
 * 切换 Tab 的结果
 */
data class SwitchTabResult(
    val success: Boolean,
    val tabType: Int,
    val gifts: List<Gift>,
    val selectedGift: Gift?,
    val errorMessage: String?
) {

}
