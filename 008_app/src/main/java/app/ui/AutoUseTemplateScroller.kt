/*
 * In the "auto_use" action mode, scrolls the template fragment to the template found by the router
 * data's category and resource id, and selects it.
 */
package app.ui

import com.bytedance.effectcreatormobile.infrastructure.define.model.router.routerdata.AMEPanelCommonRouterData
import com.bytedance.effectcreatormobile.template.TemplateFragment

internal class AutoUseTemplateScroller(
    private val routerData: AMEPanelCommonRouterData,
    private val fragment: TemplateFragment,
) : Function0<Unit> {
    override fun invoke() {
        if (routerData.actionMode == "auto_use") {
            val location = fragment.findTemplateLocation(routerData.category, routerData.resId)
            if (location != null) {
                (fragment.templateAdapterHolder?.adapters[location.tabIndex]?.get())?.let { adapter ->
                    if (location.itemIndex in 0 until adapter.items.size) {
                        // The tab's adapter comes through a reference that may yield null, and the
                        // item index is range-checked first, so a missing adapter or a stale index
                        // skips both the scroll and the selection.
                        adapter.recyclerView?.scrollToPosition(location.itemIndex)
                        adapter.selectTemplate(adapter.items[location.itemIndex])
                    }
                }
            }
        }
    }
}
