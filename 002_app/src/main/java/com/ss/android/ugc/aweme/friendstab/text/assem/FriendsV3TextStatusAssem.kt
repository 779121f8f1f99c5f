/*
 * Manages the status area over the text feed: a skeleton while loading, an error state, and an
 * empty state in the alternate style. On view creation it subscribes to a refresh-state property,
 * sending errors to showErrorView and calling hideStatusView from the last callback. The skeleton
 * layout is inflated once and reused on later calls, and retrying from a generic error shows it
 * again. An error whose message contains "Post unavailable" gets its own icon and texts and no
 * buttons. On destroy, the still-loading state is logged.
 */
package com.ss.android.ugc.aweme.friendstab.text.assem

import android.view.View
import app.ui.AssemVMFactory
import app.ui.DensityUtils
import app.ui.DispatcherProvider
import app.ui.DpConverter
import app.ui.DrawableBuilder
import app.ui.DslBuilderHolder
import app.ui.FragmentUtils3
import app.ui.FragmentUtils5
import app.ui.FriendsV3FeedListState
import app.ui.LoadingState2
import app.ui.NoopComponentMarker
import app.ui.PowerListView
import app.ui.RefreshStateProperty5
import app.ui.StatusLogger
import app.ui.StatusModel
import app.ui.ViewUtils
import app.ui.ViewVisibility2
import app.ui.ViewVisibility3
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.skeleton.TuxSkeletonLayout
import com.ss.android.ugc.aweme.friendstab.text.viewmodel.FriendsV3TextFeedListViewModel
import com.ss.android.ugc.aweme.friendstab.ui.feed.panel.component.FriendsV3StatusAssem
import online.lihon.tiktok.R

class FriendsV3TextStatusAssem : FriendsV3StatusAssem() {

    override val feedViewModel: FriendsV3TextFeedListViewModel by AssemVMFactory.create(
        this,
        AssemVMFactory.resolveScope(this, FriendsV3TextFeedListViewModel::class),
        DslBuilderHolder.INSTANCE,
        NoopComponentMarker.INSTANCE,
        { FriendsV3TextFeedListViewModel::class.java.name },
        { it },
        null,
        true
    )

