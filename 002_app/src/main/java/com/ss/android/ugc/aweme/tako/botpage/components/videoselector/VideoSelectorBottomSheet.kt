/*
 * Shows a three-column grid of videos to pick from, hosted inside a parent dialog, with a loading
 * panel and an empty-state view as alternatives to the list. onViewCreated sets up the grid and
 * routes item events through the static callbacks on VideoSelectorItemCell. It then takes one of
 * three paths: it shows the list at once when there is no model, replays SelectorCache state when
 * cacheKey matches, or shows the loading panel and launches VideoSelectorLoader. showItems takes a
 * result set, records hasMore and totalCount, and switches between the empty view and the list.
 * onDestroyView clears the static callbacks and view references so later cells cannot reach this
 * fragment.
 */
package com.ss.android.ugc.aweme.tako.botpage.components.videoselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.BulletinRecyclerView
import app.ui.CaptionLoadingPanel
import app.ui.CoroutineLauncher
import app.ui.GridSpacingDecoration
import app.ui.ListLoadState
import app.ui.SafeAreaCalculator
import app.ui.SelectorCache
import app.ui.SelectorDelayedTask
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.VideoSelectorItem
import app.ui.VideoSelectorLoader
import app.ui.VideoSelectorModel
import app.ui.ViewUtils
import com.bytedance.bpea.transmit.hook.HandlerHook
import online.lihon.tiktok.R

/**
 * 视频选择器底部面板，显示视频列表供选择。
 */
class VideoSelectorBottomSheet : Fragment() {
    /** 数据模型 */
    var selectorModel: VideoSelectorModel? = null

    /** 视频选择回调 */
    var onItemClick: ((VideoSelectorItem) -> Unit)? = null
    /** 预览回调 */
    var onItemPreview: ((VideoSelectorItem) -> Unit)? = null
    /** 缓存 key */
    var cacheKey: String? = null

    /** 列表 */
    var recyclerView: BulletinRecyclerView? = null
    /** 加载状态 */
    var loadingView: CaptionLoadingPanel? = null
    /** 空状态 */
    var emptyView: StatusView? = null

    /** 是否还有更多数据可加载 */
    var hasMore: Boolean = false
    /** 总数据条数 */
    var totalCount: Int = 0
    /** 用户是否滑动过列表 */
    var hasScrolled: Boolean = false
    /** 标题文字资源 ID，由外部传入 */
    var titleTextRes: Int = 2131830903

    /**
     * isShowing lives in the companion, so it is shared process-wide rather than per instance;
     * this class only clears it, in onDestroyView.
     */
    companion object {
        @JvmField
        @Volatile
        var isShowing: Boolean = false
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjEtIiB9Kio4OS40LWsvJiIjJyHELIOSspJzsgZjMlLSo8OyAgLCwnJzdiHyY3LSofLCM2KzEjOw08PDEjJBw7LSA4"
    }

