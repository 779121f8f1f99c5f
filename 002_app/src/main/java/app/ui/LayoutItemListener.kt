/*
 * Reacts to clicks and selections in the layout panel of LayoutMarketFragment by passing them to
 * the fragment's itemClickHandler. A plain click passes only the option's position and its view. A
 * selection passes the adapter's current layout index, the chosen option's position and three
 * callbacks. In the V21 page flow a click event is tracked first, and only the switch callback
 * does any work. In the normal flow the callbacks also update selectedPosition and
 * previousPosition.
 */
package app.ui

import android.view.View
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutMarketFragment

/**
 * 观察者：监听面板项目选择事件
 */
class LayoutItemListener(val fragment: LayoutMarketFragment) : SelectionListener3 {

    var selectedPosition: Int = 0

    var previousPosition: Int = 0

    var lastTitle: String = ""
    var lastHint: String = ""

    override fun onItemClick(view: View, rk: SettingOption) {
        fragment.itemClickHandler?.onLayoutItemClick(
            rk.position,
            view
        )
    }

    override fun onPanelItemSelected(i: Int, rk: SettingOption) {
        val pageNameForClick = fragment.pageName
        val isV21Flow = PageNameUtil.isV21Flow(pageNameForClick)
        // The flow is chosen from the fragment's pageName, which may be null; the tracked event
        // then reports the page as "unknown".
        if (isV21Flow) {
            // 上报点击事件
            val anchorType =
                LinkMicManager.getInstance().getDataSource().getAnchorType()
            val roomId =
                LinkMicManager.getInstance().getDataSource().getRoomId()
            val panelType =
                LinkMicManager.getInstance().getDataSource().getPanelLayoutType()
            val categoryId =
                rk.position
                    .toString()
            val currentCategoryId = categoryId
            // Every current option's position becomes a string, so options at positions 3 and 7
            // give ["3", "7"]; null options give an empty list.
            val layoutIds =
                fragment.currentOptions()
                    ?.map { option ->
                        option.position.toString()
                    } ?: emptyList()
            ClickTracker10.track(
                VoiceChatPanelConfig(
                    "click",
                    anchorType,
                    roomId,
                    panelType.toString(),
                    "",
                    "",
                    currentCategoryId,
                    "1",
                    layoutIds,
                    "show_all_panel",
                    pageNameForClick ?: "unknown",
                )
            )
            // The first and third callbacks are empty here, so selectedPosition and
            // previousPosition keep their old values in this flow; only switchLayoutCallback(i)
            // reaches the fragment.
            fragment.itemClickHandler?.onLayoutItemSelected(
                fragment.settingsAdapter?.let { it.selectedLayoutIndex() },
                rk.position,
                fragment.context,
                fragment.viewLifecycleOwner,
                {},
                { fragment.switchLayoutCallback(i) },
                {}
            )
        } else {
            // 正常流程
            fragment.itemClickHandler?.onLayoutItemSelected(
                fragment.settingsAdapter?.let { it.selectedLayoutIndex() },
                rk.position,
                fragment.context, fragment.viewLifecycleOwner,
                { selectedPosition = i },
                { fragment.switchLayoutCallback(i) },
                { previousPosition = selectedPosition }
            )
        }
    }

    /**
     * Range changes need no handling here.
     */
    override fun onRangeChanged(start: Int, count: Int) {
    }

}
