/*
 * Holds the inputs for an invite selection: preselected users, a pending count, extras and an
 * optional suspend callback that takes two user lists.
 */
package app.ui

import com.ss.android.ugc.aweme.addyours.model.UserInvitee

import java.io.Serializable

class InviteSelectionConfig(
    var preSelectedUser: List<UserInvitee> = listOf(),
    var pendingCount: Int = 0,
    var onSelected: (suspend (List<UserInvitee>, List<UserInvitee>) -> Unit)? = null,
    var extras: Map<String, Any?> = emptyMap(),
) : Serializable
