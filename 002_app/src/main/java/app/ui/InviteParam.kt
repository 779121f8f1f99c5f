/*
 * Holds the parameters of one invite, from the target room and user through layout, position,
 * expiry, source, invite mode and invitee list. It gives the object value semantics through
 * hand-written equals, hashCode and toString, which cover every property, including the two
 * declared in the body.
 */
package app.ui

import webcast.data.multilive_biz.BizInviteParams

/**
 * Only roomId and userId are required. For example, InviteParam(1L, 2L) is complete, with null,
 * zero, LegacyInvitee, an empty list and an empty string filling in the rest.
 */
class InviteParam(
    val roomId: Long,
    val userId: Long,
    val bizInviteParams: BizInviteParams? = null,
    val layoutId: String? = null,
    val position: Int = 0,
    val expireTimeInSeconds: Long = 0,
    val source: Int = 0,
    val inviteType: InviteeMode = InviteeMode.LegacyInvitee,
    val inviteeList: List<InviteeEntry> = arrayListOf(),
    val extendExtra: String = "",
) {

    /**
     * These are set in the body, not the constructor, so every instance holds 0 here and null in
     * custom, yet both still count in equals, hashCode and toString.
     */
    val strategy: Int = 0
    val custom: Map<String, Any>? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InviteParam) return false
        if (roomId != other.roomId) return false
        if (userId != other.userId) return false
        if (bizInviteParams != other.bizInviteParams) return false
        if (layoutId != other.layoutId) return false
        if (strategy != other.strategy) return false
        if (position != other.position) return false
        if (expireTimeInSeconds != other.expireTimeInSeconds) return false
        if (source != other.source) return false
        if (custom != other.custom) return false
        if (inviteType != other.inviteType) return false
        if (inviteeList != other.inviteeList) return false
        if (extendExtra != other.extendExtra) return false
        return true
    }

    /**
     * Folds in the same properties that equals checks, multiplying by 31 at each step and using 0
     * for a null, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = roomId.hashCode()
        result = 31 * result + userId.hashCode()
        result = 31 * result + (bizInviteParams?.hashCode() ?: 0)
        result = 31 * result + (layoutId?.hashCode() ?: 0)
        result = 31 * result + strategy
        result = 31 * result + position
        result = 31 * result + expireTimeInSeconds.hashCode()
        result = 31 * result + source.hashCode()
        result = 31 * result + (custom?.hashCode() ?: 0)
        result = 31 * result + inviteType.hashCode()
        result = 31 * result + inviteeList.hashCode()
        result = 31 * result + extendExtra.hashCode()
        return result
    }

    override fun toString(): String {
        return "InviteParam(roomId=$roomId, userId=$userId, bizInviteParams=$bizInviteParams, " +
                "layoutId=$layoutId, strategy=$strategy, position=$position, " +
                "expireTimeInSeconds=$expireTimeInSeconds, source=$source, custom=$custom, " +
                "inviteType=$inviteType, inviteeList=$inviteeList, extendExtra=$extendExtra)"
    }
}
