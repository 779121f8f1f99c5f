package app.ui

/** Merge sources paired with an integer value. */
data class MatchedKey(
    val items: List<MergeSource>,
    val index: Int
)
