/*
 * Fragment that shows a suggestion list in a RecyclerView. It inflates the layout and keeps a
 * binding, then observes the state flow: suggestion-response events replace the adapter's list,
 * and clear events empty it. Item clicks are forwarded to the fragment's SearchCallbacks result.
 * onShow walks the currently visible rows and reports each newly added SugItemModel through its
 * holder's listener.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import online.lihon.tiktok.R

class SugFragment : BaseEditFragment<SugResponseMapper, SearchCallbacks>() {

    val sugAdapter = SugAdapter()
    var binding: SugListBinding? = null

    override fun onCreateView_2(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): ViewGroup {
        val root = ViewUtils.inflate(inflater, R.layout.euw, parent, false)
        // Inflation fails fast with the resource name when the list view is missing.
        val recyclerView = ViewLookup.findChildView(R.id.v0k, root) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.v0k)
            )
        val layout = root as FrameLayout
        binding = SugListBinding(layout, recyclerView)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Events are collected only while the fragment is at least STARTED.
        observeState(stateFlow, SugResponseProperty, Lifecycle.State.STARTED) { event ->
            when (event) {
                is SugResponseMapper.OnSugResponseEvent -> {
                    sugAdapter.submitList(event.sugItems)
                }
            }
        }
        observeWith(stateFlow, ClearEventProperty) {
            sugAdapter.submitList(emptyList())
        }
        // 初始化 RecyclerView
        binding?.recyclerView?.run {
            isNestedScrollingEnabled = false
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutManager = LinearLayoutManager(context)
            adapter = sugAdapter
        }
        // 设置点击回调
        sugAdapter.listener = object : SugAdapterListener {
            override fun onItemClick(item: SugItemModel, listener: SugAdapterListener?) {
                // When no result callbacks are attached, the click is dropped.
                result?.onItemClick?.invoke(item)
            }
        }
    }

    override fun onShow() {
        binding?.recyclerView?.let { recyclerView ->
            sugAdapter.shownItems.clear()
            val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return@let
            // With no laid-out rows, nothing is reported. For example, first 2 and last 5 visit
            // positions 2 to 5.
            val start = lm.findFirstVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
                ?: return@let
            val end = lm.findLastVisibleItemPosition().takeIf { it != RecyclerView.NO_POSITION }
                ?: return@let
            for (position in start..end) {
                val holder =
                    recyclerView.findViewHolderForAdapterPosition(position) as? SearchSugViewHolder
                // Rows whose holder is of another class, or which have no bound entity, are
                // skipped.
                val result = holder?.buildSearchParams() ?: continue
                // A row is reported only when add returns true, so an equal item is not reported
                // twice in one pass.
                if (sugAdapter.shownItems.add(result)) {
                    holder.resultListener?.onSugItemVisible(result)
                }
            }
        }
    }

}
