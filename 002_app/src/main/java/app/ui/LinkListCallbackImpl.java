/*
 * Pushes guest list updates into the presenter's view. Changed lists are also converted and stored
 * as the host environment's guestList.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;
import com.bytedance.android.live.liveinteract.multilive.model.MultiLiveGuestInfoList;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdk.model.message.LinkMessage;
import com.bytedance.android.livesdk.model.message.linker.listchangemessage.LinkListUser;

import java.util.ArrayList;

public final class LinkListCallbackImpl extends LinkListCallbackAdapter {
    public final MultiGuestV3GuestPresenter presenter;

    public LinkListCallbackImpl(MultiGuestV3GuestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onListChanged(GuestListSource<LinkListUser, LinkMessage> source, int status) {
        // Each LinkListUser is converted through RoomIdProvider.toPlayerInfo into a fresh list, so
        // the view receives LinkPlayerInfo from both callbacks.
        ArrayList<LinkPlayerInfo> arrayList = new ArrayList<>();
        for (LinkListUser user : source.getGuests()) {
            arrayList.add(RoomIdProvider.toPlayerInfo(user));
        }
        // The host guestList is built from the whole source by LinkListUtil, separately from the
        // list above. It is set before the view check, so it updates even when no view is
        // attached.
        MultiGuestEnv.getHost().guestList = LinkListUtil.toPlayerInfoList(source);
        PlaybookView view = this.presenter.mView;
        // mView can be null, and then only the view update is skipped. The status argument is not
        // used.
        if (view != null) {
            view.updateGuestList(arrayList);
        }
    }

    @Override
    public final void onGuestListLoaded(GuestListSource<LinkPlayerInfo, MultiLiveGuestInfoList> source, int status) {
        PlaybookView view = this.presenter.mView;
        if (view != null) {
            // Loaded guests are passed straight through without conversion; this path leaves the
            // host guestList unchanged.
            view.updateGuestList(source.getGuests());
        }
    }
}
