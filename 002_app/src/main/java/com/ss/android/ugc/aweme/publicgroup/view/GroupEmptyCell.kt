/*
 * Renders the group list's empty-state row: onCreateItemView inflates layout clt, and
 * onBindItemView runs the PowerCell base binding, then copies the model's title and subtitle into
 * the two text views.
 */
package com.ss.android.ugc.aweme.publicgroup.view

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.GroupEmptyModel
import app.ui.LazyFactory
import app.ui.LazyValue
import app.ui.ListItem2
import com.bytedance.ies.powerlist.PowerCell
import kotlin.jvm.internal.AwS524S0100000_21_I1
import online.lihon.tiktok.R

class GroupEmptyCell : PowerCell() {

    val subtitleView: LazyValue<TextView> =
        LazyFactory.create(AwS524S0100000_21_I1(this, 647))

    val titleView: LazyValue<TextView> =
        LazyFactory.create(AwS524S0100000_21_I1(this, 648))

    override fun onBindItemView(listItem: ListItem2) {
        // The cast throws ClassCastException if any other ListItem2 type is bound to this cell.
        val groupEmptyModel = listItem as GroupEmptyModel
        super.onBindItemView(groupEmptyModel)
        titleView.value.text = groupEmptyModel.title
        subtitleView.value.text = groupEmptyModel.subtitle
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return this.inflateItemView(parent, R.layout.clt)
    }
}
