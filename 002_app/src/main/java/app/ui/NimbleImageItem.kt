/*
 * Describes one image entry for a diffed list: its position, corner radius, URL, sizing hints,
 * remaining count, callbacks and extra data. Identity for diffing is decided either by class alone
 * or by full equality, according to areItemTheSameStrategy. Contents are always compared by full
 * equality, and no change payload is produced.
 */
package app.ui

import android.view.View

class NimbleImageItem(
  val index: Int,
  val radiusDp: Float,
  val imageUrl: String,
  val imageConfig: ImageConfig5?,
  val imageViewSize: Pair<Int, Int>?,
  val remainItems: Int?,
  val onItemShow: ((Int, View) -> Unit)?,
  val onItemClick: ((Int, View) -> Unit)?,
  val areItemTheSameStrategy: ItemStrategy?,
  val setPlaceholderIntermediately: Boolean,
  val dataMap: Map<String, Any>?,
) : ListItem {
  override fun areItemTheSame(item: ListItem): Boolean {
    // With BY_ITEM_TYPE, any two items of the same class count as the same item, leaving
    // differences to areContentsTheSame. Any other strategy, including null, falls back to full
    // equality.
    return if (areItemTheSameStrategy == ItemStrategy.BY_ITEM_TYPE) {
      this::class.java == item::class.java
    } else {
      item == this
    }
  }

  /**
   * A null payload means changed items carry no partial-update data.
   */
  override fun getChangePayload(item: ListItem): Any? {
    return null
  }

  override fun areContentsTheSame(item: ListItem): Boolean {
    return item == this
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NimbleImageItem) return false

    if (index != other.index) return false
    // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which agrees with
    // radiusDp.hashCode below.
    if (java.lang.Float.compare(radiusDp, other.radiusDp) != 0) return false
    if (imageUrl != other.imageUrl) return false
    if (imageConfig != other.imageConfig) return false
    if (imageViewSize != other.imageViewSize) return false
    if (remainItems != other.remainItems) return false
    // Function values compare by reference here, so items built with new callback instances differ
    // even when every other field matches.
    if (onItemShow != other.onItemShow) return false
    if (onItemClick != other.onItemClick) return false
    if (areItemTheSameStrategy != other.areItemTheSameStrategy) return false
    if (setPlaceholderIntermediately != other.setPlaceholderIntermediately) return false
    if (dataMap != other.dataMap) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash starts from index and folds in each field with the factor 31; null fields
    // contribute 0.
    var result = index
    result = 31 * result + radiusDp.hashCode()
    result = 31 * result + imageUrl.hashCode()
    result = 31 * result + imageConfig.hashCode()
    result = 31 * result + imageViewSize.hashCode()
    result = 31 * result + remainItems.hashCode()
    result = 31 * result + onItemShow.hashCode()
    result = 31 * result + onItemClick.hashCode()
    result = 31 * result + areItemTheSameStrategy.hashCode()
    result = 31 * result + setPlaceholderIntermediately.hashCode()
    result = 31 * result + dataMap.hashCode()
    return result
  }

  override fun toString(): String {
    return "NimbleImageItem(index=$index, radiusDp=$radiusDp, imageUrl=$imageUrl, imageConfig=$imageConfig, imageViewSize=$imageViewSize, remainItems=$remainItems, onItemShow=$onItemShow, onItemClick=$onItemClick, areItemTheSameStrategy=$areItemTheSameStrategy, setPlaceholderIntermediately=$setPlaceholderIntermediately, dataMap=$dataMap)"
  }

}
