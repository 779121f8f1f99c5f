/*
 * Drives a relation search screen: text from a ClearableInput flows through a text-change stream
 * into RelationSearchVM.searchByKeyword. The view model's result, search-active and relation-state
 * props flow back to toggle a status view, the result list and two containers. When the relation
 * data uses the new search and the instant-search experiment is on, every change is searched and
 * adapters are attached directly. Otherwise text is filtered and debounced, and the list uses
 * registered cells with a chunk layout cached on the view model. Stream subscriptions and the
 * layout listener are released in onDestroy.
 */
package com.ss.android.ugc.profile.business.ur.following.ui.assem

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.ActivityFinder
import app.ui.AliasAbTest
import app.ui.AssemVMFactory
import app.ui.ChunkLayout
import app.ui.ClearableInput
import app.ui.DefaultViewModelFactory
import app.ui.DisposableBag
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.ErrorResult
import app.ui.InstantSearchExperiment
import app.ui.IoScheduler
import app.ui.KeyboardUtils
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.ListConfig
import app.ui.ListenerRegistry
import app.ui.LoadState
import app.ui.LoadingState
import app.ui.PowerListView
import app.ui.RelationEnterFrom
import app.ui.RelationSearchChunkLayout
import app.ui.RelationSearchDefaultState
import app.ui.RelationStateProp
import app.ui.RelationSyncCenter
import app.ui.ResumeTimer
import app.ui.SearchActiveProp
import app.ui.SearchAdapter
import app.ui.SearchBackPressCallback
import app.ui.SearchBarHeight
import app.ui.SearchCallback
import app.ui.SearchLayoutListener
import app.ui.SearchResultProp
import app.ui.SearchStateBox
import app.ui.SearchTextFilter
import app.ui.SearchTextWatcher
import app.ui.StatusFactory
import app.ui.StatusModel
import app.ui.StatusView
import app.ui.SubscribeHelper
import app.ui.SuccessResult
import app.ui.TextChangeStream
import app.ui.VMScopeHolder
import app.ui.ViewUtils
import com.bytedance.assem.arch.view.UIContentAssem
import com.ss.android.ugc.profile.business.ur.following.vm.RelationSearchVM
import java.util.concurrent.TimeUnit
import online.lihon.tiktok.R

class RelationSearchAssem : UIContentAssem() {

    private var searchAdapter: SearchAdapter? = null
    private var searchContainer: FrameLayout? = null
    private var emptyContainer: FrameLayout? = null
    private var searchBar: ClearableInput? = null
    private var resultList: PowerListView? = null
    private var statusView: StatusView? = null
    private var searchLayoutListener: SearchLayoutListener? = null
    private var keyboardVisible = false
    private var lastScrollPosition: Int? = null
    /**
     * The last value passed to setSearchActive; null until the first call.
     */
    private var searchActive: Boolean? = null

    // A negative mode makes the search adapter go through a lazy holder instead of a cached field.
    private val lazyMode = LazyInitConfig.mode
    private val searchStateHolder = SearchStateBox()

    private val searchAdapterLazy: LazyValue<SearchAdapter>? =
        if (lazyMode < 0) LazyFactory.create { SearchAdapter() } else null
    /**
     * The tips status shown for errors and true-valued results, created once on first use.
     */
    private val statusModelLazy: LazyValue<StatusModel> = LazyFactory.create {
        StatusFactory.createTipsStatus(ActivityFinder.find(this))
    }
    private var shouldRefresh = true
    val searchVM: RelationSearchVM by AssemVMFactory.create(
        this,
        AssemVMFactory.storeOwnerOf(this, RelationSearchVM::class),
        DefaultViewModelFactory,
        VMScopeHolder.DEFAULT,
        { RelationSearchVM::class.java.name },
        RelationSearchDefaultState,
        null,
        true
    )
    /**
     * Collects the text-stream subscriptions made in onViewCreated so that onDestroy can dispose
     * them all together.
     */
    private val disposables = DisposableBag()
    /**
     * Field initializers run in declaration order and searchActive is still null here, so the
     * callback is created with false; later changes reach it through onSearchActiveChanged.
     */
    private val backPressCallback = SearchBackPressCallback(this, searchActive == true)

