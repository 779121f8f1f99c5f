/*
 * Routes each tap to one handler chosen by the caseIndex fixed at construction, casting the shared
 * target to the type that handler expects. Indices 0 to 4 cover a privacy disclaimer, a callback
 * holder, a bare function, a nickname tap and a repost menu, and any other index falls back to the
 * superclass onClick. A target of the wrong type for its index makes the cast throw when the view
 * is clicked.
 */
package app.listeners

import app.ui.ActionCallbackHolder
import app.ui.ContextUtils
import app.ui.DebouncedClickListener2
import app.ui.MenuItem
import app.ui.MenuItemBase
import app.ui.MenuPanelBuilder

import android.view.View

import com.ss.android.ugc.aweme.PrivacyDisclaimerUtilService
import com.ss.android.ugc.aweme.feed.adapter.widget.repost.RepostPanelListCell

import kotlin.jvm.internal.AwS568S0100000_34_I1

open class ClickDispatcherRepost(@JvmField var target: Any?, @JvmField val caseIndex: Int) : DebouncedClickListener2() {

    fun clickNickname(view: View) {
        val dynamic = target as RepostPanelListCell
        // A nickname tap reuses the cell's own click handling, then is reported separately as
        // "nickname".
        dynamic.itemView.performClick()
        (target as RepostPanelListCell).reportClick("nickname")
    }

    fun invokeDisclaimerCallback(view: View) {
        val dynamic = target as ActionCallbackHolder
        dynamic.callback.invoke()
    }

    fun showRepostPanel(view: View) {
        val dynamic = target as RepostPanelListCell
        val activity = ContextUtils.findActivity(dynamic.itemView.context)
        // The panel is shown only when an activity and its fragment manager are found, but the
        // "button" report below runs in every case.
        if (activity != null) {
            val manager = activity.supportFragmentManager
            if (manager != null) {
                val options = ArrayList<MenuItemBase>()
                options.add(MenuItem().also { item ->
                    item.type = 0
                    item.title = dynamic.itemView.context.getString(2131847877)
                    // The menu item's click is handled by a wrapper around this same cell.
                    item.setClickListener(AwS568S0100000_34_I1(dynamic, 496))
                })
                if (options.isNotEmpty()) {
                    val builder = MenuPanelBuilder()
                    builder.setItems(options)
                    builder.build().show(manager, "repost_detail_panel_cell")
                }
            }
        }
        (target as RepostPanelListCell).reportClick("button")
    }

    fun invokeFunction0(view: View) {
        val dynamic = target as Function0<*>
        dynamic.invoke()
    }

    fun showPrivacyDisclaimer(view: View) {
        val util = PrivacyDisclaimerUtilService.getInstance()
        (target as View).context
        util.showDisclaimer()
    }

    final override fun onClick(view: View) {
        when (caseIndex) {
            4 -> showRepostPanel(view)
            3 -> clickNickname(view)
            1 -> invokeDisclaimerCallback(view)
            2 -> invokeFunction0(view)
            0 -> showPrivacyDisclaimer(view)
            else -> super.onClick(view)
        }
    }
}
