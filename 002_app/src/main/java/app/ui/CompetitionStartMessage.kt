/*
 * Holds a competition start message whose five properties are copied from a StartMessageBuilder
 * when it is constructed. equals, hashCode and toString all work over those five properties, and
 * toString also prints a giftMeta entry that is always null.
 */
package app.ui

import com.bytedance.android.live.liveinteract.competition.model.CompetitionABInfo

class CompetitionStartMessage(builder: StartMessageBuilder) : CompetitionMessage2() {

    val inviteType: StartType
    val inviteUid: Long
    val teams: List<CompetitionPerformer>
    val countTimeConfig: CountTimeConfig
    val abInfos: Map<Long, CompetitionABInfo>

    /**
     * Each builder property is read once, and the vals are never reassigned afterwards.
     */
    init {
        inviteType = builder.LJFF
        inviteUid = builder.LJI
        teams = builder.LJII
        countTimeConfig = builder.LJIIIIZZ
        abInfos = builder.LJIIIZ
    }

    /**
     * Checks identity first, then compares the properties in declaration order, stopping at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompetitionStartMessage) return false

        if (inviteType != other.inviteType) return false
        if (inviteUid != other.inviteUid) return false
        if (teams != other.teams) return false
        if (null != null) return false
        if (countTimeConfig != other.countTimeConfig) return false
        if (abInfos != other.abInfos) return false

        return true
    }

    /**
     * Uses the same 31-based folding as equals' property order. The giftMeta step only multiplies,
     * so messages with equal fields always hash equally.
     */
    override fun hashCode(): Int {
        var result = inviteType.hashCode()
        result = 31 * result + inviteUid.hashCode()
        result = 31 * result + teams.hashCode()
        // giftMeta is always null and adds 0
        result = 31 * result
        result = 31 * result + countTimeConfig.hashCode()
        result = 31 * result + abInfos.hashCode()
        return result
    }

    override fun toString(): String {
        return "CompetitionStartMessage(" +
                "inviteType=${inviteType}, " +
                "inviteUid=${inviteUid}, " +
                "teams=${teams}, " +
                "giftMeta=${null}, " +
                "countTimeConfig=${countTimeConfig}, " +
                "abInfos=${abInfos})"
    }

    companion object {
        const val DEFAULT_VERSION = 0
    }
}
