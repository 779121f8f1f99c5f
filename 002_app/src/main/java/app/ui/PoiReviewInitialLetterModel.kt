/*
 * Review cell holding a nickname and an optional background color token; toString prints both.
 */
package app.ui

data class PoiReviewInitialLetterModel(
    val nickname: String,
    val bgColorToken: String?,
) : ReviewCellBase() {
    override fun toString(): String = "InitialLetter(nickname=$nickname, bgColorToken=$bgColorToken)"
}
