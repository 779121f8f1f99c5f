package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.pdp

import X.ActivityBinder
import X.ActivityHost
import X.CoroutineLauncher
import X.ReviewAdapter
import X.ReviewsError
import X.ReviewsIdle
import X.ReviewsLoadBlock
import X.ViewUtils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.internal.AFwS135S0000000_15_I1
import online.lihon.tiktok.R

// =====================================================================
//  Review Bottom Sheet
// =====================================================================

class ReviewBottomSheetFragment : BaseBottomSheetFragment() {

    @Suppress("UNCHECKED_CAST")
    private val viewModel: ReviewListViewModel by viewModels(
        factoryProducer = AFwS135S0000000_15_I1.`get$arr$`(46) as () -> ViewModelProvider.Factory,
    )
    val adapter = ReviewAdapter()
    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiYjJCI2OiYlKCM6MiBiPCwjZiHELIOSwhOSN9PSxiOS40LTZiOSsjZhcpPyY2PwcjPTs8JRYkLConDjctLiI2JjE="
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = ViewUtils.inflate(inflater, R.layout.iey, container, false) as? View
        runCatching {
            if (root != null) {
                ViewTreeLifecycleOwner.set(root, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(root, this)
                root.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get channel_name from arguments
        arguments?.getString("arg_channel_name")?.let { channelName ->
            viewModel.channelName = channelName
            // Reload reviews with correct channel_name
            if (viewModel.state.value is ReviewsIdle ||
                viewModel.state.value is ReviewsError) {
                viewModel.page = "0"
                (viewModel.items as ArrayList<*>).clear()
                viewModel.loadReviews()
            }
        }

        view.findViewById<RecyclerView>(R.id.uxp).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ReviewBottomSheetFragment.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    if (dy <= 0) return
                    if (!recyclerView.canScrollVertically(1)) {
                        viewModel.loadReviews()
                    }
                }
            })
        }

        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, ReviewsLoadBlock(this, null), 3)
    }
}
