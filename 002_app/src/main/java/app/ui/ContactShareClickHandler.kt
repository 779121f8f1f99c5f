/*
 * Handles a click on a contact cell in the share target area, branching on the cell's rank. Rank 1
 * does nothing further. Rank 2 either opens the Tako service or enters a chat, then reports a
 * ShareSuccessEvent. Any other rank shares straight to that contact through IMSharePanelApi. On
 * that path the presenter's store first gets ContactShareAction(1, contact), and
 * ContactSharePanelCallback dispatches the follow-up action when sharing succeeds.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.IMProxy
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams
import com.ss.android.ugc.aweme.im.sharepanel.api.IMSharePanelApi
import com.ss.android.ugc.aweme.tako.ITakoService
import java.util.Collections

/**
 * 分享目标区的联系人点击处理
 */
class ContactShareClickHandler(val presenter: SharePresenter) : ItemActionHandler {

    override fun onItemClick(view: View, item: ShareListItem) {
        // The item must be a HeadCellItem; any other type throws ClassCastException here.
        item as HeadCellItem
        if (!item.rankInfo.clickable) return
        if (ClickDebouncer.isFastClick(view)) return

        // The lpp_im_clicked flag is set before the rank branch, so it is recorded even for rank
        // 1.
        presenter.sharePackage?.extras?.putBoolean("lpp_im_clicked", true)

        val contact = item.contact
        when (item.rank) {
            1 -> {}
            2 -> {
                if (contact is ContactShareMode) {
                    // When the host has no context this branch returns before the
                    // ShareSuccessEvent below is sent, whereas the chat branch skips only the
                    // navigation.
                    val context = presenter.host.context ?: return
                    val eventType = presenter.sharePackage?.extras?.getString("event_type") ?: ""
                    pluggableSpi(ITakoService::class.java)?.openWithCallback(
                        context, eventType, TakoOpenSource.LONG_PRESS
                    )
                } else {
                    presenter.host.context?.let { context ->
                        val sp = presenter.sharePackage
                        val enterMethod = sp?.extras?.getString("enter_method")
                        val aweme: Aweme? = AwemeResolver.awemeOf(sp)
                        val params = EnterChatParams(context, contact).apply {
                            this.enterFromForMob = presenter.enterFrom
                            this.enterMethodForMob = enterMethod
                            this.enterFrom = 6
                            this.authorId = AwemeIdUtils.authorIdOf(aweme)
                            this.groupId = AwemeIdUtils.groupIdOf(aweme)
                            this.quickChat = true
                            // panel_source falls back to share_panel when the package has no
                            // enter_method.
                            this.extraMobParams["panel_source"] = enterMethod ?: "share_panel"
                        }
                        ChatNavigator.enterChat(
                            IMProxy.get().imChatService, params
                        )
                    }
                }
                presenter.shareEventListener?.onEvent(ShareSuccessEvent())
            }
            else -> {
                val sp = presenter.sharePackage ?: return
                val listState = presenter.store.state as ContactListState
                // rank_num is the contact's index in contactList, or -1 when the list is null or
                // lacks the contact.
                val index = listState.contactList?.indexOf(contact) ?: -1
                sp.extras.putInt("rank_num", index)
                presenter.store.dispatch(ContactShareAction(1, contact))
                val callback = ContactSharePanelCallback(this, contact)
                IMSharePanelApi.get()?.shareService?.shareToContacts(
                    sp,
                    "",
                    Collections.singletonList(contact),
                    callback,
                    1,
                    null, null, null, false, null,
                    MapUtils2.emptyParams()
                )
                ShareTrackingHelper.trackShare(
                    sp,
                    contact,
                    false,
                    "",
                    System.currentTimeMillis(),
                    AccountService2.eventTrackingService(),
                    AccountService2.eventTrackingService()
                )
            }
        }
    }

    override fun onItemUnbind(item: ShareListItem) {}
}
