/*
 * Handles a tap on a bottom tab. A per-view flag in BehaviourRegistry.clickStates, keyed by the
 * tab view's hash code, blocks repeat taps until the task posted 800 ms later runs. A tap on a tab
 * other than the selected one posts a SelectionUpdater to the main thread and reports the tab key
 * to the host's item click listener.
 */
package app.ui

import android.view.View

public class BottomTabClickListener(
    public val tabView: View,
    public val holder: BottomTabAdapter,
    public val item: BottomTabItem,
    public val position: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        val viewHashCode = tabView.hashCode()

        // 根据 hashCode 判断是否点击过
        if (BehaviourRegistry.clickStates[viewHashCode] == null
            || BehaviourRegistry.clickStates[viewHashCode] == false
        ) {
            BehaviourRegistry.clickStates[viewHashCode] = true

            // 延时重置点击状态
            ViewUtils.postDelayed(800L, tabView.handler, BottomTabClickTask(viewHashCode))

            // Tapping the tab that is already selected only sets the click flag.
            if (holder.selectedIndex != position) {
                // Tabs marked skipSelect, and positions outside tabList, leave the selection as it
                // is. The click is still reported below.
                if ((item.skipSelect).not() && position >= 0 && position < holder.tabList.size) {
                    MainThreadExecutor4.post(
                        SelectionUpdater(
                            holder, position
                        ),
                    )
                }

                val callback = holder.tabCallback
                if (callback != null) {
                    callback.host.itemClickListener?.onItemClick(item.key)
                }
            }
        }
    }


}
