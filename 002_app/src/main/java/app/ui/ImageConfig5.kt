/*
 * Holds an optional image width and height, compared by value on both; toString prints the name
 * ImageConfig.
 */
package app.ui

class ImageConfig5(
  val width: Int? = null,
  val height: Int? = null,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ImageConfig5) return false

    if (width != other.width) return false
    if (height != other.height) return false

    return true
  }

  override fun hashCode(): Int {
    // Kotlin's nullable hashCode gives 0 for a null width or height.
    var result = width.hashCode()
    result = 31 * result + height.hashCode()
    return result
  }

  override fun toString(): String {
    return "ImageConfig(width=$width, height=$height)"
  }

}
