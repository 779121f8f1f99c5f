package app.ui

import android.view.View
import com.bytedance.keva.Keva
import com.bytedance.mt.protector.impl.collections.ListProtector
import online.lihon.tiktok.R

/**
 * Tab selection callbacks for the sticker pager.
 *
 * When a tab changes, the page is marked as loaded, its effect list is loaded
 * if preloading is enabled, and the selection is published unless suppressed.
 * The tab's dot is hidden and a visit to the collect tab is stored per user.
 *
 * @property controller Target PagerController
 */
internal class TabSelectionListener2(
    val controller: PagerController
) : SelectionListener6 {

    override fun onTabSelected(tab: ItemSelection?) {
        if (tab != null) {
            controller.selectTab(tab, false)
        }
    }

    override fun onTabUnselected(tab: ItemSelection) = Unit

    override fun onTabChanged(tab: ItemSelection, isProgressChange: Boolean) {
        controller.selectTab(tab, true)
        val index = tab.index

        // An index past the page list skips page handling, but the dot and collect steps below
        // still run.
        val page = ListUtils3.getOrNull(index, controller.pages) as Pair<*, *>?
        if (page != null) {
            val viewField = page.first
            // Pages with a null first element are neither marked loaded nor published.
            if (viewField != null) {
                controller.setLoaded(index, true)
                if (controller.preloadEnabled) {
                    // Safe to index directly since getOrNull above found this index.
                    val view = ListProtector.get(controller.pages, index).second.invoke() as View
                    val holder = view.getTag(R.id.l_z) as? EffectHolder4<*>
                    holder?.loadData()
                }
                if (!controller.suppressed) {
                    controller.pageSubject.onNext(Pair(viewField, index))
                }
            }
        }

        // suppressed mutes only one change: that change neither publishes nor hides the dot, then
        // the flag is cleared.
        if (!controller.suppressed) {
            val customView = controller.tabLayout.getTabView(tab.index) as? TabCustomView
            val dot = customView?.findViewById<View>(R.id.mgl)
            if (dot != null) {
                ViewUtils.setVisibility(8, dot)
            }
            val actionTag = controller.tabLayout.getTabView(tab.index)
                ?.let { it as? TabCustomView }
                ?.let { it.findViewById<View>(R.id.la5) }
                ?.getTag(R.id.la3)
            if (actionTag == StickerActionType.COLLECT.getTag()) {
                val userId = ServiceLocator5.get().accountService.currentUserID
                // A store failure is swallowed so the tab switch still completes.
                try {
                    (KevaStore.kevaLazy.value as Keva).storeInt(userId, 1)
                } catch (_: RuntimeException) {
                }
            }
        } else {
            controller.suppressed = false
        }
    }
}
