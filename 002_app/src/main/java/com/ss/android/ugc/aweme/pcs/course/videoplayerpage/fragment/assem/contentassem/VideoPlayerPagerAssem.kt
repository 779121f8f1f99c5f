/*
 * Hosts the vertical ViewPager2 that pages through course videos and offers it to other slots as
 * VideoPlayerPagerAbility. onViewCreated builds a VideoPagerAdapter whose bind and recycle
 * callbacks keep holders, a map from adapter position to bound holder. It also installs touch and
 * page-change callbacks. currentPage and pendingIndex index that map to give the current and
 * selected holders. Pause and resume add elapsed milliseconds to the current holder's time. A
 * scroll callback is registered on a load-more ability resolved lazily from the fragment scope and
 * removed again on destroy.
 */
package com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.contentassem

import app.ui.AbilityBinder
import app.ui.AbilityHost
import app.ui.AbilityScope
import app.ui.AssemSources
import app.ui.AssemVMFactory
import app.ui.DslBuilderHolder
import app.ui.NoopComponentMarker
import app.ui.PageChangeCallback
import app.ui.PagerCallbackHelper
import app.ui.PagerItemListener
import app.ui.ScopeChecker
import app.ui.ScopeProvider
import app.ui.SourceFinder
import app.ui.SubscribeConfigs
import app.ui.SubscribeHelper
import app.ui.VideoItemListener
import app.ui.VideoPageEvent
import app.ui.VideoPageListener
import app.ui.VideoPagerAdapter
import app.ui.VideoPagerHelper
import app.ui.VideoPlayerHolder
import app.ui.VideoSource
import app.ui.VideoSourceEvent
import app.ui.VideoTouchListener
import app.ui.ViewUtils
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.ability.VideoPlayerLoadMoreAbility
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.assem.ability.VideoPlayerPagerAbility
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.model.VideoPlayerFragmentScope
import com.ss.android.ugc.aweme.pcs.course.videoplayerpage.fragment.viewmodel.PcsCourseVideoPlayerVM

import online.lihon.tiktok.R

