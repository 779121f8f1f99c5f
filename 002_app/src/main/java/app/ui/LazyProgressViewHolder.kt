/*
 * Card holder whose ArcLoadingView is created from itemView only on first access to loading.
 */
package app.ui

import android.view.View

class LazyProgressViewHolder(
    itemView: View,
    firstBinder: FirstBinder,
    secondBinder: SecondBinder,
) : TransitionCardView(itemView, { firstBinder }, { secondBinder }) {
    val loading by lazy { ArcLoadingView(itemView) }
}
