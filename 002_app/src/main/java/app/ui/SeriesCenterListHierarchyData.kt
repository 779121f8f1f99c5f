/*
 * Holds the entry context of the series center list and gives it value semantics by hand. equals,
 * hashCode and toString cover the seven constructor fields plus the fixed creatorUid and
 * listSource. The protocol property resolves the shared app-diff service on first read and takes
 * no part in equality.
 */
package app.ui

class SeriesCenterListHierarchyData(
    val startScene: Int,
    val enterFrom: String,
    val sessionId: String,
    val startCategoryId: String,
    val isFromInnerfeedDiscover: Boolean,
    val previousPage: String,
    val dynamicSessionId: String
) : DramaBlockHierarchy, ChannelHolderInterface {

    /**
     * This is the same constant in every instance, so it never tells two instances apart in
     * equals.
     */
    val creatorUid: Long = 0L
    val listSource: Int = 1
    val protocol by lazy { SeriesCenterAppDiffHolder.appDiff.value }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeriesCenterListHierarchyData) return false
        if (creatorUid != other.creatorUid) return false
        if (listSource != other.listSource) return false
        if (enterFrom != other.enterFrom) return false
        if (sessionId != other.sessionId) return false
        if (startScene != other.startScene) return false
        if (startCategoryId != other.startCategoryId) return false
        if (isFromInnerfeedDiscover != other.isFromInnerfeedDiscover) return false
        if (previousPage != other.previousPage) return false
        if (dynamicSessionId != other.dynamicSessionId) return false
        return true
    }

    override fun hashCode(): Int {
        // A 31-multiplier fold in the same field order as equals. creatorUid uses Long.hashCode,
        // while listSource and startScene are added as raw ints.
        return (((((((creatorUid.hashCode() * 31 + listSource) * 31 + enterFrom.hashCode()) * 31
                + sessionId.hashCode()) * 31 + startScene) * 31 + startCategoryId.hashCode()) * 31
                + isFromInnerfeedDiscover.hashCode()) * 31 + previousPage.hashCode()) * 31 + dynamicSessionId.hashCode()
    }

    override fun toString(): String {
        return "SeriesCenterListHierarchyData(creatorUid=$creatorUid, listSource=$listSource, " +
                "enterFrom=$enterFrom, sessionId=$sessionId, startScene=$startScene, " +
                "startCategoryId=$startCategoryId, isFromInnerfeedDiscover=$isFromInnerfeedDiscover, " +
                "previousPage=$previousPage, dynamicSessionId=$dynamicSessionId)"
    }
}
