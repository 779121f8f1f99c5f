/*
 * Keeps title, subtitle and action references for a header row as LazyValue fields. Each is built
 * by LazyHolder3.create from the row view and its own integer.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS531S0100000_28_I1

class CoHostHistoryHeaderViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1042))
    val subtitleView: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1038))
    val actionView: LazyValue = LazyHolder3.create(AwS531S0100000_28_I1(view, 1036))
}
