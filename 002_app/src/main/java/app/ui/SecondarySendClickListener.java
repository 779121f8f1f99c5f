/*
 * Click handler that dismisses a toast dialog, then runs and reports the secondary action for the
 * stored user ids and page key. It uses the chat list service from ChatListApiProvider and the
 * view model's page name.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.chatlist.api.IMChatListApi;

import java.util.List;

public final class SecondarySendClickListener implements View.OnClickListener {
    public final ToastBuilder2 dialog;
    public final String enterFrom;
    public final MessageRequestPageKey conversationInfo;
    public final List<ChatListEntry<?>> itemList;
    public final boolean selectAll;
    public final List<String> userIds;
    public final MessageRequestView view;

    public SecondarySendClickListener(ToastBuilder2 toastBuilder2, MessageRequestView messageRequestView, List<String> list, MessageRequestPageKey messageRequestPageKey, boolean z, List<? extends ChatListEntry<?>> list2, String str) {
        this.dialog = toastBuilder2;
        this.view = messageRequestView;
        this.userIds = list;
        this.conversationInfo = messageRequestPageKey;
        this.selectAll = z;
        // The unchecked cast only changes the static type, so the same list the caller passed is
        // kept.
        this.itemList = (List<ChatListEntry<?>>) (List) list2;
        this.enterFrom = str;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        IMChatListApi.Companion.getClass();
        // selectAll chooses SECONDARY_ALL over SECONDARY_SELECTED. The remaining literal arguments
        // pass through as given.
        SecondaryActionHandler.perform(ChatListApiProvider.get().getChatListService(), this.view.viewModel.getPageName(), this.userIds, this.conversationInfo, this.selectAll ? SecondaryActionType.SECONDARY_ALL : SecondaryActionType.SECONDARY_SELECTED, false, null, null, 417);
        // Reporting gets the full item list and page key, and true where perform got false.
        SecondaryActionReporter.reportAction(this.userIds, this.itemList, this.selectAll, true, this.enterFrom, this.view.viewModel.getPageName(), this.view.viewModel.getPageKey());
    }
}
