/*
 * Keeps four view references for a history header row as LazyValue fields. Each is built by
 * LazyHolder3.create from the row view and its own integer, and callers read them through .value.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS531S0100000_28_I1

class CoHostHistoryHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1105))
    val subtitleView: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1106))
    val countView: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1107))
    val actionView: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1108))
}
