/*
 * Opens a quick chat with the selected user and reports a collection-banner click whose source
 * comes from a CollectionContentFragment. Completion and failure callbacks do nothing.
 * onUserSelected resolves an activity, using the stored one first and the top tracked activity
 * second, then fills EnterChatParams and hands them with the chat service to ChatNavigator.
 */
package app.ui;

import android.app.Activity;

import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment;
import com.ss.android.ugc.aweme.im.chatroom.api.model.EnterChatParams;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;
import com.ss.android.ugc.aweme.im.service.service.IIMChatService;

public final class CollectionBannerChatCallback implements ChatListener2 {
    public final HostActivity activity;
    public final CollectionContentFragment fragment;

    public CollectionBannerChatCallback(HostActivity activity2, CollectionContentFragment collectionContentFragment) {
        this.activity = activity2;
        this.fragment = collectionContentFragment;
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
        // When the stored activity is null, the top tracked holder's activity is used, and with no
        // holder the params get a null activity.
        if (activity2 == null) {
            ActivityHolder holder = ActivityTracker.getTopHolder();
            if (holder != null) {
                activity2 = holder.getActivity();
            } else {
                activity2 = null;
            }
        }
        EnterChatParams params = new EnterChatParams(activity2, iMUser);
        // The source is the fragment's enterFrom, while the enter method stays the banner value.
        params.setEnterFromForMob(this.fragment.enterFrom);
        params.setEnterMethodForMob("click_collection_banner");
        params.setQuickChat(true);
        ChatNavigator.enterChat(editGroupChatService, params);
    }
}
