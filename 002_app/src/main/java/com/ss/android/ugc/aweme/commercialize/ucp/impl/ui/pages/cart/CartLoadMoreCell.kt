/*
 * Renders the cart's load-more row as a list cell. onCreateItemView inflates the layout and builds
 * a binding from two required child views, throwing if either is missing. onBindItemView maps the
 * item's state to visibility and click handling. Binding relies on onCreateItemView having run
 * first, because the lateinit binding is set only there.
 */
package com.ss.android.ugc.aweme.commercialize.ucp.impl.ui.pages.cart

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bytedance.ies.powerlist.PowerCell
import com.bytedance.tux.input.TuxTextView
import common.CartLoadMoreBinding
import common.CartLoadMoreItem
import common.EndState
import common.HiddenState
import common.LoadingMoreState
import app.ui.LoadingView
import common.RetryState
import common.ViewLookup
import online.lihon.tiktok.R

class CartLoadMoreCell : PowerCell<CartLoadMoreItem>() {
    private lateinit var binding: CartLoadMoreBinding
    override fun onBindItemView(item: CartLoadMoreItem) {
        // Click handling and both child views are reset on every bind. Cells are reused, so a
        // previous RetryState would otherwise leave a stale listener or visible text.
        binding.container.setOnClickListener(null)
        binding.container.isClickable = false
        binding.loadingView.setVisibility(View.GONE)
        binding.text.setVisibility(View.GONE)
        when (item.state) {
            // HiddenState and EndState both set the root to GONE, so the cell takes no space.
            HiddenState -> {
                binding.root.setVisibility(View.GONE)
            }
            LoadingMoreState -> {
                binding.root.setVisibility(View.VISIBLE)
                binding.loadingView.setVisibility(View.VISIBLE)
                binding.loadingView.start()
            }
            RetryState -> {
                binding.root.setVisibility(View.VISIBLE)
                binding.text.setVisibility(View.VISIBLE)
                binding.text.setText(R.string.cxt)
                binding.container.isClickable = true
                // The retry tap hands the item back to its listener; the container is the root
                // view itself.
                binding.container.setOnClickListener { item.listener.onRetryClick(item) }
            }
            EndState -> {
                binding.root.setVisibility(View.GONE)
            }
        }
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.id9, parent, false)
        // missingId records which lookup failed so the exception can name it. It starts at the
        // loading view and moves to the text view once the loading view is found.
        var missingId = R.id.ucp_cart_load_more_loading
        val loadingView = ViewLookup.findChildViewById(R.id.ucp_cart_load_more_loading, view) as LoadingView?
        if (loadingView != null) {
            // The root must be a FrameLayout; it serves as both the binding root and the clickable
            // container.
            val bindingView = view as FrameLayout
            val text = ViewLookup.findChildViewById(R.id.ucp_cart_load_more_text, view) as TuxTextView?
            if (text != null) {
                binding = CartLoadMoreBinding(
                    root = bindingView,
                    loadingView = loadingView,
                    container = bindingView,
                    text = text,
                )
                return binding.root
            }
            missingId = R.id.ucp_cart_load_more_text
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
