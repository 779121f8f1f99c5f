/*
 * Outcome of loading one page: new awemes and keys to append, the next cursor, whether more pages
 * remain, and any session ids to merge.
 */
package app.ui

import com.ss.android.ugc.aweme.feed.model.Aweme

data class StandaloneLoadResult(
    val newAwemes: List<Aweme>,
    val newOuterAnchorKeys: List<String>,
    val repostShellOuterKeys: List<String>,
    val nextPagination: Pagination?,
    val hasMore: Boolean,
    val sessionMafIds: List<String>?,
) {
    /**
     * Prints all six fields under the label Result instead of the class name.
     */
    override fun toString(): String =
        "Result(newAwemes=$newAwemes, newOuterAnchorKeys=$newOuterAnchorKeys, " +
            "repostShellOuterKeys=$repostShellOuterKeys, nextPagination=$nextPagination, " +
            "hasMore=$hasMore, sessionMafIds=$sessionMafIds)"
}
