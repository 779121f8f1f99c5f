/*
 * Consumes pending router data held by the fragment's panel view model: it selects the routed
 * resource in the prefab adapter only when the data names the current category and a resource id;
 * otherwise it logs and keeps the data.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupPageFragment

/**
 * Auto-uses the pending routed resource when its category is the current one.
 */
internal class AutoUseChecker(
    private val fragment: MakeupPageFragment,
) : Function0<Unit> {
    override fun invoke(): Unit {
        val effectInfo = fragment.panelViewModel().pendingRouterData
        if (effectInfo != null) {
            if (effectInfo.category.isNotEmpty() &&
                effectInfo.category == fragment.currentCategory && effectInfo.resId.isNotEmpty()
            ) {
                // Clearing first means a later invocation finds null at the check above and does
                // not select again.
                fragment.panelViewModel().setPendingRouterData(null)
                fragment.prefabAdapter!!.selectResource(effectInfo.resId)
            } else {
                AppLogger.info(
                    "BindingBaseFragment",
                    "checkAndAutoUse category empty or not cur category or resId empty, return",
                )
            }
        }
        return Unit
    }
}
