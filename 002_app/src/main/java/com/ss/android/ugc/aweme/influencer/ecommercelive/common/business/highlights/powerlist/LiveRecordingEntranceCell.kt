/*
 * Binds an entrance bar that shows a title and a description taken from the item. A click asks the
 * highlights view model to report an enter click carrying the item's tip text. The view model
 * delegate is built the same way as in the clip cell, with the scope fixed to DefaultScope. The
 * two text views are looked up once, on first use, and reused across binds.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.powerlist

import android.widget.TextView
import app.ui.ActivityScope
import app.ui.CustomScope
import app.ui.DefaultScope
import app.ui.FragmentScope
import app.ui.ListItem
import app.ui.StateFactory
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.model.LiveRecordingEntranceBar
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.highlights.viewmodel.HighlightsListViewModel
import online.lihon.tiktok.R

class LiveRecordingEntranceCell : PowerCell() {

    override val layoutId: Int
        get() = R.layout.bvq

    /**
     * These lookups run on first access, which is at bind time, after itemView exists.
     */
    private val titleView by lazy { itemView.findViewById<TextView>(R.id.tvLiveKeeper) }
    private val descView by lazy { itemView.findViewById<TextView>(R.id.tvLivekeeperDesc) }

    // Builds the view model delegate for the configured scope
    private val vm: HighlightsListViewModel by run {
        // The scope is fixed, so the branch chosen never changes. Any scope outside the four
        // handled cases throws IllegalArgumentException.
        val scope: Any = DefaultScope
        val viewModelClass = HighlightsListViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsAcceptor = { state: Any?, _: Any? -> state }
        if (scope == FragmentScope) {
            AssemVMLazy(
                { viewModelClass }, keyFactory, { state: Any? -> state },
                { this }, { this },
                { this }, argumentsAcceptor, { this }, null,
                { this }
            )
        } else if (scope is CustomScope) {
            val ownerProducer = { this }
            val hostProducer = { this }
            // The owner is resolved once and shared by every owner producer below.
            val owner = lazy { scope.resolveOwner(ownerProducer) }
            AssemVMLazy(
                { viewModelClass }, keyFactory, StateFactory(),
                { owner.value }, { owner.value },
                hostProducer, argumentsAcceptor, { owner.value }, { owner.value },
                { owner.value }
            )
        } else if (scope == DefaultScope) {
            AssemVMLazy(
                { viewModelClass }, keyFactory, { state: Any? -> state },
                { this }, { this },
                { this }, argumentsAcceptor, { this }, null,
                { this }
            )
        } else {
            if (scope != ActivityScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy(
                { viewModelClass }, keyFactory, { state: Any? -> state },
                { this }, { this },
                { this }, argumentsAcceptor, null, null,
                { this }
            )
        }
    }

    override fun onBindItemView(item: ListItem) {
        // The cast smart-casts item for the rest of the method and throws ClassCastException for
        // any other item type.
        item as LiveRecordingEntranceBar
        super.onBindItemView(item)

        titleView.text = item.title
        descView.text = item.desc

        // The listener is replaced on each bind and captures the current item, so the reported tip
        // text matches the bar on screen. The view model itself is first resolved on the first
        // click.
        itemView.setOnClickListener {
            vm.reportHighlightsEnterClick(item.tipText)
        }

    }
}
