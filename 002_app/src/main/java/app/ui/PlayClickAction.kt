/*
 * Maps a two-column grid cell to index row*2+column; for example, row 3, column 1 gives 7.
 */
package app.ui

class PlayClickAction(
  val row: Int,
  val column: Int,
  val onPlay: (Int, String) -> Unit
) : () -> Unit {
  override fun invoke() = onPlay(row * 2 + column, "play")
}
