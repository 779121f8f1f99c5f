/*
 * Sends a category exposure analytics event when a shown item equals one of the given categories.
 * The event carries the category key and an onboarding flag computed from the view model's
 * feedView.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPanelFragment

/**
 * 分类曝光埋点：item 命中 categories 后上报，is_onboarding 表示是否从 ONBOARDING 进入。
 */
class CategoryShowTracker(
    val fragment: MakeupPanelFragment,
    val categories: List<CategoryInfo2>,
) : ValueListener<CategoryInfo2> {

    override fun onShow(indexedItem: IndexedItem5<CategoryInfo2>) {
        Logger41.log("MakeupPanelFragment", "onShow, $indexedItem")
        val category = categories.firstOrNull { it == indexedItem.item } ?: return
        val onboarding = fragment.viewModel().feedView
        // The flag is "1" only when feedView is non-null, non-empty and equal to
        // EnterSource.ONBOARDING.fromName. A null, empty or different value gives "0".
        val flag = if (onboarding != null && !onboarding.isEmpty() && onboarding == EnterSource.ONBOARDING.fromName)
            "1"
        else
            "0"
        AnalyticsTracker8.track(
            fragment.trackingPage(),
            linkedMapOf(
                "feature_type_name" to "Looks",
                "category_key" to category.categoryKey,
                "is_onboarding" to flag,
            )
        )
    }
}
