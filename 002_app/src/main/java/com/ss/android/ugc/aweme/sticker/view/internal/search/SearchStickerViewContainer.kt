/*
 * Builds and runs a sticker search panel. The constructor either uses the root view as the panel
 * (mode 1, inline) or inflates a view stub, then looks up its child views. It sets up a
 * four-column result grid bound through ResultBinder and a vertical paging list, wires the input
 * listeners, observes LiveData from the presenter and the data source, and registers itself with
 * the lifecycle. Submitted keywords pass through a 500 ms debounce before they are handled on the
 * main scheduler. Panel changes go out through searchStateLiveData, dismissals through
 * dismissSubject and cancels through searchEventSubject.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.search

import app.ui.CancelEvent
import app.ui.ClickEvent2
import app.ui.DensityUtils3
import app.ui.DisposableBag
import app.ui.DismissEvent5
import app.ui.EditTextUtils
import app.ui.EncodedText
import app.ui.EventSubject
import app.ui.FixedInsetDecoration
import app.ui.GridSpanLookup
import app.ui.HostActivity
import app.ui.InputSubject
import app.ui.IoScheduler
import app.ui.KeyboardListener
import app.ui.LargePanelSpacing
import app.ui.LoadState16
import app.ui.ObservableWrapper
import app.ui.PagingAdapter
import app.ui.PanelStateWrapper
import app.ui.ResultBinder
import app.ui.SearchDataSource
import app.ui.SearchEvent
import app.ui.SearchPanel
import app.ui.SearchSource
import app.ui.SearchState
import app.ui.SearchStateChange
import app.ui.SearchStickerConfig
import app.ui.SearchTextWatcher
import app.ui.StateContainerView
import app.ui.ViewAction
import app.ui.ViewUtils

import app.callbacks.ClickListener
import app.callbacks.DelayedRunnable
import Y.ObserverDispatcher
import Y.ScrollAction
import app.callbacks.StateObserver
import app.callbacks.ValueObserver

import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.GenericLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.story.shootvideo.textsticker.view.SoftKeyBoardListener
import com.ss.android.ugc.effectmanager.effect.model.Effect
import com.ss.android.ugc.tools.utils.KeyboardUtils

import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.AwS523S0100000_20_I1
import kotlin.jvm.internal.AwS548S0100000_14_I1
import kotlin.jvm.internal.AwS554S0100000_20_I1

import online.lihon.tiktok.R

/**
 * Search panel whose layout depends on mode (1 means inline) and whose cancel reporting depends on
 * dismissMode: a value of 1 or 2 suppresses the cancel event and the click_cancel state.
 */