    /**
     * Stops the loading animation before hiding the panel. Both steps are null-checked, so calling
     * this after the views are released does nothing.
     */
    fun hideLoading() {
        loadingView?.stopLoading()
        loadingView?.let {
            ViewUtils.setViewVisibility(it, View.GONE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // If the inflated result is not a View, the cast yields null, the owner binding is skipped
        // and null is returned.
        val view = ViewUtils.inflate(inflater, R.layout.fvz, container, false) as? View
        // 绑定失败时仍返回已创建的视图
        runCatching {
            view?.let { v ->
                v.setViewTreeLifecycleOwner(viewLifecycleOwner)
                v.setViewTreeViewModelStoreOwner(this@VideoSelectorBottomSheet)
                v.setViewTreeSavedStateRegistryOwner(this@VideoSelectorBottomSheet)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroyView() {
        // hideLoading must run before loadingView is nulled, or the animation would not be
        // stopped.
        isShowing = false
        hideLoading()
        // 重置 item cell 的静态回调
        VideoSelectorItemCell.onItemClick = null
        VideoSelectorItemCell.onItemPreview = null
        // The fragment can outlive its view, so the view references are dropped here and re-read
        // in the next onViewCreated.
        recyclerView = null
        loadingView = null
        emptyView = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The sheet's height comes from the safe-area calculation. If the root has no
        // LayoutParams, new ones are built and applied back to the view so the size takes effect.
        val screenHeight = SafeAreaCalculator.calculateSafeArea(requireContext())
        (view.layoutParams ?: FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )).apply {
            width = FrameLayout.LayoutParams.MATCH_PARENT
            height = screenHeight
        }.also { ViewUtils.applyLayoutParams(view, it) }

        // 关闭按钮
        val itemView = view.findViewById<View>(R.id.d3l)
        itemView?.let {
            // Dismisses the parent dialog; if the parent is not a DialogFragment the tap does
            // nothing.
            ViewUtils.bindClickListener(View.OnClickListener { (parentFragment as? DialogFragment)?.dismiss() }, it)
        }

        // 标题文字
        val titleTextView = view.findViewById<android.widget.TextView>(R.id.tv_video_selector_title)
        // titleTextRes is read only here, so it must be set before the view is created.
        titleTextView?.setText(titleTextRes)

        // 列表
        recyclerView = view.findViewById(R.id.rdg)
        // 加载视图
        loadingView = view.findViewById<CaptionLoadingPanel?>(R.id.video_selector_loading)

        emptyView = view.findViewById<StatusView?>(R.id.video_selector_empty)

        // 注册 item cell 的事件回调
        VideoSelectorItemCell.onItemClick = { item -> this.onItemClick?.invoke(item) }
        VideoSelectorItemCell.onItemPreview = { item -> this.onItemPreview?.invoke(item) }

        // RecyclerView 基础配置
        val spacingPx = resources.getDimensionPixelSize(R.dimen.ale)
        recyclerView?.apply {
            // Item and view animations are turned off so that replacing the whole list does not
            // animate.
            itemAnimator = null
            setAnimation(null)
            state.loadState = ListLoadState.BUFFER
            // Three columns per row, spaced by the dimension read into spacingPx.
            layoutManager = GridLayoutManager(context, 3)
            registerCell(VideoSelectorItemCell::class.java)
            overScrollMode = View.OVER_SCROLL_NEVER
            addItemDecoration(GridSpacingDecoration(spacingPx))
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Any vertical movement sets hasScrolled, and nothing here resets it.
                    if (dy != 0) {
                        hasScrolled = true
                    }
                }
            })
        }
        // 没有数据模型时直接展示列表
        val model = selectorModel
        // With no model there is nothing to load, so the list is shown as it is and no loader is
        // started.
        if (model == null) {
            showList()
            return
        }

        // 缓存 key 匹配时直接复用缓存数据
        val key = cacheKey
        // Cached data is used only when cacheKey is non-null, equals SelectorCache.cacheKey and a
        // cached state exists; otherwise the code falls through to a fresh load.
        if (key != null && key == SelectorCache.cacheKey) {
            val cached = SelectorCache.cachedState
            if (cached != null) {
                val fixedItems = cached.items
                val cachedHasMore = cached.hasMore
                showItems(cached.totalCount, fixedItems, cachedHasMore)
                return
            }
        }
        // Sets up the loading state, showing only the panel, before the load starts.
        loadingView?.let { ViewUtils.setViewVisibility(it, View.VISIBLE) }
        loadingView?.startLoading()
        recyclerView?.let { ViewUtils.setRecyclerVisibility(View.GONE, it) }
        emptyView?.let { ViewUtils.setStatusViewVisibility(it, View.GONE) }

        // The loader gets this fragment and the model. It runs on the view lifecycle's scope, so
        // it is cancelled when the view is destroyed.
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope, null, null, VideoSelectorLoader(this@VideoSelectorBottomSheet, model, null), 3)
    }

    /**
     * Records paging info, submits the list, then shows either the empty status view or the list.
     */
    fun showItems(total: Int, list: List<VideoSelectorItem>, more: Boolean) {
        hasMore = more
        totalCount = total
        // 替换列表数据
        recyclerView?.state?.submitList(list, null)

        // 控制空状态视图显示
        if (list.isEmpty()) {
            // For an empty result the list is hidden and the status view is raised in front of its
            // siblings.
            hideLoading()
            recyclerView?.let { ViewUtils.setRecyclerVisibility(View.GONE, it) }
            emptyView?.let {
                val statusModel = StatusModel()
                statusModel.titleRes = 2131839316
                it.setStatus(statusModel)
                ViewUtils.setStatusViewVisibility(it, View.VISIBLE)
                it.bringToFront()
            }
        } else {
            showList()
            // Posting the scroll lets it run after the submitted items are laid out, so the grid
            // starts at the first item. SelectorDelayedTask runs 500 ms later.
            recyclerView?.let { HandlerHook.viewPost(it, Runnable { recyclerView?.scrollToPosition(0) }) }
            recyclerView?.let {
                HandlerHook.viewPostDelay(it, SelectorDelayedTask, 500L)
            }
        }
    }

    /**
     * Hides the loading panel and the empty view, then shows the list and brings it to the front.
     */
    fun showList() {
        hideLoading()
        emptyView?.let { ViewUtils.setStatusViewVisibility(it, View.GONE) }
        recyclerView?.let { ViewUtils.setRecyclerVisibility(View.VISIBLE, it) }
        recyclerView?.bringToFront()
    }
}
