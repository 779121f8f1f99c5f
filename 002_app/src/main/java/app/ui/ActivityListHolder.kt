/*
 * Shows one activity card in the recharge list, for the activity with id "kyc_incentive_001" found
 * in the view model's custom URL source. A view built for an activity is cached by activity id and
 * reused on later binds. The row is hidden when the activity is missing or no view can be built
 * for it.
 */
package app.ui

import android.view.ViewGroup

import online.lihon.tiktok.R

import webcast.api.profit.IapListResult

class ActivityListHolder(
    val container: ViewGroup,
) : BaseRechargeHolder(R.layout.gxf, container) {

    /**
     * Keyed by activityId and kept for the life of this holder, so a rebind reuses the same
     * WalletActivityView instead of building a new one.
     */
    val activityViews = mutableMapOf<String, WalletActivityView>() // 活动视图缓存

    override fun bindActivities(adapter: RechargeAdapter) {
        // 1. 获取当前场景的活动列表
        val activityDetail = adapter.viewModel.customUrlSource?.listExtra()?.activityInfo?.activityList
            ?.find { it.activityId == "kyc_incentive_001" }

        // 2. 如果活动不存在，隐藏视图并返回
        if (activityDetail == null) {
            ViewHider2.hide(itemView)
            return
        }

        // 3. 优先复用已缓存的活动视图，否则新建
        val activityView = activityViews[activityDetail.activityId] ?: createActivityView(activityDetail)

        // 4. 显示活动视图
        if (activityView != null) {
            activityViews[activityDetail.activityId] = activityView

            ViewVisibility.setVisibility(0, itemView)

            // 清除当前容器中的所有视图，添加新的活动视图
            (itemView as ViewGroup).apply {
                // The cached view is already a child of this container on a rebind. Android's
                // addView throws for a child that still has a parent, so clearing the container
                // must come before adding.
                ViewUtils.removeAllViews(this)
                addView(activityView.itemView)
            }

            // 绑定活动视图的内容
            activityView.bind(activityDetail)
        } else {
            // 活动不支持，隐藏视图
            ViewHider2.hide(itemView)
        }
    }

    /**
     * Only "kyc_incentive_001" maps to a view, an ActivityHolder4 built on the outer container;
     * any other id gives null, and bindActivities then hides the row.
     */
    private fun createActivityView(activityDetail: IapListResult.ActivityDetail): WalletActivityView? {
        // 根据活动类型创建对应的活动视图
        return when (activityDetail.activityId) {
            "kyc_incentive_001" -> ActivityHolder4(container) // 传递外层容器
            else -> null // 不支持的活动类型，返回 null
        }
    }
}
