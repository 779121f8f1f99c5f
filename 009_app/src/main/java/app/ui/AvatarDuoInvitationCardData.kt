/*
 * Holds an avatar duo invitation card's owner and target user ids, an optional task status and a
 * skeleton layout callback. Content equality compares all four fields, while identity and payload
 * are left to DiffItemUtil.
 */
package app.ui

import com.ss.android.ugc.aweme.im.message.template.component.AvatarDuoTaskStatusComponent

data class AvatarDuoInvitationCardData(
    val ownerUid: Long,
    val targetUid: Long,
    val taskStatus: AvatarDuoTaskStatusComponent?,
    override val skeletonLayoutData: CellCallback
) : IMessageItem {

    override fun areContentsTheSame(u: ListItem2): Boolean {
        return u == this
    }

    override fun areItemTheSame(u: ListItem2): Boolean {
        return DiffItemUtil.sameItem(this, u)
    }

    override fun getChangePayload(u: ListItem2): Any? {
        return DiffItemUtil.changePayload(this, u)
    }
}
