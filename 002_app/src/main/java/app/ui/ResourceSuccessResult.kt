/*
 * Represents a successful resource load, carrying its id and an optional pair of lyric configs and
 * dependencies.
 */
package app.ui

/**
 * Success state for resource loading.
 */
data class ResourceSuccessResult(
    override val resId: String,
    val miniDraftResult: Pair<List<LyricConfig>, LyricDependencies>?,
) : ResourceResult(resId) {

    /**
     * A null miniDraftResult prints as "null".
     */
    override fun toString(): String = "Success(resId=$resId, miniDraftResult=$miniDraftResult)"
}
