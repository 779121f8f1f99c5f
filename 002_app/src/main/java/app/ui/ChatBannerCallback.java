/*
 * Opens a quick chat with the user picked in a selection flow and reports the entry as a
 * collection-banner click. Only onUserSelected does work, while completion and failure are
 * ignored. It takes the stored activity, or the top tracked activity if none was given, builds
 * EnterChatParams with the banner's enterFrom, and passes them with the chat service to
 * ChatNavigator.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.service.service.IIMChatService;

public final class ChatBannerCallback implements ChatListener2 {
    public final HostActivity activity;
    public final CollectionBanner banner;

    public ChatBannerCallback(HostActivity activity2, CollectionBanner collectionBanner) {
        this.activity = activity2;
        this.banner = collectionBanner;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onFailure(Throwable th) {
    }

    @Override
    public final void onUserSelected(IMUser iMUser) {
        IIMChatService editGroupChatService = IMServiceProvider.get().getImChatService();
        Activity activity2 = this.activity;
        // With no stored activity, the top ActivityTracker holder supplies one; if nothing is
        // tracked, the params are built with a null activity.
        if (activity2 == null) {
            ActivityHolder holder = ActivityTracker.getTopHolder();
            if (holder != null) {
                activity2 = holder.getActivity();
            } else {
                activity2 = null;
            }
        }
        EnterChatParams params = new EnterChatParams(activity2, iMUser);
        params.setEnterFromForMob(this.banner.enterFrom);
        params.setEnterMethodForMob("click_collection_banner");
        params.setQuickChat(true);
        ChatNavigator.enterChat(editGroupChatService, params);
    }
}
