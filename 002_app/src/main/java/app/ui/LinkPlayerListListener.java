/*
 * Refreshes the anchor list dialog when the linked players change. It reads the guest, invite,
 * recent, friend, follow, apply and suggest lists from the dialog's view model state, using null
 * for any list when the view model or its state is absent. It then calls updateLists with those
 * lists and the two new link-player lists.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.anchor.MultiLiveAsAnchorListDialogV2;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;

import java.util.List;

public final class LinkPlayerListListener implements LinkPlayerListCallback {
    public final MultiLiveAsAnchorListDialogV2 dialog;

    public LinkPlayerListListener(MultiLiveAsAnchorListDialogV2 multiLiveAsAnchorListDialogV2) {
        dialog = multiLiveAsAnchorListDialogV2;
    }

    @Override
    public final void onLinkPlayersChanged(List<? extends LinkPlayerInfo> list, List<? extends LinkPlayerInfo> list2) {
        MultiLiveAsAnchorListDialogV2 listDialog = dialog;
        // The view model is fetched again before each list instead of being cached, so each read
        // null-checks both the view model and its state on its own.
        AnchorListViewModel viewModel = listDialog.getListViewModel();
        List suggestList = null;
        AnchorListState state;
        List guestList;
        if (viewModel != null && (state = viewModel.getState()) != null) {
            guestList = state.getGuestList();
        } else {
            guestList = null;
        }
        AnchorListViewModel viewModel1 = listDialog.getListViewModel();
        AnchorListState state1;
        List inviteList;
        if (viewModel1 != null && (state1 = viewModel1.getState()) != null) {
            inviteList = state1.getInviteList();
        } else {
            inviteList = null;
        }
        AnchorListViewModel viewModel2 = listDialog.getListViewModel();
        AnchorListState state2;
        List recentList;
        if (viewModel2 != null && (state2 = viewModel2.getState()) != null) {
            recentList = state2.getRecentList();
        } else {
            recentList = null;
        }
        AnchorListViewModel viewModel3 = listDialog.getListViewModel();
        AnchorListState state3;
        List friendList;
        if (viewModel3 != null && (state3 = viewModel3.getState()) != null) {
            friendList = state3.getFriendList();
        } else {
            friendList = null;
        }
        AnchorListViewModel viewModel4 = listDialog.getListViewModel();
        AnchorListState state4;
        List followList;
        if (viewModel4 != null && (state4 = viewModel4.getState()) != null) {
            followList = state4.getFollowList();
        } else {
            followList = null;
        }
        AnchorListViewModel viewModel5 = listDialog.getListViewModel();
        AnchorListState state5;
        List applyList;
        if (viewModel5 != null && (state5 = viewModel5.getState()) != null) {
            applyList = state5.getApplyList();
        } else {
            applyList = null;
        }
        AnchorListViewModel viewModel6 = listDialog.getListViewModel();
        if (viewModel6 != null) {
            AnchorListState state6 = viewModel6.getState();
            if (state6 != null) {
                suggestList = state6.getSuggestList();
            }
        }
        // The first argument is false and the eighth is always null here, and every other slot
        // carries a list read above. If the view model is missing, the dialog gets only the two
        // link-player lists and null everywhere else.
        listDialog.updateLists(false, guestList, inviteList, list, list2, recentList, friendList, null, followList, applyList, suggestList);
    }
}
