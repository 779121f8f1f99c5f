/*
 * Holds the friend-ranking row's three text views and two color values as LazyValue fields from
 * ViewLazyFactory. The delegate reads the colors' .value as Number and the views as text views.
 */
package app.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AwS516S0100000_13_I1
import kotlin.jvm.internal.AwS531S0100000_28_I1

class FriendRankingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameView: LazyValue = ViewLazyFactory.create(AwS531S0100000_28_I1(view, 965))
    val subtitleView: LazyValue = ViewLazyFactory.create(AwS531S0100000_28_I1(view, 961))
    val rankView: LazyValue = ViewLazyFactory.create(AwS531S0100000_28_I1(view, 951))
    val normalColor: LazyValue = ViewLazyFactory.create(AwS516S0100000_13_I1(view, 201))
    val highlightColor: LazyValue = ViewLazyFactory.create(AwS516S0100000_13_I1(view, 202))
}
