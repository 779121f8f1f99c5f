/*
 * Handles taps and long presses on the stranger-message entrance row. A tap opens the message
 * request page through the message request API, if one is available, and logs a click event. A
 * long press offers a single pin toggle whose current state comes from the inbox preferences. The
 * toggle appears in a popover next to the view when possible, otherwise in an action sheet with a
 * title and a cancel button.
 */
package app.ui

import android.os.SystemClock
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.ss.android.ugc.aweme.im.chatlist.api.IMMessageRequestAPI
import com.ss.android.ugc.aweme.im.chatlist.api.MessageRequestPageNavParams
import com.ss.android.ugc.aweme.notice.api.helper.IInboxLongPressMenuPopoverHelper
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import online.lihon.tiktok.R

class StrangerMessageActionItem : ItemRendererHolder() {

    companion object {
        val instance: Lazy<StrangerMessageActionItem> = lazy { StrangerMessageActionItem() }
    }

    override fun onClick(
        item: ChatListItemWithExtra<*>,
        activity: HostActivity,
        view: View,
        params: Map<String, String>
    ) {
        val api: IMMessageRequestAPI? = IMMessageRequestApiHolder.apiLazy.value
        // The navigation params carry the current uptime in milliseconds, with an empty string and
        // null for the remaining values.
        api?.openMessageRequestPage(activity, MessageRequestPageNavParams(SystemClock.uptimeMillis(), "", null))
        if (ArchiveFeatureFlag.isEnabled()) {
            // Block the long click until the click has been handled
            view.isLongClickable = false
            val context = view.context
            if (context is LifecycleOwner) {
                context.lifecycleScope.launch(Dispatchers.Main) {
                    view.isLongClickable = true
                }
            }
        }
        EventTracker.onEventV3("im_click_stranger_message")
    }

    override fun onLongClick(item: ChatListItemWithExtra<*>, activity: HostActivity, view: View?) {
        // The pinned flag is false when the preference is absent, which selects the first title
        // and the plain pin icon.
        val pinned = InboxPrefs.get().getBoolean("inbox_entrance_stick_to_top", false)
        val pinIcon = R.raw.icon_pin
        val unpinTitle = 2131838293
        // A present view returns without an action sheet even if no popover helper exists.
        if (view != null) {
            val helper: IInboxLongPressMenuPopoverHelper? = PopoverHelperHolder.get()
            if (helper != null) {
                val title = activity.getString(if (!pinned) 2131838292 else unpinTitle)
                val icon = if (pinned) R.raw.icon_pin_slash else pinIcon
                helper.showPopover(
                    activity,
                    Collections.singletonList(
                        Collections.singletonList(
                            PopoverMenuItem(title, { PinEntranceToggle(pinned).invoke() }, icon, style = 0)
                        )
                    ),
                    view
                )
            }
            return
        }
        val sheetItem = ActionSheetItem()
        sheetItem.setTitle(if (!pinned) 2131838292 else unpinTitle)
        // The sheet uses the filled pin icon when pinned, whereas the popover uses the slashed
        // icon.
        sheetItem.setIcon(if (pinned) R.raw.icon_pin_fill else pinIcon)
        sheetItem.style = 0
        // PinEntranceToggle receives the state read above, so the toggle works from the preference
        // as it was when the menu opened.
        sheetItem.clickListener = PinEntranceToggle(pinned)
        val builder = ActionSheetBuilder()
        builder.setTitle(2131838284)
        builder.setItems(Collections.singletonList(sheetItem))
        builder.setCancelText(R.string.f_t)
        builder.build().show(activity.supportFragmentManager, "IMSessionLongPressHelper")
    }

    override fun onSecondaryClick(
        item: ChatListItemWithExtra<*>,
        activity: HostActivity,
        view: View,
        params: Map<String, String>
    ) {
        onClick(item, activity, view, params)
    }
}
