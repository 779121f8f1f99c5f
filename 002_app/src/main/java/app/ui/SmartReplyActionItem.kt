/*
 * Handles taps and long presses on the smart-reply row of the chat list, shared through a lazily
 * created single instance. A tap refreshes the smart-reply panel and posts a SmartReplyShownEvent.
 * A long press on a bot item looks up its chat item in the chat list cache and opens the
 * long-press menu with the matching actions.
 */
package app.ui

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SmartReplyActionItem : ItemRendererHolder() {

    companion object {
        val instance: Lazy<SmartReplyActionItem> = lazy { SmartReplyActionItem() }
    }

    override fun onClick(
        item: ChatListItemWithExtra<*>,
        activity: HostActivity,
        view: View,
        params: Map<String, String>
    ) {
        IMSmartReplyServiceHolder.getService().refreshPanel(activity, true)
        if (ArchiveFeatureFlag.isEnabled()) {
            // Block the long click until the click has been handled
            view.isLongClickable = false
            val context = view.context
            // The re-enable is dispatched to the main dispatcher, so it runs after this click
            // handler returns; if the context is not a LifecycleOwner, long click stays off.
            if (context is LifecycleOwner) {
                context.lifecycleScope.launch(Dispatchers.Main) {
                    view.isLongClickable = true
                }
            }
        }
        EventBusWrapper.post(SmartReplyShownEvent())
    }

    override fun onLongClick(item: ChatListItemWithExtra<*>, activity: HostActivity, view: View?) {
        // A long press does nothing while the reply text is empty, when the item is not a
        // BotChatListItem, or when the cache has no matching item.
        if (IMSmartReplyServiceHolder.getService().buildReplyText(false).length == 0) {
            return
        }
        if (item is BotChatListItem) {
            val pageKey = item.pageKey as? ConversationPageKey
            val sessionId = item.extra.sessionId
            val chatItem = InboxChatListUtils.getChatListCache().findItem(pageKey, sessionId) ?: return
            // Menu order: optional preview, then pin, mute and the conversation action, then two
            // extra actions when more actions are enabled.
            val actions = buildList {
                if (ConversationPreviewSettings.isEnabled()) {
                    add(ConversationPreviewMenuItem(activity, chatItem, pageKey))
                }
                add(PinActionItem(activity, chatItem, pageKey))
                add(MuteToggleMenuItem(activity, chatItem, pageKey))
                add(ConversationActionItem(activity, chatItem))
                if (CopyLinkContext.isMoreActionsEnabled()) {
                    add(MoreActionItem1(activity, chatItem, pageKey))
                    add(MoreActionItem2(activity, chatItem, pageKey))
                }
            }
            LongPressMenuHelper.showLongPressMenu(activity, chatItem, actions, view)
        }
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
