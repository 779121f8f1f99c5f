/*
 * Holds one text view reference for a single-text row, built by LazyHolder3.create from the row
 * view and an integer.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS531S0100000_28_I1

class SingleTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val textView: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1040))
}
