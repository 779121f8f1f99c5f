/*
 * Invite-link page state: group header, load states for the invite info and a link reset, and an
 * optional toast.
 */
package app.ui

import com.ss.android.ugc.aweme.network.model.GroupInviteInfoModel

public data class InviteLinkState(
    val groupAvatar: String?,
    val groupName: String,
    val pageStatus: LoadState<GroupInviteInfoModel>,
    val toast: ValueHolder<String>?,
    val resetLinkStatus: LoadState<Unit>,
) : ViewState
