/*
 * Shows or hides the loading footer at the end of the playlist edit list, depending on the shared
 * EditPlaylistViewModel's isDirty flag and on the bound item's load status. The footer is shown
 * only when the view model is dirty and the status is LoadingState. In every other case it is
 * collapsed. showLoading and hideLoading are mirror images: each sets the item view's height and
 * visibility and starts or stops the LoadingView with id gny. showNoMore reuses hideLoading, so
 * "no more data" looks the same as hidden.
 */
package com.ss.android.ugc.aweme.mix.editplaylist

import X.ActivityVMScope
import X.CustomVMScope
import X.DefaultVMScope
import X.DimenHelper
import X.FailedState
import X.LoadedState
import X.LoadingItem
import X.LoadingState
import X.LoadingView
import X.ParentVMScope
import X.StateArgumentsAcceptor
import X.dp
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ies.powerlist.footer.PowerLoadingCell
import online.lihon.tiktok.R

class PlaylistEditPageLoadingFooterCell : PowerLoadingCell() {
    // The view model lazy is built according to the scope it is shared in.
    private val vm: EditPlaylistViewModel by run {
        // The scope is fixed to DefaultVMScope, so the `when` below takes its first branch, and
        // every producer there returns this cell.
        val scope: Any = DefaultVMScope
        val vmClass = EditPlaylistViewModel::class
        // The view model key is the fully qualified class name of EditPlaylistViewModel.
        val keyFactory = { vmClass.java.name }
        val argumentsProvider = { null }
        when (scope) {
            DefaultVMScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { it },
                { this@PlaylistEditPageLoadingFooterCell },
                { this@PlaylistEditPageLoadingFooterCell },
                { this@PlaylistEditPageLoadingFooterCell },
                argumentsProvider,
                { this@PlaylistEditPageLoadingFooterCell },
                null,
                { this@PlaylistEditPageLoadingFooterCell }
            )
            is CustomVMScope -> {
                val ownerProducer = { this@PlaylistEditPageLoadingFooterCell }
                val lifecycleOwnerProducer = { this@PlaylistEditPageLoadingFooterCell }
                // Because this is lazy, resolveOwner runs at most once, on the first call of any
                // producer, and all five scoped producers share that one owner.
                val scopedOwner = lazy { scope.resolveOwner(ownerProducer()) }
                AssemVMLazy(
                    { vmClass },
                    keyFactory,
                    StateArgumentsAcceptor(),
                    { scopedOwner.value },
                    { scopedOwner.value },
                    lifecycleOwnerProducer,
                    argumentsProvider,
                    { scopedOwner.value },
                    { scopedOwner.value },
                    { scopedOwner.value }
                )
            }
            ParentVMScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { it },
                { this@PlaylistEditPageLoadingFooterCell },
                { this@PlaylistEditPageLoadingFooterCell },
                { this@PlaylistEditPageLoadingFooterCell },
                argumentsProvider,
                { this@PlaylistEditPageLoadingFooterCell },
                null,
                { this@PlaylistEditPageLoadingFooterCell }
            )
            ActivityVMScope -> AssemVMLazy(
                { vmClass },
                keyFactory,
                { it },
                { this@PlaylistEditPageLoadingFooterCell },
                { this@PlaylistEditPageLoadingFooterCell },
                { this@PlaylistEditPageLoadingFooterCell },
                argumentsProvider,
                null,
                null,
                { this@PlaylistEditPageLoadingFooterCell }
            )
            else -> throw IllegalArgumentException("Don't support this VMScope: $scope there")
        }
    }

    override fun onCreateItemView(viewGroup: ViewGroup): View {
        return LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.ico, viewGroup, false)
    }


    override fun showNoMore() {
        hideLoading()
    }


    override fun hideLoading() {
        // A height of 0 together with GONE makes the footer take no space in the list while it is
        // hidden.
        itemView.updateLayoutParams {
            height = 0
        }
        itemView.findViewById<LoadingView>(R.id.gny).stopLoading()
        itemView.visibility = View.GONE
    }



    override fun onBindItemView(item: LoadingItem) {
        // A clean view model keeps the footer hidden whatever the status. For example, an item in
        // LoadingState while isDirty is false still goes to hideLoading.
        if (vm.isDirty) {
            // Only these three states are handled; any other state leaves the footer as it was.
            when (item.loadStatus.state) {
                is LoadingState -> showLoading()
                is LoadedState, is FailedState -> hideLoading()
            }
        } else {
            hideLoading()
        }
    }

    override fun showLoading() {
        itemView.updateLayoutParams {
            // Restores the real height before making the view visible, which undoes the 0 set by
            // hideLoading.
            height = loadingFooterHeight
        }
        itemView.visibility = View.VISIBLE
        itemView.findViewById<LoadingView>(R.id.gny).startLoading()
    }


    companion object {
        /**
         * Converted from 36 dp to pixels once, when the companion initializes, and shared by all
         * footer cells.
         */
        @JvmField
        val loadingFooterHeight = DimenHelper.roundToPx(36.dp())
    }
}
