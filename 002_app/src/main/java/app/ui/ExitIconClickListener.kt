/*
 * Handles an exit icon click by storing -1 in the hot-tab or default exit config, both persisted
 * and cached, then hiding the icon and reporting the click.
 */
package app.ui

import android.view.View

class ExitIconClickListener(
    private val tab: String,
    private val view: View,
    private val item: ExitItem,
) : View.OnClickListener {
    override fun onClick(root: View?) {
        val isHotTab = tab == "homepage_hot"
        if (isHotTab) {
            KevaUtil.save(ExitTabs.hotConfig.repo, -1, ExitTabs.hotConfig.key)
            ExitTabs.hotConfig.lastValue = -1
        } else {
            KevaUtil.save(ExitTabs.defaultConfig.repo, -1, ExitTabs.defaultConfig.key)
            ExitTabs.defaultConfig.lastValue = -1
        }
        // 8 is View.GONE, so the icon also stops taking layout space.
        view.setVisibility(8)
        ShareEventReporter.reportEvent(
            tab,
            "click_exit_icon",
            item.json.getString("group_id") ?: "",
            "click",
        )
    }
}
