/*
 * Drives the footer row at the end of a paged list, switching between a running loading view, a
 * tappable text prompt, an error text and a hidden row according to the load state bound to it.
 * onBindItemView reads the state's kind and load type, sending loading states to b6 and handling
 * success and error inline. The recycler view and load-more listener come from lazies when mode is
 * below zero, or else from the control's list context, cached in recyclerHolder and
 * loadMoreListener after lookup. A FooterState built from them is created on the first successful
 * Next bind and reused afterwards.
 */
package com.ss.android.ugc.aweme.inbox.bulletin.view.cell.sharemusic

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import callbacks.FooterClickListener
import com.bytedance.ies.powerlist.footer.PowerLoadingCell
import com.bytedance.tux.input.TuxTextView
import kotlin.jvm.internal.AwS538S0100000_35_I1
import online.lihon.tiktok.R
import shared.BulletinListView
import shared.CellControlDelegate
import app.ui.DimenUtils
import app.ui.DpConverter
import shared.ErrorState
import app.ui.FooterState
import shared.IBulletinShareMusicListFooterControl
import shared.ItemViewVisibility
import shared.LazyFactory
import shared.ListCellConfig
import app.ui.LoadMoreListener
import app.ui.LoadType
import shared.LoadingState
import shared.LoadingStateItem
import app.ui.LoadingView
import shared.SuccessState
import shared.ViewCalls

class BulletinShareMusicListFooterCell : PowerLoadingCell() {
    var recyclerHolder: BulletinListView? = null
    var loadMoreListener: LoadMoreListener? = null
    var loadingHelper: FooterState? = null
    var loadingView: LoadingView? = null
    var descView: TuxTextView? = null
    val mode = ListCellConfig.cellListGetViewMode
    val controlDelegate = CellControlDelegate<IBulletinShareMusicListFooterControl>(this)
    /**
     * The lazies exist only when mode < 0; findRecyclerView and the FooterState construction
     * dereference them with !! under that same check, so the two conditions must stay in step.
     */
    val recyclerViewLazy = if (mode < 0) LazyFactory.create(AwS538S0100000_35_I1(this, 450)) else null
    val listContextLazy = if (mode < 0) LazyFactory.create(AwS538S0100000_35_I1(this, 449)) else null

    val control: IBulletinShareMusicListFooterControl? by controlDelegate

    /**
     * Clearing the click listener keeps the row from being tapped while loading; the row is made
     * visible even if it was hidden by an earlier bind.
     */
    override fun b6() {
        loadingView?.let { ViewCalls.setVisibility(it, View.VISIBLE) }
        loadingView?.start()
        descView?.let { ViewCalls.updateVisibility(it, View.GONE) }
        ViewCalls.setOnClick(null, itemView)
        ItemViewVisibility.show(itemView)
    }

    override fun onItemViewCreated() {
        super.onItemViewCreated()
        // The row gets a fixed height of 46 dp converted to pixels and rounded, and the full
        // parent width.
        val pad46 = DimenUtils.roundToInt(DpConverter.toPx(46))
        itemView?.apply {
            ViewCalls.setLayoutParams(this, RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, pad46))
        }

        // Either lookup yields null if the inflated layout lacks that id, which is why every later
        // use goes through a safe call.
        loadingView = itemView.findViewById<LoadingView?>(R.id.oar)
        descView = itemView.findViewById<TuxTextView?>(R.id.desc)
    }

    override fun onBindItemView(ff: LoadingStateItem) {
        when (val fp = ff.state.loadState) {
            is LoadingState -> {
                b6()
            }

            is SuccessState -> {
                // A success always stops a running loading view and hides it; only a Next load
                // with a reachable recycler view shows the prompt, and every other load type hides
                // the whole row.
                with(fp.loadType) {
                    val loading = loadingView
                    if (loading != null && loading.isRunning) {
                        loading.stop()
                    }
                    loadingView?.let { ViewCalls.setVisibility(it, View.GONE) }
                    when (this) {
                        LoadType.Next -> {
                            if (findRecyclerView() != null) {
                                descView?.text =
                                    itemView.resources.getString(2131846967)
                                descView?.let { ViewCalls.updateVisibility(it, View.VISIBLE) }
                                ViewCalls.setOnClick(FooterClickListener(this@BulletinShareMusicListFooterCell, 82), itemView)
                                // The helper is built once per cell and later binds only set
                                // active again. With mode >= 0 the cached listener is used first,
                                // else the one from the control's list context is stored through
                                // also, which stores null too, so a missing listener is looked up
                                // again on a later build attempt.
                                if (loadingHelper == null) {
                                    loadingHelper = FooterState(
                                        findRecyclerView(), if (mode < 0) {
                                            listContextLazy!!.getValue() as LoadMoreListener?
                                        } else {
                                            loadMoreListener
                                                ?: control?.getListContext()?.loadMoreListener.also {
                                                    loadMoreListener = it
                                                }
                                        }
                                    )
                                }
                                loadingHelper?.active = true
                                ItemViewVisibility.show(itemView)
                                return
                            }
                        }

                        else -> {
                            descView?.let { ViewCalls.updateVisibility(it, View.GONE) }
                            ViewCalls.setOnClick(null, itemView)
                            ItemViewVisibility.hide(itemView)
                            return
                        }
                    }
                }
            }

            is ErrorState -> {
                with(fp.loadType) {
                    val loading = loadingView
                    if (loading != null && loading.isRunning) {
                        loading.stop()
                    }
                    loadingView?.let { ViewCalls.setVisibility(it, View.GONE) }
                    // A failed refresh, or an error with no load type, hides the row; any other
                    // failed load falls through to show an error text with no click handler.
                    if (this == null || this == LoadType.Refresh) {
                        descView?.let { ViewCalls.updateVisibility(it, View.GONE) }
                        ViewCalls.setOnClick(null, itemView)
                        ItemViewVisibility.hide(itemView)
                        return
                    }
                }
                descView?.text = itemView.resources.getString(2131837788)
                descView?.let { ViewCalls.updateVisibility(it, View.VISIBLE) }
                ViewCalls.setOnClick(null, itemView)
                ItemViewVisibility.show(itemView)
                return
            }
        }
    }

    /**
     * With mode < 0 the lazy supplies the view; otherwise a view found through the control's list
     * context is cached in recyclerHolder, and a null result is retried on the next call.
     */
    fun findRecyclerView(): RecyclerView? {
        if (mode < 0) {
            return recyclerViewLazy!!.getValue() as RecyclerView?
        }
        var view = recyclerHolder
        if (view == null) {
            view = control?.getListContext()?.listView
            recyclerHolder = view
        }
        return view
    }

    override fun getLayoutId(): Int = R.layout.a8q
}