    /**
     * Computed again from the host fragment on every read, and never cached.
     */
    val isAlternateStyle: Boolean
        get() = FragmentUtils5.shouldUseAlternateTitle(FragmentUtils3.findFragment(this))

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The callback that receives a value passes it to showErrorView, and the last callback
        // calls hideStatusView.
        feedViewModel.asyncSubscribe(
            RefreshStateProperty5.INSTANCE,
            this,
            DispatcherProvider.mainDispatcher(),
            { showErrorView(it) },
            {},
            { hideStatusView() }
        )
    }

    override fun showSkeletonLoading() {
        // Inflation happens only while loadingView is null. If the inflated root is not a
        // TuxSkeletonLayout, loadingView stays null and the next call inflates again.
        if (loadingView == null) {
            val wrapped = ViewUtils.wrapContext(rootView.getContext())
            val inflated = ViewUtils.inflate(wrapped, R.layout.cdy, statusView, false)
            val layout = if (inflated is TuxSkeletonLayout) inflated else null
            loadingView = layout
            skeletonView = layout?.findViewById<View>(R.id.wnb)
        }
        val view = loadingView
        // Without a loading layout, nothing is attached, but the status view is still reset and
        // shown below.
        if (view != null) {
            statusView.setLoadingView(view)
            view.setLoading(true)
            val container = loadingView?.findViewById<TuxSkeletonLayout>(R.id.i_y)
            if (container != null) {
                // A single skeleton item in the alternate style, repeated items otherwise
                container.setRepeat(if (isAlternateStyle) 0 else 1)
                container.setPreviewItemRes(R.layout.ce1)
                // requestLayout is posted so it runs after the repeat and preview settings are in
                // place, not during the current pass.
                HandlerHook.viewPost(container, Runnable { container.requestLayout() })
            }
        }
        // The inner view found by id inside the skeleton layout stays hidden while the skeleton
        // shows.
        skeletonView?.let {
            ViewVisibility3.hide(it)
        }
        statusView.reset()
        ViewVisibility2.show(statusView)
    }

    override fun showErrorView(err: Throwable?) {
        // Hide the feed list behind the error state
        rootView?.findViewById<PowerListView?>(R.id.i9u)?.let { recycler ->
                ViewUtils.setVisibility(8, recycler)
            }

        val message = err?.message
        // The match is case-sensitive. For example, "Post unavailable: removed" selects the nd
        // icon with strings ees and eeu, while a null or other message selects ns with eah and
        // eai.
        val isUnavailable = message != null && message.contains("Post unavailable", false)
        val iconRes = if (isUnavailable) R.drawable.nd else R.drawable.ns
        val titleRes = if (isUnavailable) R.string.ees else R.string.eah
        val description = if (isUnavailable) {
            statusView.getContext().getString(R.string.eeu)
        } else {
            statusView.getContext().getString(R.string.eai)
        }

        val statusModel = StatusModel().apply {
            type = 2
            icon = statusView.context?.let {
                DrawableBuilder().apply {
                    resId = iconRes
                }.build(it)
            }
            title = statusView.context.getString(titleRes)
            this.description = description
            // The icon size is 75dp converted to pixels and then back to dp, and the height below
            // uses the same value.
            width = DensityUtils.pxToDp(DpConverter.dpToPx(75))
            height = DensityUtils.pxToDp(DpConverter.dpToPx(75))
            // Only generic errors get handlers: the primary one shows the skeleton again and the
            // secondary one hides the status view.
            if (!isUnavailable) {
                onPrimaryClick = { showSkeletonLoading() }
                onSecondaryClick = { ViewVisibility3.hide(statusView) }
            }
        }
        this.statusModel = statusModel
        // The model was just assigned, so this block runs with it, placing the status 172dp from
        // the top and stopping the skeleton.
        this.statusModel?.let { status ->
            statusView.setTopMargin(DpConverter.dpToPx(172))
            statusView.setStatus(status)
            loadingView?.setLoading(false)
            ViewVisibility2.show(statusView)
        }
    }

    override fun hideStatusView() {
        val state = feedViewModel.getState_2() as FriendsV3FeedListState
        // The cast expects the view model's state to be a FriendsV3FeedListState.
        val items = state.getListState().items
        // A null item list does not count as empty, so it goes to the superclass path.
        val isEmptyState = items?.isEmpty() == true
        // The empty-state message appears only in the alternate style with a loaded but empty
        // list. In every other case the base class hides the status view.
        if (isAlternateStyle && isEmptyState) {
            val statusModel = StatusModel().apply {
                type = 2
                icon = statusView.context?.let {
                    DrawableBuilder().apply {
                        resId = R.drawable.na
                    }.build(it)
                }
                title = statusView.context.getString(R.string.eif)
                description = statusView.context.getString(R.string.eie)
                width = DensityUtils.pxToDp(DpConverter.dpToPx(75))
                height = DensityUtils.pxToDp(DpConverter.dpToPx(75))
            }
            statusView.setTopMargin(DpConverter.dpToPx(172))
            statusView.setStatus(statusModel)
            loadingView?.setLoading(false)
            ViewVisibility2.show(statusView)
        } else {
            super.hideStatusView()
        }
    }

    override fun onDestroy() {
        // The superclass is destroyed first, and the state is read afterwards.
        super.onDestroy()
        val state = feedViewModel.getState_2() as FriendsV3FeedListState
        val loadState = state.getListState().loadState
        // Logging happens only when the list's load state is a LoadingState2 at destroy time.
        if (loadState is LoadingState2) {
            StatusLogger.log(
                3,
                FragmentUtils5.resolveEnterFrom(panelContext),
                isAlternateStyle
            )
        }
    }
}
