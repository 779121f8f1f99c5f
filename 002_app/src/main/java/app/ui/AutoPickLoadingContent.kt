/*
 * Loading card state with a title, candidate subtitles and the index to begin from. Its
 * hand-written hashCode mixes the same four constructor values that equals compares.
 */
package app.ui

data class AutoPickLoadingContent(
    val subtitleStartIndex: Int,
    val title: String,
    override val stableKey: String,
    val subtitles: List<String>,
) : AutoPickCardState {
    override fun hashCode(): Int =
        ((title.hashCode() * 31 + subtitles.hashCode()) * 31 + subtitleStartIndex) * 31 + stableKey.hashCode()

    override fun toString(): String =
        "Loading(title=$title, subtitles=$subtitles, subtitleStartIndex=$subtitleStartIndex, stableKey=$stableKey)"
}
