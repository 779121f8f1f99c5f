/*
 * Entry context for one series center sub-page, keyed by its position and a main session id
 * alongside its own session id. Equality and hashing cover all five constructor fields. The lazily
 * resolved protocol is left out of both.
 */
package app.ui

class SeriesCenterSubPageHierarchyData(
    val position: Int,
    val enterFrom: String,
    val sessionId: String,
    val mainSessionId: String,
    val isFromInnerfeedDiscover: Boolean
) : DramaBlockHierarchy, ChannelHolderInterface {

    val protocol by lazy { SeriesCenterAppDiffHolder.appDiff.value }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesCenterSubPageHierarchyData) return false
        if (enterFrom != other.enterFrom) return false
        if (sessionId != other.sessionId) return false
        if (position != other.position) return false
        if (mainSessionId != other.mainSessionId) return false
        return isFromInnerfeedDiscover == other.isFromInnerfeedDiscover
    }

    override fun hashCode(): Int {
        // The fold order differs from the order of the equals checks, which leaves both results
        // unchanged; every field equals compares is hashed.
        return (((enterFrom.hashCode() * 31 + sessionId.hashCode()) * 31 + position) * 31
                + mainSessionId.hashCode()) * 31 + isFromInnerfeedDiscover.hashCode()
    }

    override fun toString(): String {
        return "SeriesCenterSubPageHierarchyData(enterFrom=$enterFrom, sessionId=$sessionId, " +
                "position=$position, mainSessionId=$mainSessionId, " +
                "isFromInnerfeedDiscover=$isFromInnerfeedDiscover)"
    }
}
