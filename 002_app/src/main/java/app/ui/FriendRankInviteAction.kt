/*
 * A no-argument action that, when invoked, loads the friend-rank cache into the view model, builds
 * an invite dialog for the friend-rank source, and binds that dialog to the widget's data channel.
 */
package app.ui

import com.bytedance.android.live.liveinteract.multimatch.widget.MultiMatchAnchorWidget

class FriendRankInviteAction(
    val viewModel: CoHostViewModel,
    val widget: MultiMatchAnchorWidget,
    val inviteCallback: ((matchType: MatchType, selectedUserInfo: List<CoHostUser?>?, giftSelectedUserInfo: List<CoHostUser?>?) -> Unit),
    val enterFrom: String
) :
    kotlin.jvm.functions.Function0<Unit> {
    override fun invoke() {
        // The view model is filled before the dialog is created, so the dialog opens on the cached
        // top users, gift users, other users and badges.
        viewModel.setTopUsers(MatchRankCache.topUsers())
        // The new ArrayList instances give the view model its own copies of the lists instead of
        // the cache's.
        viewModel.setUsers(
            ArrayList(MatchRankCache.giftUsers()),
            ArrayList(MatchRankCache.otherUsers())
        )
        viewModel.setBadges(MatchRankCache.badgeMap())
        // The team view is hidden. onInviteCallback forwards only the match type, with empty
        // selection lists, while the full callback is passed through unchanged.
        val inviteDialog = InviteDialogFactory.create(
            widget = widget,
            inviteParams = InviteParams {},
            callback = inviteCallback,
            onShowCallback = {},
            onCloseCallback = {},

            onEmptyTeamView = {},

            onThrottledInviteCallback = {

            },
            onInviteCallback = { type, _ ->
                inviteCallback.invoke(type, emptyList<CoHostUser?>(), emptyList<CoHostUser?>())
            },
            showTeamView = false,
            multiLiveLinkInviteViewModel = null,
            inviteEntry = InviteEntry.INVITE,
            inviterSource = InviterSource.INVITER_FROM_FRIEND_RANK,
            enterFrom = enterFrom,
        )
        // Binding happens after creation, which ties this dialog to the widget's data channel.
        CombinedInviterHelper.instance.bind(widget.dataChannel, inviteDialog)
    }
}
