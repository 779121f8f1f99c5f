/*
 * Shows the recently used music tab. On first show, a lazily inflated layout's recycler view is
 * bound to a MusicListAdapter, and a load-more helper is registered for TAB_RECENT. Each show
 * reports to stats and loads the recent list through RecentMusicHolder on the IO scheduler.
 * Failures go to RecentMusicResultConsumer, which may call loadRecentMusicList again with a higher
 * retry count.
 */
package app.ui

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.views.WrapLinearLayoutManager

/**
 * 最近使用的音乐标签视图类
 */
class RecentMusicTabView(activity: BaseActivity) : BaseMusicTabView() {

    val context: Context = activity
    val loadMoreHelper = LoadMoreHelper()
    /**
     * Used by scrollToTop and show, so it must be assigned before either runs.
     */
    lateinit var recyclerView: MusicRecyclerView
    var containerView: FrameLayout? = null
    var emptyView: CreatorItem? = null
    var loadingLayout: LinearLayout? = null
    lateinit var tipsView: TuxTextView
    @JvmField
    var adapter: MusicListAdapter? = null
    val rootView = LazyFactory.create {
        View.inflate(context, R.layout.recent_music_tab, null)
    }
    val recentMusicHolder = LazyFactory.create {
        RecentMusicHolder()
    }
    val serviceContainerLazy = LazyFactory.create {
        MusicServiceContainer.obtain(context)
    }

    override fun getAdapter() = adapter

    override fun scrollToTop() {
        // Reads the lazy root view first, so it is created before recyclerView is used.
        rootView.value
        recyclerView.scrollToPosition(0)
    }

    override fun show(isAutomatic: Boolean) {
        // Nothing is shown while the feature flag and the panel config are both enabled;
        // loadRecentMusicList has the same guard.
        if (ExperimentManager.featureEnabled.value && panel().config.isEnabled()) return
        // The adapter, layout manager, load-more helper and registry entry are set up only on the
        // first show.
        if (adapter == null) {
            adapter = MusicListAdapter(
                container(),
                RecentMusicItemListener(this),
                serviceContainerLazy.value.serviceInfo(),
                panel().listState,
                { },
            )
            val layoutManager = WrapLinearLayoutManager(panel().context, RecyclerView.VERTICAL)
            recyclerView.setLayoutManager(layoutManager)
            recyclerView.setAdapter(adapter)
            loadMoreHelper.attach(recyclerView, requireNotNull(adapter), { }, false)
            // Registers the helper under TAB_RECENT when the container has a registry; without
            // one, the step is skipped.
            container().findComponent(null, MusicLoadMoreRegistry::class.java)?.let { registry ->
                registry.helpers.put(MusicTab.TAB_RECENT, loadMoreHelper)
            }
            MainThreadExecutor.post { }
        }
        // Each show clears the pending flag, reports the show and reloads with retry count 0.
        panel().listState.pending = false
        panel().statsReporter.reportShow(MusicTab.TAB_RECENT.getStringValue(), isAutomatic, enterFrom())
        loadRecentMusicList(0)
        val onThisDayData = editModel?.creativeModel?.onThisDayData
        // The selection source is marked only on the on-this-day preview page.
        if (onThisDayData != null && onThisDayData.isInOnThisDayPreviewPage) {
            onThisDayData.setMusicSelectedFromV2("on_this_day_page_recent")
        }
    }

    fun loadRecentMusicList(retryCount: Int) {
        if (ExperimentManager.featureEnabled.value && panel().config.isEnabled()) return
        // Without a holder nothing loads. The loading view is shown only when the holder reports
        // that it is loading.
        recentMusicHolder.value?.let { holder ->
            if (holder.isLoading()) {
                setEmptyVisible(false)
                setLoadingVisible(true)
            }
            // Success needs no handling here. Errors go to a consumer that carries retryCount for
            // the retry decision.
            val hasNext = holder.fetch()
                .subscribeOn(IoScheduler.io())
                .subscribe({

                }, RecentMusicResultConsumer<Any?>(retryCount, this))
            // The subscription is added to the owner's composite disposable, so it is disposed
            // with the others.
            disposableOwner().compositeDisposable().add(hasNext)
            return
        }
    }

    override fun getView(): View = rootView.value

    fun setLoadingVisible(visible: Boolean) {
        // Loading is shown as VISIBLE and hidden as GONE; a null loading layout is skipped.
        if (visible) {
            loadingLayout?.let { ViewUtils.setVisibility(View.VISIBLE, it) }
        } else {
            loadingLayout?.let { ViewUtils.setVisibility(View.GONE, it) }
        }
    }

    fun setEmptyVisible(visible: Boolean) {
        // Hiding only hides the empty view.
        if (!visible) {
            emptyView?.let { ViewUtils.applyVisibility(it, View.GONE) }
            return
        }
        // Showing empties the adapter list, notifies the adapter and hides loading, then shows the
        // empty view and calls its onShow.
        adapter?.data?.let { list ->
            list.clear()
        }
        adapter?.notifyDataSetChanged()
        setLoadingVisible(false)
        emptyView?.let {
            ViewUtils.applyVisibility(it, View.VISIBLE)
            it.onShow()
        }
    }
}
