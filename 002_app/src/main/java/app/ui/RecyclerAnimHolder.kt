/*
 * Pairs a RecyclerView with an offset supplier and a replaceable animator slot.
 */
package app.ui

import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView

class RecyclerAnimHolder(
    val recyclerView: RecyclerView,
    val offsetProvider: () -> Int
) {
    var animator: ValueAnimator? = null
}
