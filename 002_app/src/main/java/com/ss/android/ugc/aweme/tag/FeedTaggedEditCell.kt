/*
 * Builds the header row of the tagged-users list and turns taps on it into search requests.
 * onCreateItemView inflates the layout. onItemViewCreated gives the search box a rounded,
 * theme-coloured background and attaches a click listener. That listener pushes Unit onto the view
 * model's tagSearchClick stream. The view model is resolved lazily through AssemVMLazy under a key
 * equal to its class name, so it is only created on the first tap.
 */
package com.ss.android.ugc.aweme.tag

import app.ui.ActivityVMScope
import app.ui.DefaultVMScope
import app.ui.DefaultViewModelFactory
import app.ui.DpConverter
import app.ui.EditCellModel
import app.ui.GradientDrawableBuilder
import app.ui.KeyedVMScope
import app.ui.ParentVMScope
import app.ui.ViewUtils

import android.view.View
import android.view.ViewGroup

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.tag.viewmodel.FeedTaggedListViewModel

import online.lihon.tiktok.R

class FeedTaggedEditCell : PowerCell<EditCellModel>() {

    /**
     * The scope is fixed to DefaultVMScope, so only the third branch runs as written. The Parent
     * and Default branches pass identical arguments. Any scope other than the four checked reaches
     * the IllegalArgumentException.
     */
    private val vm: FeedTaggedListViewModel by run {
        val scope: Any = DefaultVMScope
        val viewModelClass = FeedTaggedListViewModel::class
        val keyFactory = { viewModelClass.java.name }
        val argumentsFactory = { null }
        if (scope == ParentVMScope) {
            AssemVMLazy<FeedTaggedListViewModel>(
                { viewModelClass.java }, keyFactory, { DefaultViewModelFactory() },
                { this }, { this }, { this }, argumentsFactory, { this }, null, { this }
            )
        } else if (scope is KeyedVMScope) {
            val ownerProvider = { this }
            val hostProvider = { this }
            // The owner is resolved from the scope only on first use
            val scopedOwner = lazy { scope.findOwner(ownerProvider) }
            AssemVMLazy<FeedTaggedListViewModel>(
                { viewModelClass.java }, keyFactory, DefaultViewModelFactory(),
                { scopedOwner.value }, { scopedOwner.value }, hostProvider, argumentsFactory,
                { scopedOwner.value }, { scopedOwner.value }, { scopedOwner.value }
            )
        } else if (scope == DefaultVMScope) {
            AssemVMLazy<FeedTaggedListViewModel>(
                { viewModelClass.java }, keyFactory, { DefaultViewModelFactory() },
                { this }, { this }, { this }, argumentsFactory, { this }, null, { this }
            )
        } else {
            // ActivityVMScope differs from the other lambda-based branches only by passing null in
            // the eighth slot.
            if (scope != ActivityVMScope) {
                throw IllegalArgumentException("Don't support this VMScope: $scope there")
            }
            AssemVMLazy<FeedTaggedListViewModel>(
                { viewModelClass.java }, keyFactory, { DefaultViewModelFactory() },
                { this }, { this }, { this }, argumentsFactory, null, null, { this }
            )
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.getInflater(parent.context), R.layout.dqy, parent, false)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()

        val searchBox: View = itemView.findViewById(R.id.h11)
        val backgroundBuilder = GradientDrawableBuilder()
        // The corner radius is given as 24 and passed through DpConverter before being set, so the
        // builder receives the converted value.
        backgroundBuilder.cornerRadius = DpConverter.dpToPx(24)
        backgroundBuilder.backgroundAttr = R.attr.br
        searchBox.background = backgroundBuilder.build(itemView.context)
        // The listener is set on the whole itemView rather than on the search box alone, so a tap
        // anywhere on the row emits.
        ViewUtils.setClickListener(View.OnClickListener {
            // Reading vm here is what first creates the lazily resolved view model.
            vm.tagSearchClick.onNext(Unit)
        }, itemView)
    }
}