    /**
     * Mirrors the registration in onViewCreated: it removes the listener from the search
     * container's observer and reports the removal to ListenerRegistry, and skips both steps if
     * the listener or the container was never set.
     */
    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
        val listener = searchLayoutListener
        if (listener != null) {
            val container: View? = searchContainer
            if (container != null) {
                val observer = container.viewTreeObserver
                if (observer != null) {
                    observer.removeOnGlobalLayoutListener(listener)
                    ListenerRegistry.onRemoved(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
            }
        }
    }

    /**
     * Resets the shared ResumeTimer counters to zero on every resume.
     */
    override fun onResume() {
        super.onResume()
        ResumeTimer.startTime = 0L
        ResumeTimer.searchCount = 0
        ResumeTimer.clickCount = 0
    }

    /**
     * A null value is only recorded. For true, the empty container is shown and the search
     * container is hidden. For false the containers swap, the keyboard and cursor are hidden
     * unless instant search is on, the input text is cleared, and the view model keyword is reset.
     * Visibility is only written when it differs from the target.
     */
    fun setSearchActive(active: Boolean?) {
        searchActive = active
        if (active != null) {
            emptyContainer?.run {
                if ((visibility == View.VISIBLE) != active) {
                    ViewUtils.setViewVisibility(if (active) View.VISIBLE else View.GONE, this)
                }
            }
            searchContainer?.run {
                val hide = active.not()
                if ((visibility == View.VISIBLE) != hide) {
                    ViewUtils.setViewVisibility(if (hide) View.VISIBLE else View.GONE, this)
                }
            }
            if (active.not()) {
                if (InstantSearchExperiment.isEnabled().not()) {
                    KeyboardUtils.hideKeyboard(
                        ActivityFinder.find(this),
                        searchBar?.editTextView
                    )
                    searchBar?.editTextView?.isCursorVisible = false
                }
                searchBar?.editTextView?.let {
                    EditTextUtils.getText(
                        it,
                        EncodedText(
                            "dzBzEhEpEcvSUUUuTBbKc9NnF2grc2E6au/mYYrd1TyhAn5voztDmOIvzegUTreHXGGb6uioYevFDEIkKg/mUm2Q4eUHT8RMfDyTWMUxEJyp4rlfzDAhGi9Oazt/K3EQl1bi7kGITMx1",
                            null
                        )
                    )?.clear()
                }
                searchVM.keyword = ""
            }
            // The back-press callback is told of every non-null change, after the views have been
            // updated.
            backPressCallback.onSearchActiveChanged(active)
        }
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        searchContainer = view.findViewById(R.id.j0_)
        emptyContainer = view.findViewById(R.id.vhr)
        searchBar = view.findViewById<ClearableInput>(R.id.v_y)?.also {
            it.setSearchBarHeight(SearchBarHeight.HIGH)
            it.setShowSeparator(false)
            // Instant path: every text change starts a search, with no filter and no debounce.
            if (searchVM.relationData.usesNewSearch && InstantSearchExperiment.isEnabled()) {
                TextChangeStream
                    .textChanges(it.editTextView)
                    .subscribeOn(IoScheduler.io())
                    .subscribe { text ->
                        searchVM.searchByKeyword(text?.toString().orEmpty())
                    }
                    .let { disposable -> disposables.add(disposable) }
            } else {
                // Default path: only text that passes SearchTextFilter is searched, and only after
                // 500 ms with no further change.
                TextChangeStream
                    .textChanges(it.editTextView)
                    .filter(SearchTextFilter)
                    .debounce(500L, TimeUnit.MILLISECONDS)
                    .subscribeOn(IoScheduler.io())
                    .subscribe { text ->
                        searchVM.searchByKeyword(text?.toString().orEmpty())
                    }
                    .let { disposable -> disposables.add(disposable) }
            }
            it.editTextView.addTextChangedListener(SearchTextWatcher(this, 0))
            // Returning false leaves the touch unconsumed, so the EditText still handles it;
            // touching also shows the cursor and makes search active.
            it.editTextView.setOnTouchListener { _, _ ->
                it.editTextView.isCursorVisible = true
                setSearchActive(true)
                false
            }
            it.setOnClickClearListener {
                keyboardVisible = true
            }
            // Kept in a field so that onDestroy can remove it from the same container's observer.
            searchLayoutListener = SearchLayoutListener(it, this).also { listener ->
                searchContainer?.viewTreeObserver?.let { observer ->
                    observer.addOnGlobalLayoutListener(listener)
                    ListenerRegistry.onAdded(observer, listener, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
            }
        }
        resultList = view.findViewById<PowerListView>(R.id.vhe).also { pv ->
            if (searchVM.relationData.usesNewSearch && InstantSearchExperiment.isEnabled()) {
                pv?.attachAdapter(searchStateHolder)
                pv?.attachAdapter(getSearchAdapter())
            } else {
                pv?.run {
                    // The following entry registers a different cell type from all other entry
                    // points.
                    if (searchVM.enterFrom == RelationEnterFrom.FOLLOWING.mobString) {
                        registerCell(SelfFollowRelationSearchCell::class.java)
                    } else {
                        registerCell(RelationSearchCell::class.java)
                    }
                    val vm = searchVM
                    val chunkLayout: ChunkLayout
                    // The chunk layout is stored on the view model and built once with refresh
                    // disabled, so later views reuse the same instance.
                    if (vm.lazyMode < 0) {
                        chunkLayout = vm.chunkLayoutLazy.value as ChunkLayout
                    } else {
                        var cached = vm.chunkLayout
                        if (cached == null) {
                            val config = ListConfig()
                            config.refreshEnabled = false
                            val created = RelationSearchChunkLayout(vm, config)
                            cached = created
                            vm.chunkLayout = created
                        }
                        chunkLayout = cached
                    }
                    setChunkLayout(chunkLayout)
                    setSearchCallback(SearchCallback(this@RelationSearchAssem))
                }
            }
        }
        // Any vertical movement, up or down, hides the keyboard; horizontal scrolling alone does
        // not.
        resultList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (Math.abs(dy) > 0) {
                    KeyboardUtils.hideKeyboard(
                        ActivityFinder.find(this@RelationSearchAssem),
                        searchBar?.editTextView
                    )
                }
            }
        })
        statusView = view.findViewById(R.id.vi_)
        // Maps the async states of the search result to LoadState values; the success value is
        // wrapped in SuccessResult, and onSearchStateChanged treats true as a case for the tips
        // status.
        searchVM.asyncSubscribe(
            SearchResultProp,
            onError = { error -> onSearchStateChanged(ErrorResult(error)) },
            onLoading = { onSearchStateChanged(LoadingState()) },
            onSuccess = { isEmpty -> onSearchStateChanged(SuccessResult(isEmpty)) }
        )
        // Relation-state changes redraw the whole list, but only in instant mode.
        if (InstantSearchExperiment.isEnabled()) {
            SubscribeHelper.selectSubscribe(this, searchVM, RelationStateProp, null, { _: Any? ->
                resultList?.adapter?.notifyDataSetChanged()
            }, 6)
        }
        SubscribeHelper.selectSubscribe(this, searchVM, SearchActiveProp, null, { active: Boolean? ->
            setSearchActive(active)
        }, 6)
        // With the alias test on, relation changes from the sync center also redraw the list; they
        // are observed with this assem as the owner.
        if (AliasAbTest.isEnabled()) {
            RelationSyncCenter.instance.getService().getRelationChanges().observe(this) { _ ->
                resultList?.adapter?.notifyDataSetChanged()
            }
        }
        // Registered with this assem as the lifecycle owner; nothing is added if no activity is
        // found.
        ActivityFinder.find(this)
            ?.onBackPressedDispatcher
            ?.addCallback(this, backPressCallback)
    }

