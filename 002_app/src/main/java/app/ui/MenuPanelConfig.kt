package app.ui

import android.view.View
import androidx.fragment.app.FragmentManager
import com.ss.android.ugc.aweme.poi.reviews.PoiReviewsApi

/**
 * 评论「...」菜单面板的可替换配置。
 *
 * @param fmProvider 从条目的 [View] 解析 [FragmentManager]；
 * @param canDeleteProvider 是否展示删除；
 * @param beforeReportPanelOpen 打开举报面板前的回调；
 * @param afterTranslateClick 点击“翻译”后的回调；
 * @param afterSeeOriginalClick 点击“看原文”后的回调；
 * @param afterReportClick 点击“举报”后的回调；
 * @param onDeleteClick 点击“删除”的回调；
 * @param forceTreatAsNonAuthor 为真时始终走非作者分支；
 * @param customReportRouter 自定义的举报路由；
 * @param showRegularReportPredicate 在非作者分支下，是否展示「翻译 + 举报」。
 */
data class MenuPanelConfig(
    val fmProvider: (View) -> FragmentManager?,
    val canDeleteProvider: () -> Boolean,
    val beforeReportPanelOpen: () -> Unit = {},
    val afterTranslateClick: () -> Unit,
    val afterSeeOriginalClick: () -> Unit,
    val afterReportClick: () -> Unit,
    val onDeleteClick: () -> Unit,
    val forceTreatAsNonAuthor: () -> Boolean = { false },
    val customReportRouter: ((PoiReviewsApi.PoiReviewModel, Boolean) -> Unit)? = null,
    val showRegularReportPredicate: (PoiReviewsApi.PoiReviewModel) -> Boolean = {
        it.getType() != 1.toInt() && !ReviewUtils.isReportable(it)
    },
)