class SearchStickerViewContainer
constructor(
        val featureEnabledCache: HostActivity,
        val rootView: View,
        val config: SearchStickerConfig,
        val dataSource: SearchDataSource,
        val mode: Int,
        val dismissMode: Int,
        panelState: PanelStateWrapper,
        val onClose: () -> Unit,
        val lifecycleOwner: LifecycleOwner) :
        SearchPanel,
        TextView.OnEditorActionListener,
        GenericLifecycleObserver {

    // Taken from config. It provides the last effect, used as the fallback in isEffectVisible, and
    // the search result state observed in init.
    val presenter = config.presenter

    // Receives a DismissEvent5 on every dismissPanel call, and from showSearchPanel when
    // contentOffset is positive.
    val dismissSubject = EventSubject<DismissEvent5>()
    val searchEventSubject = EventSubject<SearchEvent>()
    // Receives SearchStateChange(true) on show, SearchStateChange(false) from hideKeyboard and
    // ClickEvent2("click_cancel") on cancel. It is also handed to ResultBinder, so both classes
    // write the same state stream.
    override val searchStateLiveData: MutableLiveData<SearchState> = MutableLiveData<SearchState>()
    private val resultLoadingData = MutableLiveData<Boolean>()
    // Read by isShowing, where a null value counts as not showing.
    val showingLiveData = MutableLiveData<Boolean>()
    // Invoked from the paging list's canScrollVertically, and its result is cast to Boolean, so it
    // must return a Boolean.
    val isScrollable = AwS523S0100000_20_I1(this, 295)
    var promptText = 0L
    // Extra height added to the 300dp base in dismiss events. In showSearchPanel, a value of zero
    // or less selects the delayed post instead of an immediate event.
    var contentOffset = 0
    // Fed by submitSearch and consumed through the debounced subscription made at the end of init.
    val searchKeywordSubject = InputSubject<String>()
    var searchKeyword = ""
    // Holds that subscription until ON_DESTROY clears it.
    val disposables = DisposableBag()
    // Installed as the grid's span lookup only when refreshSpanLookup is called.
    val gridSpanLookup = GridSpanLookup(this)
    // Posted 100 ms after showSearchPanel when contentOffset <= 0.
    val postRunnable = DelayedRunnable(this, 49)

    // views
    lateinit var searchView: View
    lateinit var searchLayout: RelativeLayout
    lateinit var dividerView: View
    lateinit var searchInput: EditText
    lateinit var cancelButton: TextView
    lateinit var emptyResultText: TextView
    lateinit var resultRecycler: RecyclerView
    lateinit var resultContainer: LinearLayout
    lateinit var footerLayout: LinearLayout
    lateinit var emptyLayout: LinearLayout
    lateinit var pagingRecycler: RecyclerView
    lateinit var stateContainer: StateContainerView
    lateinit var resultBinder: ResultBinder
    // Nullable, and filled from the grid manager; the cast works because GridLayoutManager extends
    // LinearLayoutManager.
    var resultLayoutManager: LinearLayoutManager? = null
    lateinit var pagingAdapter: PagingAdapter

    // Each read builds a new wrapper, but every wrapper shares the same subject, so subscribers
    // see the same events.
    override val searchEvents: ObservableWrapper<SearchEvent>
        get() = ObservableWrapper(searchEventSubject)

    val dismissEvents: ObservableWrapper<DismissEvent5>
        get() = ObservableWrapper(dismissSubject)


    init {
        DensityUtils3.dpToPx(12f, featureEnabledCache)
        // Inline mode reuses rootView as the panel. Otherwise the stub is inflated, and the panel
        // stays hidden until later in init.
        searchView = if (isInlineMode()) {
            rootView
        } else {
            ViewUtils.inflateStub(rootView.findViewById<ViewStub>(R.id.xhv))
        }
        searchLayout = searchView.findViewById<RelativeLayout>(R.id.usi)
        searchView.findViewById<View>(R.id.vc2)
        dividerView = searchView.findViewById<View>(R.id.cvc)
        searchInput = searchView.findViewById<EditText>(R.id.ht_)
        cancelButton = searchView.findViewById<TextView>(R.id.tv_search_cancel)
        emptyResultText = searchView.findViewById<TextView>(R.id.tv_search_null_result)
        resultRecycler = searchView.findViewById<RecyclerView>(R.id.xa_)
        resultContainer = searchView.findViewById<LinearLayout>(R.id.veh)
        footerLayout = searchView.findViewById<LinearLayout>(R.id.xab)
        emptyLayout = searchView.findViewById<LinearLayout>(R.id.ve4)
        pagingRecycler = searchView.findViewById<RecyclerView>(R.id.uyu)
        val viewGroup = searchView.findViewById<ViewGroup>(R.id.veg)
        // The state view maps only LOADING to custom content and starts at NONE. It is sized 100dp
        // high, pinned to the top and added to the veg container.
        val stateView = StateContainerView(
                viewGroup.context,
                mapOf(LoadState16.LOADING to AwS554S0100000_20_I1(this, 684)),
                LoadState16.NONE)
        ViewUtils.setFrameLayoutParams(stateView, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils3.dpToPx(100f, featureEnabledCache).toInt()).apply {
            this.gravity = Gravity.TOP
        })
        viewGroup.addView(stateView)
        stateContainer = stateView
        // The header button appears only when the panel config asks for it; a missing h9a view is
        // skipped through the safe call.
        if (panelState.panelConfig.showHeaderButton) {
            rootView.findViewById<LinearLayout>(R.id.h9a)?.also {
                ViewUtils.setLinearLayoutVisibility(View.VISIBLE, it)
                ViewUtils.setLinearLayoutClickListener(it, ClickListener(this, 38))
            }
        }
        searchInput.setHint(R.string.f_u)
        cancelButton.setText(R.string.f_t)
        emptyResultText.setText(R.string.f_r)
        resultRecycler.apply {
            // Four spans, orientation 1 (vertical), not reversed. Vertical scrolling is allowed
            // unconditionally, unlike the paging list below.
            layoutManager = object : GridLayoutManager(featureEnabledCache, 4, 1, false) {
                override fun canScrollVertically(): Boolean {
                    return true
                }
            }
            this.setItemViewCacheSize(4)
            this.isVerticalFadingEdgeEnabled = true
            this.setFadingEdgeLength(20)
            addItemDecoration(LargePanelSpacing(0))
            // The binder gets the grid manager just assigned, plus the shared searchStateLiveData
            // and dismissMode.
            resultBinder = ResultBinder(featureEnabledCache, presenter, config.searchOrigin, dataSource, config.pageSource, searchStateLiveData, layoutManager, dismissMode, AwS523S0100000_20_I1(this@SearchStickerViewContainer, 755))
            adapter = resultBinder
            addOnScrollListener(ScrollAction(this@SearchStickerViewContainer, 8))
            resultLayoutManager = layoutManager as LinearLayoutManager?
        }
        pagingRecycler.apply {
            // Vertical list whose scrolling is decided on each call by isScrollable.
            layoutManager = object : LinearLayoutManager(featureEnabledCache, 1, false) {
                override fun canScrollVertically(): Boolean {
                    return isScrollable.invoke() as Boolean
                }
            }
            this.setItemViewCacheSize(4)
            pagingAdapter = PagingAdapter(AwS548S0100000_14_I1(this@SearchStickerViewContainer, 517))
            addItemDecoration(FixedInsetDecoration())
            adapter = pagingAdapter
            addOnScrollListener(ScrollAction(this@SearchStickerViewContainer, 9))
        }

        ViewUtils.setViewClickListener(ViewAction, searchView)

        ViewUtils.setTextViewClickListener(cancelButton, ClickListener(this, 35))
        // Any IME action routes to onEditorAction, which submits with fromKeyboard = false.
        searchInput.setOnEditorActionListener(this)
        searchInput.addTextChangedListener(SearchTextWatcher(this))
        ViewUtils.setEditTextClickListener(searchInput, ClickListener(this, 36))
        ViewUtils.setViewClickListener(ClickListener(this, 37), dividerView)

        // The soft keyboard listener is attached only in the non-inline mode, where the panel is
        // shown and hidden.
        if (!isInlineMode()) {
            SoftKeyBoardListener(featureEnabledCache, null, lifecycleOwner = lifecycleOwner).let {
                it.setListener(KeyboardListener(this))
            }
        }
        with(presenter.getSearchResultState().liveDataNonNull) {
            this.observe(lifecycleOwner, ValueObserver(this@SearchStickerViewContainer, 148))
        }

        ViewUtils.setLinearLayoutVisibility(View.VISIBLE, emptyLayout)
        ViewUtils.setLinearLayoutParams(emptyLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            leftMargin = 0
            rightMargin = 0
        })
        ViewUtils.setRecyclerViewLayoutParams(pagingRecycler, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            topMargin = DensityUtils3.dpToPx(8f, searchView.context).toInt()
        })
        with(dataSource) {
            // The loading and result observers are always attached, but the empty-result observer
            // is attached only outside inline mode.
            dataSource.getSearchLoading().observe(lifecycleOwner, ValueObserver(this@SearchStickerViewContainer, 149))
            dataSource.getSearchResult().observe(lifecycleOwner, ValueObserver(this@SearchStickerViewContainer, 150))
            if (!isInlineMode()) {
                dataSource.getSearchEmpty().observe(lifecycleOwner, ValueObserver(this@SearchStickerViewContainer, 151))
            }
            keyword.observe(lifecycleOwner, StateObserver(this@SearchStickerViewContainer, 34))
            searchError.observe(lifecycleOwner, StateObserver(this@SearchStickerViewContainer, 35))
        }

        with(lifecycleOwner) {
            // Registration is what routes ON_PAUSE, ON_STOP and ON_DESTROY into onStateChanged.
            lifecycle.addObserver(this@SearchStickerViewContainer)
        }
        // Bursts of typing collapse into one keyword. For example, "ca" at 0 ms and "cat" at 300
        // ms deliver only "cat", about 500 ms after the last input, on the main scheduler.
        disposables.add(searchKeywordSubject
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(IoScheduler.main())
                .subscribe(ObserverDispatcher(this@SearchStickerViewContainer, 249)))

        // Inline mode is visible at once, with no background, no cancel button, a left margin of
        // 8.5dp and zero recycler side margins. Its input is not focusable in touch mode, whereas
        // the other mode starts hidden with a touch-focusable input.
        if (isInlineMode()) {
            searchView.background = null
            ViewUtils.setViewVisibility(View.VISIBLE, searchView)
            ViewUtils.setTextViewVisibility(View.GONE, cancelButton)
            (searchLayout.layoutParams as LinearLayout.LayoutParams).run {
                leftMargin = DensityUtils3.dpToPx(8.5f, featureEnabledCache).toInt()
                ViewUtils.setRelativeLayoutParams(searchLayout, this)
            }
            (resultRecycler.layoutParams as LinearLayout.LayoutParams).run {
                leftMargin = 0
                rightMargin = 0
                ViewUtils.setRecyclerViewLayoutParams(resultRecycler, this)
            }
            searchInput.isFocusableInTouchMode = false
        } else {
            ViewUtils.setViewVisibility(View.GONE, searchView)
            ViewUtils.setTextViewVisibility(View.VISIBLE, cancelButton)
            searchInput.isFocusableInTouchMode = true
        }

        // When panelState adds extra height, the footer is stretched to MATCH_PARENT.
        if (panelState.extraHeight > 0) {
            DensityUtils3.dpToPx(panelState.extraHeight.toFloat(), searchView.context)
            val layoutParams = footerLayout.layoutParams
            DensityUtils3.dpToPx(68f, searchView.context)
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            ViewUtils.setLinearLayoutParams(footerLayout, layoutParams)
        }
    }

    // Falls back to the presenter's last effect when effect is null. The result is true only if an
    // item with the same id is among the binder's items and the result grid is VISIBLE; with no
    // effect at all it returns false.
    fun isEffectVisible(effect: Effect?): Boolean {
        val e = effect ?: presenter.getLastEffect()
        var contains = false
        if (e != null) {
            val index = resultBinder.items.firstOrNull { it.id == e.id }
            contains = index != null && resultRecycler.visibility == View.VISIBLE
        }
        return contains
    }

    // The keyboard is hidden first, which also posts SearchStateChange(false). The reported height
    // is 300dp plus contentOffset; for example, at density 2 with contentOffset 40 it is 600 + 40
    // = 640 px.
    fun dismissPanel(isCancel: Boolean) {
        hideKeyboard()
        dismissSubject.onNext(DismissEvent5(false, isEffectVisible(null), isCancel,
                DensityUtils3.dpToPx(300f, featureEnabledCache).toInt() + contentOffset))
        // A non-cancel dismissal, such as the one from onStop, emits no CancelEvent.
        if (isCancel && dismissMode != 1 && dismissMode != 2) {
            searchEventSubject.onNext(CancelEvent)
            searchStateLiveData.value = ClickEvent2("click_cancel")
        }
    }

    fun isShowing(): Boolean {
        return showingLiveData.value ?: false
    }

    /**
     * reset [GridSpanLookup]
     */
    fun refreshSpanLookup() {
        // A non-grid layout manager is left unchanged.
        if (resultRecycler.layoutManager is GridLayoutManager) {
            resultRecycler.run {
                (layoutManager as GridLayoutManager).spanSizeLookup = gridSpanLookup
            }
        }
    }

    /**
     * 提交搜索关键词.
     */
    fun submitSearch(fromKeyboard: Boolean) {
        val keyword = EditTextUtils.getText(searchInput,
                EncodedText("dzBzEhEpEcvSUUUuTBbKc9NnF3kueWo2KPm8apzF2SAT8Yr+kSnfiy0XURUWbVwsR56+hkZHIeoP81xnEzO5VcnrGshQAnCZPOKfTlJVYbOs6Ht0YMeJMocg7Y1GBMcuUEaz",
                        null)).toString()
        // An empty or null keyword returns before the debounce stream sees anything.
        if (TextUtils.isEmpty(keyword)) {
            return
        }
        // The keyboard is hidden only for keyboard submissions while results are visible;
        // onEditorAction passes false, so IME submits skip this.
        if (fromKeyboard && resultRecycler.visibility == View.VISIBLE) {
            hideKeyboard()
        }
        System.currentTimeMillis()
        searchKeywordSubject.onNext(keyword)
    }

    // When showEmpty is true, the data source's search is cleared first. Either way the empty
    // layout is shown and both the result grid and the no-result text are hidden.
    fun showResultState(showEmpty: Boolean) {
        if (showEmpty) {
            dataSource.clearSearch()
        }
        ViewUtils.setLinearLayoutVisibility(View.VISIBLE, emptyLayout)
        ViewUtils.setRecyclerViewVisibility(resultRecycler, View.GONE)
        ViewUtils.setTextViewVisibility(View.GONE, emptyResultText)
    }

    fun showSearchPanel() {
        searchStateLiveData.value = SearchStateChange(true)
        // The runnable is posted on searchInput 100 ms after the state change, so it runs once the
        // panel has been shown.
        HandlerHook.viewPostDelay(searchInput, DelayedRunnable(this, 114), 100L)
        stateContainer.setState(LoadState16.NONE)
        ViewUtils.setLinearLayoutVisibility(View.VISIBLE, resultContainer)

        // The DEFAULT source resets the panel to the empty layout without clearing the data
        // source.
        if (dataSource.getSearchSource() == SearchSource.DEFAULT) {
            showResultState(false)
        }
        // With no content offset, the work is deferred through postRunnable. Otherwise a show
        // event (first flag true) carrying 300dp + contentOffset is emitted immediately.
        if (contentOffset <= 0) {
            HandlerHook.viewPostDelay(searchView, postRunnable, 100L)
        } else {
            dismissSubject.onNext(DismissEvent5(true, true, false,
                    DensityUtils3.dpToPx(300f, featureEnabledCache).toInt() + contentOffset))
        }
    }

    fun isInlineMode(): Boolean {
        return mode == 1
    }

    // Only pause, stop and destroy are handled; every other event is ignored.
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> {
                onPause()
            }
            Lifecycle.Event.ON_STOP -> {
                onStop()
            }
            Lifecycle.Event.ON_DESTROY -> {
                onDestory()
            }
            else -> {
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestory() {
        disposables.clear()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        // Hides the keyboard only while the panel is showing.
        if (isShowing()) {
            hideKeyboard()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        // Clears the query, then dismisses as a non-cancel, so no cancel event or click_cancel
        // state is produced.
        searchInput.setText(null)
        dismissPanel(false)
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(searchInput, featureEnabledCache)
        // Published even if the keyboard was not open, so observers treat every call as the panel
        // leaving its active input state.
        searchStateLiveData.value = SearchStateChange(false)
    }

    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        submitSearch(false)
        // Returning true consumes every editor action, whatever the actionId.
        return true
    }
}
