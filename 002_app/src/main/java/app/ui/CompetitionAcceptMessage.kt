/*
 * Holds a competition accept message whose nine properties are copied from an AcceptMessageBuilder
 * when it is constructed. Equality, hashing and the string form all cover those same nine
 * properties. Two messages built from equal builder values therefore compare equal and hash alike.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.model.CompetitionABInfo

class CompetitionAcceptMessage(builder: AcceptMessageBuilder) : CompetitionMessage2() {

    val inviteType: StartType
    val inviteUid: Long
    val replierUid: Long
    val teams: List<CompetitionPerformer>
    val status: CompetitionStatus
    val giftPermissions: Map<Long, PermissionType>
    val inviteePermissionType: PermissionType
    val countTimeConfig: CountTimeConfig
    val abInfos: Map<Long, CompetitionABInfo>

    /**
     * Each builder property is read once, at construction time. The fields are vals and are never
     * reassigned afterwards.
     */
    init {
        inviteType = builder.LJFF
        inviteUid = builder.LJI
        replierUid = builder.LJII
        teams = builder.LJIIIIZZ
        status = builder.LJIIIZ
        giftPermissions = builder.LJIIJ
        inviteePermissionType = builder.LJIIJJI
        countTimeConfig = builder.LJIIL
        abInfos = builder.LJIILIIL
    }

    /**
     * Checks identity first, then compares the properties in declaration order and returns false
     * at the first difference. teams uses List equality, so element order matters. The two maps
     * use Map equality, so entry order does not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionAcceptMessage) return false

        if (inviteType != other.inviteType) return false
        if (inviteUid != other.inviteUid) return false
        if (replierUid != other.replierUid) return false
        if (teams != other.teams) return false
        if (status != other.status) return false
        if (giftPermissions != other.giftPermissions) return false
        if (inviteePermissionType != other.inviteePermissionType) return false
        if (countTimeConfig != other.countTimeConfig) return false
        if (abInfos != other.abInfos) return false

        return true
    }

    /**
     * Folds the same nine properties with the multiply-by-31 scheme, which keeps hashCode
     * consistent with equals. For example, result starts as inviteType.hashCode(), then becomes 31
     * * result + inviteUid.hashCode(), and so on. Int overflow simply wraps around.
     */
    override fun hashCode(): Int {
        var result = inviteType.hashCode()
        result = 31 * result + inviteUid.hashCode()
        result = 31 * result + replierUid.hashCode()
        result = 31 * result + teams.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + giftPermissions.hashCode()
        result = 31 * result + inviteePermissionType.hashCode()
        result = 31 * result + countTimeConfig.hashCode()
        result = 31 * result + abInfos.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompetitionAcceptMessage(" +
                "inviteType=${inviteType}, " +
                "inviteUid=${inviteUid}, " +
                "replierUid=${replierUid}, " +
                "teams=${teams}, " +
                "status=${status}, " +
                "giftPermissions=${giftPermissions}, " +
                "inviteePermissionType=${inviteePermissionType}, " +
                "countTimeConfig=${countTimeConfig}, " +
                "abInfos=${abInfos})"
    }

    companion object {
        const val DEFAULT_VERSION = 0
    }
}
