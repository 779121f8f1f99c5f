/*
 * Reacts to taps and selections in the layout chooser for the contract's panel. A selection takes
 * one of two paths. In a playbook scene, it updates the selection and the data source locally,
 * then logs a click event. Otherwise it hands the change to switchLayout, which calls back into
 * this listener to record the new selection.
 */
package app.ui

import android.view.View
import androidx.lifecycle.ViewTreeLifecycleOwner
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.setting.LayoutSettingContract

class GuestLayoutChooseListener(
    private val layoutContract: LayoutSettingContract,
    private val contentView: View,
    private val layoutItems: List<SettingOption>,
) : SelectionListener3 {
    /**
     * This field and the next three are written only by the callbacks that switchLayout runs.
     */
    private var selectedIndex = 0
    private var previousIndex = 0
    private var lastEvent = ""
    private var lastSource = ""

    override fun onItemClick(v: View, item: SettingOption) {
        // Previews the layout the adapter holds now, or layout id 0 when there is no adapter.
        layoutContract.showLayoutPreview(layoutContract.getLayoutAdapter()?.getCurrentLayoutId() ?: 0, v)
    }

    override fun onSelected(index: Int, item: SettingOption) {
        val isPlaybook = PlaybookUtils.isPlaybookScene(layoutContract.source)
        if (isPlaybook) {
            val slotCount = layoutContract.simpleLayoutDataSourceForV3.getSlotCount(item.layoutId)
            // Selects the last slot of the chosen layout, so a layout with 4 slots gives slot
            // index 3.
            layoutContract.setSelectedSlotIndex(slotCount - 1)
            layoutContract.setSelectedLayoutId(item.layoutId)
            val rv = layoutContract.getLayoutAdapter()
            if (rv != null) {
                val oldPos = rv.selectedPosition
                rv.setSelectedIndex(index)
                // Refreshes both the old row and the new row, so the old highlight clears and the
                // new one is drawn.
                rv.notifyItemChanged(oldPos)
                rv.notifyItemChanged(rv.selectedPosition)
            }
            layoutContract.simpleLayoutDataSourceForV3.updateLayoutId(item.layoutId)
            layoutContract.simpleLayoutDataSourceForV3.updateSlotCount(slotCount)
            val enterSource = LinkMicManager.current().getDataSource().getEnterSource()
            val linkId = LinkMicManager.current().getDataSource().getLinkId()
            val panelLayoutType = LinkMicManager.current().getDataSource().getPanelLayoutType().toString()
            val layoutId = item.layoutId.toString()
            // The event carries every layout option for this scene, not just the chosen one, as a
            // list of id strings.
            val layoutIds = GuestCountHelper.getLayoutOptions(null, PlaybookUtils.isPlaybookScene(layoutContract.source))
                .mapNotNull { it.layoutId.toString() }
            val layoutSource = if (PlaybookUtils.isPlaybookScene(layoutContract.source)) {
                // Inside this branch the scene is a playbook one, so the source is "playbook"
                // while live and "setting_playbook" otherwise.
                if (ViewUtils4.isLiving()) "playbook" else "setting_playbook"
            } else {
                "live_take_detail"
            }
            ClickTracker10.logLayoutClick(
                VoiceChatPanelConfig(
                    "click",
                    enterSource,
                    linkId,
                    panelLayoutType,
                    "",
                    "",
                    layoutId,
                    "1",
                    layoutIds,
                    "origin_panel",
                    layoutSource,
                ),
            )
        } else {
            // switchLayout receives the current and target layout ids and the lifecycle owner of
            // the chooser list, which is null when that list is absent. It decides whether and
            // when each of the three lambdas runs.
            layoutContract.switchLayout(
                layoutContract.getLayoutAdapter()?.getCurrentLayoutId(),
                item.layoutId,
                contentView.context,
                layoutContract.layoutChooseV3Rv?.let { ViewTreeLifecycleOwner.get(it) },
                {
                    selectedIndex = index
                    layoutContract.setSelectedLayoutId(item.layoutId)
                },
                {
                    // Stores the number of layout items, not a position in the list.
                    previousIndex = layoutItems.size
                    layoutContract.setSelectedSlotIndex(index)
                },
                { lastSource = layoutContract.getEnterFrom() },
            )
        }
    }

    /**
     * Logs that a layout was shown, with the "normal" type and the contract's entry source.
     */
    override fun onLayoutShown(stage: Int, layout: Int) {
        ClickTracker10.logLayoutEvent(stage, layout, "normal", "show", "", layoutContract.getEnterFrom())
    }
}
