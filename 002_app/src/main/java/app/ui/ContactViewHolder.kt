/*
 * Holds one contact row's views, each as a LazyFactory value built from the row view and a numeric
 * key, plus a spacing derived from 48 through DpConverter and DimenUtils.
 */
package app.ui

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.internal.AwS532S0100000_29_I1

class ContactViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    val titleLazy = LazyFactory.create(AwS532S0100000_29_I1(view, 1232))
    val subtitleLazy = LazyFactory.create(AwS532S0100000_29_I1(view, 1235))
    val avatarLazy = LazyFactory.create(AwS532S0100000_29_I1(view, 1234))
    val badgeLazy = LazyFactory.create(AwS532S0100000_29_I1(view, 1233))
    val itemSpacing = DimenUtils.toPx(DpConverter.toPx(48))
}
