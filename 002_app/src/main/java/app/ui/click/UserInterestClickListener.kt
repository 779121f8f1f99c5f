/*
 * Handles three click actions chosen by actionType, casting host and data to each action's own
 * pair of types. The share action runs a function built from the action button and component. The
 * share toggle either flips the checkbox in select mode 1 or passes the item to the panel view
 * model. The interest tag action toggles a tag in the holder's selected list, updates the panel
 * and reports the new count.
 */
package app.ui.click

import android.view.View
import app.ui.ActionButton5
import app.ui.DebouncedClickListener
import app.ui.InterestTagHolder
import app.ui.InterestTagPanel
import app.ui.ListUtils2
import app.ui.ListUtils3
import app.ui.ShareVideoHolder
import app.ui.TucComponent
import com.ss.android.ugc.aweme.plugin.journey.NewUserInterestStruct
import kotlin.jvm.internal.AwS395S0200000_30_I1
import kotlin.jvm.internal.AwS564S0100000_30_I1

/**
 * 分享和交互点击监听器
 * 处理分享面板、用户兴趣标签的点击事件
 */
class UserInterestClickListener(
    var host: Any,
    var data: Any,
    val actionType: Int
) : DebouncedClickListener(300) {

    /**
     * Any other actionType falls back to the base class onClick.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            ACTION_SHARE_PANEL_ACTION -> onSharePanelActionClick(view)
            ACTION_SHARE_PANEL_TOGGLE -> onSharePanelToggleClick(view)
            ACTION_USER_INTEREST_TAG -> onUserInterestTagClick(view)
            else -> super.onClick(view)
        }
    }

    /**
     * 执行宿主对应的点击动作
     * @param view 点击的View
     */
    private fun onSharePanelActionClick(view: View?) {
        if (view == null) return
        val button = host as ActionButton5
        val component = data as TucComponent
        // The button and component go into a function object, which is then called with the
        // clicked view.
        AwS395S0200000_30_I1(button, component, 172).invoke(view)
    }

    /**
     * 分享面板开关
     * @param view 点击的View
     */
    private fun onSharePanelToggleClick(view: View?) {
        if (view == null) return
        val sharePanel = host as ShareVideoHolder
        // Without a share item the click is ignored.
        if (sharePanel.shareItem == null) return

        // In select mode 1 the click only flips the checkbox and returns, so no share call is
        // made. A missing checkbox makes it a no-op.
        if (sharePanel.selectMode == 1) {
            val toggle = sharePanel.checkBox ?: return
            toggle.isChecked = !toggle.isChecked
            return
        }

        val interactor = sharePanel.panelViewModel() ?: return
        // For this action data must be a View, or the cast throws.
        interactor.onShareItemClick(
            sharePanel.shareItem,
            data as View,
            sharePanel.conversation,
            sharePanel.enterFrom,
            sharePanel.position
        )
    }

    /**
     * 用户兴趣标签点击
     * @param view 点击的标签View
     */
    private fun onUserInterestTagClick(view: View?) {
        if (view == null) return
        val adapter = host as InterestTagPanel
        val selectionRecord = data as InterestTagHolder
        // The tag is looked up by the holder's tagIndex in the panel's interest list; a null
        // result ends the click.
        val text = ListUtils3.getOrNull(adapter.interests(), selectionRecord.tagIndex) as NewUserInterestStruct?
            ?: return

        // Selection state before toggling decides whether the tag gets removed or added
        val wasSelected = selectionRecord.isSelected(text)
        if (wasSelected) {
            ListUtils2.removeMatching(selectionRecord.selectedInterests, AwS564S0100000_30_I1(text, 464), true)
        } else {
            selectionRecord.selectedInterests.add(text)
        }

        // The panel gets the opposite of wasSelected, keyed by the tag's text.
        adapter.updateTagSelection(text.text, !wasSelected)
        // Reports the size after the change. For example, with 2 tags selected, tapping an
        // unselected tag reports 3.
        selectionRecord.onSelectedCountChanged.invoke(selectionRecord.selectedInterests.size)
    }

    companion object {
        /**
         * These values are what callers pass as actionType to choose a handler.
         */
        const val ACTION_SHARE_PANEL_ACTION = 0
        /** 分享面板开关 */
        const val ACTION_SHARE_PANEL_TOGGLE = 1
        /** 用户兴趣标签 */
        const val ACTION_USER_INTEREST_TAG = 2
    }
}
