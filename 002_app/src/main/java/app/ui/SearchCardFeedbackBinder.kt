/*
 * Binds a search card's feedback click behavior. When enabled, it picks a click target, builds ad
 * feedback info from the assem's feedback type, and stores that info back on the assem. It then
 * shows the feedback UI with callbacks chosen by type.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.arch.v2.protocol.card.components.SearchCardFeedbackAssem

/**
 * @Description: 绑定卡片用户反馈点击交互
 */
class SearchCardFeedbackBinder(
    val assem: SearchCardFeedbackAssem,
    val view: View,
) : Bindable {
    override fun bind() {
        if (!assem.enabledProvider.invoke()) return
        // Uses the assem's content view when feedback should show, otherwise the bound view; if
        // the chosen view is null, binding stops.
        val clickView = if (assem.shouldShowFeedback()) {
            assem.contentView
        } else {
            view
        } ?: return
        val adInfo = assem.feedbackType?.let { paramType ->
            AdInfoHolder(type = paramType, feedbackList = paramType.buildList()).apply {
                assem.adInfo = this
            }
        }
        clickView.show(
            adInfo,
            positiveClick = if (adInfo?.type == CardTypeEnum.LEMON8_PHOTO.value || adInfo?.type == CardTypeEnum.ADS.value) {
                assem::handlePositiveEvent
            } else null,
            cancelClickMultiType = if (adInfo?.type == CardTypeEnum.LEMON8_PHOTO.value) {
                assem::handleCancelEventMultiType
            } else null
        )
    }
}
