/*
 * Shows the long-press menu for a chat list row, built from a list of action items with hidden
 * ones skipped. When an anchor view and a popover helper are both available, the actions appear as
 * one popover group next to the view. Without a view, a titled action sheet is built, shown and
 * returned to the caller. Each menu entry runs its action's doAction when chosen.
 */
package app.ui

import android.view.View
import com.bytedance.tux.sheet.actionsheet.TuxActionSheet
import com.ss.android.ugc.aweme.im.common.model.BaseContact
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser
import com.ss.android.ugc.aweme.notice.api.helper.IInboxLongPressMenuPopoverHelper
import java.util.Collections

object LongPressMenuHelper {
    @JvmStatic
    fun showLongPressMenu(
        j: HostActivity,
        bqe: ChatEvent,
        list: List<*>,
        view: View?
    ): TuxActionSheet? {
        // Only the first action records the long-press tracking event; an empty list records
        // nothing and builds an empty menu.
        val first = list.firstOrNull() as MessageRequestTracker?
        var str = ""
        if (first != null) {
            first.track("", enterMethod = "long_press")
        }
        // With a view present the method returns null even when no popover helper exists, and then
        // nothing is shown.
        if (view != null) {
            val helper: IInboxLongPressMenuPopoverHelper? = PopoverHelperHolder.get()
            if (helper != null) {
                val items = list.filter { !(it as MessageRequestTracker).isHidden() }.map {
                    val action = it as MessageRequestTracker
                    val title = action.activity.getString(action.getTitleRes())
                    val iconRes = action.getIconRes()
                    val style = action.getStyle()
                    PopoverMenuItem(title, { action.doAction() }, iconRes, style = style)
                }
                // All items go into a single group, so the popover has one section.
                helper.showPopover(j, Collections.singletonList(items), view)
            }
            return null
        }
        // The title name comes from the IMUser in the extras for user and single chats and from
        // the conversation for group chats. It stays empty for any other type or a missing user.
        val contact: BaseContact? = when (bqe.type) {
            UserChatType -> {
                val extra = bqe.extras[IMUserKey] as ExtraValue?
                val user = extra?.value
                if (user is IMUser) user else null
            }
            SingleChatType -> {
                val extra = bqe.extras[UserExtraKey] as ExtraValue?
                val user = extra?.value
                if (user is IMUser) user else null
            }
            else -> null
        }
        val chatType = bqe.type
        if (chatType != UserChatType && chatType != SingleChatType) {
            if (chatType == GroupChatType) {
                val data = bqe.data
                str = ConversationNameHelper.getDisplayName(data as? Conversation)
            }
        } else if (contact != null) {
            val displayName = contact.displayName
            if (displayName != null) {
                str = displayName
            }
        }
        val builder = ActionSheetBuilder()
        val title = j.getString(2131831508, str)
        builder.config.titleText = title
        val sheetItems = list.filter { !(it as MessageRequestTracker).isHidden() }.map {
            val action = it as MessageRequestTracker
            val sheetItem = ActionSheetItem()
            sheetItem.setIcon(action.getIconRes())
            sheetItem.setTitle(action.getTitleRes())
            sheetItem.style = action.getStyle()
            sheetItem.setOnClick { action.doAction() }
            sheetItem
        }
        builder.setItems(sheetItems)
        val sheet = builder.build()
        DialogHelper.bindScene(sheet, "100014")
        sheet.show(j.supportFragmentManager, "IMSessionLongPressHelper")
        return sheet
    }
}