class VideoPlayerPagerAssem : UIContentAssem(), VideoPlayerPagerAbility, AbilityBinder,
    ScopeProvider {
    /**
     * Cached by findSource after the first non-null lookup; a null result is looked up again on
     * the next call.
     */
    var source: VideoSource? = null
    // 视频播放View的容器
    private var pager: ViewPager2? = null
    // 视频项 Adapter
    var pagerAdapter: VideoPagerAdapter? = null
    private var helper: VideoPagerHelper? = null
    /**
     * Volatile so the unlocked fast path in resolveLoadMoreAbility sees a value written inside the
     * synchronized block.
     */
    @Volatile
    var loadMoreAbility: VideoPlayerLoadMoreAbility? = null
    /**
     * Host and scope are cached by resolveLoadMoreAbility so later lookups skip the search.
     */
    private var abilityHost: AbilityHost? = null
    private var abilityScope: AbilityScope? = null
    private val self = this
    private val vmLazy = AssemVMFactory.create(
        this,
        AssemVMFactory.createOwner(this, PcsCourseVideoPlayerVM::class),
        NoopComponentMarker,
        DslBuilderHolder.DEFAULT,
        { PcsCourseVideoPlayerVM::class.java.name },
        { this },
        null,
        true
    )
    /**
     * Keyed by adapter position: a bind overwrites the entry for its position, and a recycle
     * removes the entry holding that holder.
     */
    val holders: MutableMap<Int, VideoPlayerHolder> = LinkedHashMap()
    val pageListeners: MutableList<VideoPageListener> = ArrayList()
    val itemListeners: MutableList<PagerItemListener> = ArrayList()
    // 加载更多回调
    val scrollCallback = PagerCallbackHelper(this)
    var isFirstLoad = true
    var isFirstSelect = true
    /**
     * -1 means nothing is selected, and selectedHolder then returns null.
     */
    var pendingIndex = -1
    /**
     * -1 until a page is set, and findCurrentHolder returns null while it stays -1.
     */
    var currentPage = -1

    override val parentScopes: List<Class<*>>
        get() {
            return mutableListOf(VideoPlayerFragmentScope::class.java)
        }

    override fun checkParentScope() {
        ScopeChecker.checkScope(this, arrayOf<Class<*>>(VideoPlayerFragmentScope::class.java))
    }

    /**
     * Looks up the source registered under "source_default_key" in this assem's owner.
     */
    fun findSource(): VideoSource? {
        if (source == null) {
            source = SourceFinder.find(
                AssemSources.ownerOf(this),
                "source_default_key",
                VideoSource::class.java,
                null
            )?.source as VideoSource?
        }
        return source
    }

    val vm: PcsCourseVideoPlayerVM
        get() = vmLazy.value as PcsCourseVideoPlayerVM

    // 更新当前及前后两个Holder的模式
    fun setIsFading(fading: Boolean) {
        // Only holders currently bound at these three positions change; a missing neighbour, such
        // as position -1 when currentPage is 0, is skipped by the null-safe calls.
        holders[currentPage]?.playerView?.setIsFadingMode(fading)
        holders[currentPage - 1]?.playerView?.setIsFadingMode(fading)
        holders[currentPage + 1]?.playerView?.setIsFadingMode(fading)
    }

    override fun setUserInputEnabled(enabled: Boolean) {
        // Does nothing while the pager view cannot be found.
        getPagerView()?.isUserInputEnabled = enabled
    }

    override val currentHolder: VideoPlayerHolder?
        get() = findCurrentHolder()

    override fun removeListener(listener: VideoPageListener) {
        pageListeners.remove(listener)
    }

    override val selectedHolder: VideoPlayerHolder?
        get() {
            val index = pendingIndex
            // Null both when nothing is selected and when the selected position has no bound
            // holder.
            return if (index != -1) holders[index] else null
        }

    override val currentIndex: Int
        get() = currentPage

    override val itemCount: Int
        get() {
            // 0 before onViewCreated has created the adapter.
            return pagerAdapter?.itemCount ?: 0
        }

    override var layoutParams: ViewGroup.LayoutParams?
        get() {
            return getPagerView()?.layoutParams
        }
        set(value) {
            // Assigning layout params is ignored while the pager view is missing.
            val viewPager = getPagerView()
            if (viewPager != null) {
                ViewUtils.applyLayoutParams(viewPager, value)
            }
        }

    /**
     * Mirrors bindHost, removing this assem as the pager ability of the fragment scope found from
     * host.
     */
    override fun unbindHost(host: AbilityHost) {
        ScopeChecker.requireScope(host, arrayOf<Class<*>>(VideoPlayerFragmentScope::class.java))
            .unbindAbility(self, VideoPlayerPagerAbility::class.java)
    }

    override fun removeItemListener(listener: VideoItemListener) {
        itemListeners.remove(listener)
    }

    override fun addListener(listener: VideoPageListener) {
        pageListeners.add(listener)
    }

    /**
     * The scroll callback is removed first, using the same instance added in onViewCreated. Only
     * the current holder is released here.
     */
    override fun onDestroy() {
        resolveLoadMoreAbility()?.removeCallback(scrollCallback)
        findCurrentHolder()?.release()
        super.onDestroy()
    }

    override fun onPause() {
        val holder = findCurrentHolder()
        // Example: with startTime 1000 and a pause at 4000, time grows by 3000. Resetting
        // startTime to -1 keeps a second pause from counting the span twice.
        if (holder != null && holder.playerView.viewState.flow.value.flag && holder.startTime != -1L) {
            holder.time += System.currentTimeMillis() - holder.startTime
            holder.startTime = -1L
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val holder = findCurrentHolder()
        // Restarts timing only when the flag is false and timing is not already running, as marked
        // by the -1 sentinel.
        if (holder != null && !holder.playerView.viewState.flow.value.flag && holder.startTime == -1L) {
            holder.startTime = System.currentTimeMillis()
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)

        val onBind: (VideoPlayerHolder, Int) -> Unit = { holder, position ->
            holders[position] = holder
        }
        val onRecycled: (VideoPlayerHolder) -> Unit = { holder ->
            holders.values.remove(holder)
        }
        val onDetached: (VideoPlayerHolder) -> Unit = { }
        pagerAdapter = VideoPagerAdapter(onRecycled, onDetached, onBind)

        val viewPager = getPagerView()
        if (viewPager != null) {
            viewPager.adapter = pagerAdapter
            viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
            // Keeps one page on each side laid out besides the visible one.
            viewPager.offscreenPageLimit = 1
            // ViewPager2's first child is its internal RecyclerView; clipping is turned off on it
            // so pages can draw outside its padding and bounds.
            val recyclerView = viewPager.getChildAt(0) as RecyclerView
            recyclerView.clipToPadding = false
            recyclerView.clipChildren = false
            recyclerView.addOnItemTouchListener(VideoTouchListener(recyclerView, this, viewPager))
            viewPager.LJFF(PageChangeCallback(this))
        }

        // Paired with removeCallback in onDestroy.
        resolveLoadMoreAbility()?.addCallback(scrollCallback)

        SubscribeHelper.subscribe(this, vm, VideoSourceEvent, SubscribeConfigs.create()) { }
        SubscribeHelper.subscribe(this, vm, VideoPageEvent) { }
    }

    override fun bindHost(host: AbilityHost) {
        ScopeChecker.requireScope(host, arrayOf<Class<*>>(VideoPlayerFragmentScope::class.java))
            .bindAbility(self, VideoPlayerPagerAbility::class.java)
    }

    fun findCurrentHolder(): VideoPlayerHolder? {
        val index = currentPage
        return if (index != -1) holders[index] else null
    }

    /**
     * Double-checked lookup: the volatile read avoids the lock once an ability is cached. The
     * second check inside the lock stops two threads from resolving it twice. A null ability is
     * not remembered, so later calls lock and search again, reusing any cached host and scope.
     */
    fun resolveLoadMoreAbility(): VideoPlayerLoadMoreAbility? {
        loadMoreAbility?.let { return it }
        synchronized(this) {
            loadMoreAbility?.let { return it }
            var scope = abilityScope
            if (scope == null) {
                var host = abilityHost
                if (host == null) {
                    host = ScopeChecker.findHost(this)
                    abilityHost = host
                }
                scope = ScopeChecker.findScope(host, arrayOf<Class<*>>(VideoPlayerFragmentScope::class.java))
                abilityScope = scope
            }
            val ability = scope?.getAbility(VideoPlayerLoadMoreAbility::class.java) as VideoPlayerLoadMoreAbility?
            loadMoreAbility = ability
            return ability
        }
    }

    override fun addItemListener(listener: VideoItemListener) {
        itemListeners.add(listener)
    }

    /**
     * The view is found once under R.id.video_play_view_pager and cached. A null result is
     * searched again on the next call.
     */
    fun getPagerView(): ViewPager2? {
        var view = pager
        if (view == null) {
            view = LJJIZ()?.findViewById<ViewPager2>(R.id.video_play_view_pager)
            pager = view
        }
        return view
    }
}
