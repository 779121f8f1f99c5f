/*
 * Holds bubble items read once from the experiment, on first access, with a null result becoming
 * an empty list. It answers first-item, emptiness and lookup-by-id queries from that cached list.
 */
package app.ui

import com.ss.android.ugc.aweme.experiment.IndependentAppBubbleItem

object IndependentAppBubbleRepository {

  private val bubbles = lazy {
    (IndependentAppBubbleExperiment.getIndependentAppBubbleItems() ?: emptyBubbles).toList()
  }

  /**
   * This field is declared after the lazy, but it is read only on first access to the value, after
   * the object is initialized.
   */
  private val emptyBubbles = emptyArray<IndependentAppBubbleItem>()

  fun getFirstBubble(): IndependentAppBubbleItem? = bubbles.value.firstOrNull()

  fun hasBubbles(): Boolean = bubbles.value.isNotEmpty()

  fun findBubble(bubbleId: String?): IndependentAppBubbleItem? {
    // Both sides are trimmed, so " b1 " matches a bubbleId of "b1 ". A null or blank id returns
    // null.
    val targetBubbleId = bubbleId?.trim() ?: return null
    if (targetBubbleId.isEmpty()) return null
    return bubbles.value.find { it.bubbleId.trim() == targetBubbleId }
  }
}
