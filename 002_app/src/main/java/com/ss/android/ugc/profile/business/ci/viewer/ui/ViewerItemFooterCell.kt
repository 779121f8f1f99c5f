/*
 * Drives the footer row of the viewer list through three overridden PowerLoadingCell hooks.
 * onBindItemView records the load type from the bound item. LIZJ hides the spinner and hint and,
 * for a Next load, shows an end hint and activates a FooterState built from the list view and the
 * load-more listener. a6 shows another hint only when the view model reports loading-more or an
 * error, and b6 hides the hint and starts the spinner. The list components and the activity view
 * model are each resolved once, through lazy delegates or cache fields depending on
 * LazyInitMode.value.
 */
package com.ss.android.ugc.profile.business.ci.viewer.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.ControlDelegate
import app.ui.FeedItem
import app.ui.FooterState
import app.ui.LazyInitMode
import app.ui.LoadMoreListener
import app.ui.LoadType
import app.ui.LoadingView
import app.ui.PowerListView
import app.ui.StringResolver
import app.ui.ViewUtils
import com.bytedance.ies.powerlist.footer.PowerLoadingCell
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.profile.business.ci.viewer.viewmodel.ProfileViewerViewModel
import online.lihon.tiktok.R

class ViewerItemFooterCell : PowerLoadingCell() {
    var cachedViewModel: ProfileViewerViewModel? = null
    /**
     * Non-lazy cache filled the first time a6 runs; later a6 calls reuse that answer instead of
     * rereading the view model.
     */
    var hintVisible: Boolean? = null
    var recyclerView: PowerListView? = null
    var footerState: LoadMoreListener? = null
    /**
     * Created on the first Next pass that has a list view and reused afterwards; later passes only
     * set its isActive flag.
     */
    var footerHelper: FooterState? = null
    val lazyMode: Int = LazyInitMode.value
    /**
     * Stays Refresh until the first bind, so before that LIZJ only clears the views.
     */
    var loadState: LoadType = LoadType.Refresh

    /**
     * May be null; every access to the list components below is null-safe, so a missing control
     * just yields null values.
     */
    val control: IFooterControl? by ControlDelegate(this)

    val recyclerViewLazy: Lazy<PowerListView?>? = if (lazyMode < 0) lazy {
        control?.getListComponents()?.listView
    } else null
    val footerStateLazy: Lazy<LoadMoreListener?>? = if (lazyMode < 0) lazy {
        control?.getListComponents()?.loadMoreListener
    } else null
    val viewModelLazy: Lazy<ProfileViewerViewModel?>? = if (lazyMode < 0) lazy {
        getActivityViewModel(ProfileViewerViewModel::class.java, null)
    } else null
    val hintVisibleLazy: Lazy<Boolean>? = if (lazyMode < 0) lazy {
        val model = viewModel
        model != null && (model.isLoadingMore || model.isErrorState)
    } else null

    /**
     * Resolves the activity-scoped view model once per cell; a null result makes a6 hide the hint.
     */
    val viewModel: ProfileViewerViewModel?
        get() {
            if (lazyMode < 0) {
                return viewModelLazy!!.value
            }
            var model = cachedViewModel
            if (model == null) {
                model = getActivityViewModel(ProfileViewerViewModel::class.java, null)
                cachedViewModel = model
            }
            return model
        }

    override fun LIZJ() {
        // Both indicators are cleared first, so every branch below starts with them hidden.
        ViewUtils.setLoadingViewVisibility(itemView.findViewById<LoadingView>(R.id.gny), View.GONE)
        ViewUtils.setViewVisibility(itemView.findViewById<TuxTextView>(R.id.tv_bottom_hint), View.GONE)

        // Only Next shows anything; any other load type leaves the footer empty.
        when (loadState) {
            LoadType.Next -> {
                val listView: RecyclerView?
                if (lazyMode < 0) {
                    listView = recyclerViewLazy!!.value
                } else {
                    var cached = recyclerView
                    if (cached == null) {
                        cached = control?.getListComponents()?.listView
                        recyclerView = cached
                    }
                    listView = cached
                }
                // Without a list view the footer stays hidden and no FooterState is created.
                if (listView == null) {
                    return
                }

                ViewUtils.setViewVisibility(itemView.findViewById<TuxTextView>(R.id.tv_bottom_hint), View.VISIBLE)
                val textView = itemView.findViewById<TextView>(R.id.tv_bottom_hint)
                textView.setText(StringResolver.getString(2131846967))

                if (footerHelper == null) {
                    val listener: LoadMoreListener?
                    if (lazyMode < 0) {
                        listener = footerStateLazy!!.value
                    } else {
                        var cached = footerState
                        if (cached == null) {
                            cached = control?.getListComponents()?.loadMoreListener
                            footerState = cached
                        }
                        listener = cached
                    }
                    // The listener may be null here and is passed on unchanged.
                    footerHelper = FooterState(listView, listener)
                }
                footerHelper?.isActive = true
            }
            else -> {}
        }
    }

    override fun a6() {
        ViewUtils.setLoadingViewVisibility(itemView.findViewById<LoadingView>(R.id.gny), View.GONE)
        val visible: Boolean
        // e.g. isLoadingMore false with isErrorState true gives visible true, and a null view
        // model gives false.
        if (lazyMode < 0) {
            visible = hintVisibleLazy!!.value
        } else {
            var cached = hintVisible
            if (cached == null) {
                val model = viewModel
                cached = model != null && (model.isLoadingMore || model.isErrorState)
                hintVisible = cached
            }
            visible = cached
        }
        if (visible) {
            ViewUtils.setViewVisibility(itemView.findViewById<TuxTextView>(R.id.tv_bottom_hint), View.VISIBLE)
            val textView = itemView.findViewById<TextView>(R.id.tv_bottom_hint)
            textView.setText(StringResolver.getString(2131860792))
            return
        }
        ViewUtils.setViewVisibility(itemView.findViewById<TuxTextView>(R.id.tv_bottom_hint), View.GONE)
    }

    override fun b6() {
        ViewUtils.setViewVisibility(itemView.findViewById<TuxTextView>(R.id.tv_bottom_hint), View.GONE)
        val loadingView = itemView.findViewById<LoadingView>(R.id.gny)
        ViewUtils.setLoadingViewVisibility(loadingView, View.VISIBLE)
        // findViewById also matches the view it is called on, so this starts the same spinner that
        // was just made visible.
        loadingView.findViewById<LoadingView>(R.id.gny).startLoading()
    }

    override fun onBindItemView(item: FeedItem) {
        super.onBindItemView(item)
        // Only the load type is kept from the item; it picks the branch that LIZJ takes.
        loadState = item.diContainer.state.loadType
    }

    override fun onCreateItemView(parent: ViewGroup): View {
        return ViewUtils.inflate(ViewUtils.layoutInflaterOf(parent.context), R.layout.eq5, parent, false)
    }
}