    /**
     * Loading clears and shows the status view, and also hides the list unless instant search is
     * on. An error, or any result whose value is true, shows the tips status, hides the list and
     * scrolls it to the top. That branch is checked before the success branch, so
     * SuccessResult(true) lands there. SuccessResult(false), or one with a null value, shows the
     * list and hides the status view.
     */
    fun onSearchStateChanged(loadState: LoadState<Boolean>) {
        when {
            loadState is LoadingState -> {
                statusView?.run {
                    clearStatus()
                    ViewUtils.setStatusViewVisibility(this, 0)
                }
                if (InstantSearchExperiment.isEnabled().not()) {
                    resultList?.let { ViewUtils.setListVisibility(8, it) }
                }
            }
            loadState is ErrorResult || loadState.data() == true -> {
                statusView?.run {
                    setStatus(statusModelLazy.value)
                    ViewUtils.setStatusViewVisibility(this, 0)
                }
                resultList?.run {
                    ViewUtils.setListVisibility(8, this)
                    scrollToPosition(0)
                }
            }
            loadState is SuccessResult -> {
                resultList?.run {
                    ViewUtils.setListVisibility(0, this)
                }
                statusView?.let { ViewUtils.setStatusViewVisibility(it, 8) }
                resultList?.scrollToPosition(0)
            }
        }
    }

    override fun get_assem_onResume_isOnResumeEmpty_combytedanceassemarchcoreAssem(): Boolean {
        return false
    }

    /**
     * Both modes give one adapter per assem, created on the first call.
     */
    fun getSearchAdapter(): SearchAdapter {
        if (lazyMode < 0) {
            return searchAdapterLazy!!.value
        }
        var adapter = searchAdapter
        if (adapter == null) {
            adapter = SearchAdapter()
            searchAdapter = adapter
        }
        return adapter
    }
}
