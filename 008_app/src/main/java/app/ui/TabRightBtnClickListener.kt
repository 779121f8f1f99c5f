/*
 * Forwards a tap on the tab title bar's right icon to the holder's item click listener, passing
 * the item key. It sits behind the 800 ms per-view click guard keyed by the icon's hash code.
 */
package app.ui

import android.view.View
import com.bytedance.tux.icon.TuxIconView

public class TabRightBtnClickListener(
    listener: TuxIconView,
    public val holder: TabTitleBarHolder,
    public val item: TitleBarButtonItem,
) : View.OnClickListener {
    public val view: View = listener

    override fun onClick(v: View) {
        val viewHashCode = view.hashCode()

        // 根据 hashCode 判断是否点击过
        if (BehaviourRegistry.clickStates[viewHashCode] == null
            || BehaviourRegistry.clickStates[viewHashCode] == false
        ) {
            BehaviourRegistry.clickStates[viewHashCode] = true

            // 延时重置点击状态
            ViewUtils.postDelayed(800L, view.handler, TabRightBtnClickTask(viewHashCode))
            // With no listener set, the tap is dropped, but repeat taps stay blocked until the
            // delayed task runs.
            holder.itemClickListener?.onItemClick(item.key)
        }
    }


}
