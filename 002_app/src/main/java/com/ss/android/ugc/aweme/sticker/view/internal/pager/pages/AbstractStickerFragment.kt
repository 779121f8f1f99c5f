/*
 * Base fragment for one sticker page in a pager: it owns a RecyclerView grid, an overlay for the
 * loading, empty and error states, and the scroll API the panel calls. initPage must run before
 * the view is created, because the layout manager, cache size, shared pool, decoration and fling
 * ratio read presenter and searchConfig, and several paths dereference pageParams with !! even
 * when there is no presenter. onDataReady runs from onViewCreated only if the page is already
 * visible. setUserVisibleHint calls it whenever viewCreated is set, whether the new hint is true
 * or false. Subclasses must implement onEffectsLoaded. They may override pageTag, the layout
 * manager, the state view and the item decoration.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.pager.pages

import Y.ScrollAction
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.BaseEffectAdapter2
import app.ui.CategoryStickerAdapter
import app.ui.EffectListState
import app.ui.EncodedText
import app.ui.FlingRecyclerView
import app.ui.HookCallBuilder
import app.ui.HookConfig
import app.ui.HookResult
import app.ui.ItemDecorationBase
import app.ui.LargePanelSpacing
import app.ui.LoadState16
import app.ui.MapUtils2
import app.ui.Observable2
import app.ui.PublishSubject
import app.ui.ScrollPositionObservable
import app.ui.ScrollTracker
import app.ui.SearchStickerConfig
import app.ui.SmallPanelSpacing
import app.ui.StateContainerView
import app.ui.StateSwitcher
import app.ui.StickerPageView
import app.ui.StickerPanelPresenter
import app.ui.StickerViewParams
import app.ui.StringBuilderUtils
import app.ui.ViewUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.ss.android.ugc.effectmanager.effect.model.Effect

import online.lihon.tiktok.R

abstract class AbstractStickerFragment<ADAPTER : BaseEffectAdapter2<Effect>> :
    Fragment(),
    StickerPageView {

    /**
     * While this is null, scrollToTop and scrollToEffect do nothing.
     */
    var adapter: CategoryStickerAdapter? = null

    var tabIndex: Int = 0

    var recyclerView: RecyclerView? = null

    var linearLayoutManager: LinearLayoutManager? = null

    var stateView: StateSwitcher<LoadState16>? = null

    // Pool handed in from outside (for re-use)
    var recycledViewPool: RecyclerView.RecycledViewPool? = null

    // config / state holders
    var presenter: StickerPanelPresenter? = null

    var effectListState: EffectListState? = null

    var searchConfig: SearchStickerConfig? = null

    /**
     * userVisible and viewCreated together decide when onDataReady runs; whichever is set second
     * triggers the call.
     */
    var userVisible = false

    var viewCreated = false

    /**
     * Each read of scrollPositions wraps this same subject in a new ScrollPositionObservable.
     */
    @JvmField
    val scrollPositionEvents: PublishSubject<Int> = PublishSubject()

    val stickerSource: EffectListState?
        get() = effectListState

    val pageParams: SearchStickerConfig?
        get() = searchConfig

    /**
     * Throws IllegalArgumentException when initPage has not supplied a presenter, so callers test
     * hasConfig first wherever the presenter may be missing.
     */
    val config: StickerPanelPresenter
        get() {
            presenter?.let { return it } ?: run {
                "Required value was null.".toString()
                throw IllegalArgumentException("Required value was null.")
            }
        }

    open val pageTag: String
        get() = "abstract"

    /**
     * Throws a NullPointerException if initPage has not run.
     */
    val pageInfo: StickerViewParams
        get() = pageParams!!.viewParams

    val hasConfig: Boolean
        get() = presenter != null

    open fun onDataReady() {}

    abstract fun onEffectsLoaded()

    final override val fragment: Any
        get() = this

    val currentRecyclerView: RecyclerView?
        get() = recyclerView

    // ---------------------------
    // view creation / lifecycle
    // ---------------------------

    open fun createLayoutManager(rootView: View): LinearLayoutManager {
        // Without a presenter the grid uses 4 columns. initPage sets presenter from
        // params.presenter, so a presenter set there comes with searchConfig set as well.
        val columns = if (!hasConfig) 4 else pageParams!!.panel.spanCount
        return GridLayoutManager(columns, 1, rootView.context, false)
    }

    open fun createStateView(rootView: View): StateSwitcher<LoadState16> {
        // Each state maps to a factory that inflates its layout into the given parent; the cast
        // fails if the parent is not a ViewGroup.
        val stateMap = MapUtils2.mapOf(
            LoadState16.LOADING to { parent: View ->
                ViewUtils.inflate(
                    ViewUtils.layoutInflater(parent.context),
                    R.layout.d08,
                    parent as ViewGroup,
                    false,
                )
            },
            LoadState16.EMPTY to { parent: View ->
                ViewUtils.inflate(
                    ViewUtils.layoutInflater(parent.context),
                    R.layout.d09,
                    parent as ViewGroup,
                    false,
                )
            },
            LoadState16.ERROR to { parent: View ->
                ViewUtils.inflate(
                    ViewUtils.layoutInflater(parent.context),
                    R.layout.d0_,
                    parent as ViewGroup,
                    false,
                )
            },
        )

        // The container starts in NONE, so no state layout is shown until the state is switched.
        val container = StateContainerView(
            rootView.context,
            stateMap,
            LoadState16.NONE,
        )

        // -1 is MATCH_PARENT and 17 is Gravity.CENTER, so the overlay covers the page with its
        // content centred.
        val params = FrameLayout.LayoutParams(-1, -1).also { it.gravity = 17 }
        ViewUtils.setFrameLayoutParams(container, params)

        // view is the fragment's view (should be non-null)
        (view as ViewGroup).addView(container)
        return container
    }

    /**
     * Stores everything the view setup reads later; all of it must be set before onCreateView
     * runs.
     */
    fun initPage(
        index: Int,
        params: SearchStickerConfig,
        stickerConfig: EffectListState,
        pool: RecyclerView.RecycledViewPool?,
    ) {
        tabIndex = index
        presenter = params.presenter
        searchConfig = params
        effectListState = stickerConfig
        recycledViewPool = pool
    }

    // ---------------------------
    // scrolling API
    // ---------------------------

    final override fun scrollToTop(smooth: Boolean) {
        // If adapter is set but the view was never created, the !! below throws.
        if (adapter == null) return
        if (smooth) {
            currentRecyclerView!!.smoothScrollToPosition(0)
        } else {
            currentRecyclerView!!.scrollToPosition(0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = ViewUtils.inflate(
            inflater,
            R.layout.d18,
            container,
            false,
        ) as? View

        // runCatching swallows any failure of the owner wiring, and the root is returned either
        // way.
        kotlin.runCatching {
            root?.let {
                // These view-tree owners let code running inside the page's views find the
                // fragment's view lifecycle, ViewModel store and saved-state registry.
                it.setViewTreeLifecycleOwner(viewLifecycleOwner)
                it.setViewTreeViewModelStoreOwner(this)
                it.setTag(
                    R.id.view_tree_saved_state_registry_owner,
                    this,
                )
                val hostActivity = activity
                // The safe cast passes null when the activity is not an ActivityHost.
                ActivityHostBinder.attach(hostActivity as? ActivityHost)
            }
        }
        return root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
        // Without a presenter the listeners are left in place; with one, recyclerView must have
        // been set or the !! throws.
        if (!hasConfig) return
        currentRecyclerView!!.clearOnScrollListeners()
        currentRecyclerView!!.clearOnChildAttachStateChangeListeners()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The layout manager is created before the RecyclerView is found and is attached to it
        // below through the layoutManager getter.
        linearLayoutManager = createLayoutManager(view)

        val rv = view.findViewById<RecyclerView>(R.id.xa_)

        // cache size computed by config
        val cacheSize = if (hasConfig && config.settings().cacheBySpanCount) {
            if (!hasConfig) {
                4
            } else {
                pageParams!!.panel.spanCount
            }
        } else {
            if (!hasConfig) {
                5
            } else {
                pageParams!!.panel.cacheSize
            }
        }

        // With a presenter and cacheBySpanCount set, the cache equals spanCount (for example 4).
        // With a presenter and no such flag it is panel.cacheSize, and without a presenter it is
        // 5.
        rv.setItemViewCacheSize(cacheSize)

        // pageParams!! throws here if initPage was skipped, even without a presenter; the shared
        // pool is used unless the panel disables it, and it may be null.
        if (!pageParams!!.panel.disableSharedPool) {
            rv.setRecycledViewPool(recycledViewPool)
        }

        rv.setHasFixedSize(true)

        if (searchConfig != null) {
            pageParams
        }

        // set layout manager
        rv.setLayoutManager(layoutManager)

        rv.addOnScrollListener(
            ScrollAction(this, 3),
        )

        // The check keeps repeated setup of the same RecyclerView from stacking decorations; the
        // fading edge length of 20 is in pixels.
        if (rv.itemDecorationCount == 0) {
            rv.setVerticalFadingEdgeEnabled(true)
            rv.setFadingEdgeLength(20)
            val decor = createItemDecoration()
            rv.addItemDecoration(decor)
        }

        // The tracker's name is "tool_sticker_scroll_" plus pageTag, for example
        // tool_sticker_scroll_favorite on a FavoriteFragment.
        val success = StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("tool_sticker_scroll_").append(pageTag),
        )
        rv.addOnScrollListener(ScrollTracker(success))
        // recyclerView is assigned only after setup, and the fling block below reads it back
        // through currentRecyclerView.
        recyclerView = rv

        (currentRecyclerView as? FlingRecyclerView)?.let {
            // The fling ratio is 1.0 without a presenter and panel.flingYRatio otherwise; it
            // applies only to a FlingRecyclerView.
            it.setFlingYRatio(
                if (!hasConfig) {
                    1.0f
                } else {
                    pageParams!!.panel.flingYRatio
                },
            )
        }

        // createStateView adds its container to the fragment's root view, which is already set
        // during onViewCreated; the root must be a ViewGroup.
        stateView = createStateView(view)
        viewCreated = true
        if (userVisible) {
            onDataReady()
        }
    }

    final override val scrollPositions: Observable2<Int>
        get() = ScrollPositionObservable(scrollPositionEvents)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        var visible = isVisibleToUser
        // The hook runs first. If it reports intercepted, the rest is skipped, so neither the base
        // hint nor userVisible changes; otherwise it may replace the boolean argument.
        val result: HookResult = HookCallBuilder().intercept(
            10502,
            "com/ss/android/ugc/aweme/sticker/view/internal/pager/pages/AbstractStickerFragment",
            "setUserVisibleHint",
            this,
            arrayOf<Any?>(visible),
            "void",
            HookConfig(
                false,
                "(Z)V",
                EncodedText(
                    "dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8apzF2SAT8Yr+kSnfiy0XURUWbVwvh/Rt/+/rzMAe78H+V0SmEFtu3VxeHdIVF8J3rqmbEYer4wbtApXYUVoY5WJjHQBrp7nubgpZ4YA2WQ==",
                    null,
                ),
            ),
        )
        if (result.intercepted) return
        val args = result.args
        if (args != null) {
            val arg = args[0]
            if (arg != null) {
                visible = arg as Boolean
            }
        }
        super.setUserVisibleHint(visible)
        userVisible = visible
        // if behavior wants to reuse views when hidden
        if (pageParams!!.panel.recycleChildrenOnDetach && linearLayoutManager != null) {
            layoutManager!!.mRecycleChildrenOnDetach = !visible
        }
        if (viewCreated) {
            onDataReady()
        }
    }

    open fun createItemDecoration(): ItemDecorationBase {
        return when {
            // Exactly 4 columns gives LargePanelSpacing; any other count, or missing params, gives
            // SmallPanelSpacing.
            pageParams?.panel?.spanCount == 4 -> LargePanelSpacing(0)
            else -> SmallPanelSpacing(0)
        }
    }

    final override fun scrollToEffect(effect: Effect) {
        // The position is -1 when there is no adapter or positionOf returns -1, and only a
        // non-negative position scrolls.
        val s = adapter?.positionOf(effect) ?: -1
        if (s >= 0) {
            currentRecyclerView!!.smoothScrollToPosition(s)
        }
    }

    val layoutManager: LinearLayoutManager?
        get() = linearLayoutManager
}
