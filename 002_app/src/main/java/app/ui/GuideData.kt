/*
 * Holds guide invitation state as an IState: the invite item plus show and hide info, with
 * equality, hashing and text form built from those three fields.
 */
package app.ui

data class GuideData(
    var info: GuideInviteItem? = null,
    var showInfo: GuideShowInfo? = null,
    val hideInfo: GuideHideInfo? = null,
) : IState {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GuideData) return false
        if (info != other.info) return false
        if (showInfo != other.showInfo) return false
        if (hideInfo != other.hideInfo) return false
        return true
    }

    /**
     * Hash is combined with the usual 31 multiplier, with null counting as 0, so it matches
     * equals. Because info and showInfo are var, changing them alters the hash of an instance
     * already stored in a hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = info?.hashCode() ?: 0
        result = 31 * result + (showInfo?.hashCode() ?: 0)
        result = 31 * result + (hideInfo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GuidenceData(info=$info, showInfo=$showInfo, hideInfo=$hideInfo)"
    }
}
