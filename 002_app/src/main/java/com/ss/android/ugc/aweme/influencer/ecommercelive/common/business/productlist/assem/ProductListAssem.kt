/*
 * Drives the product list screen inside an assem. onViewCreated wires the search bar, keyboard
 * handling and list, subscribes to the status and close state of ProductListViewModel, and then
 * calls loadProducts. loadProducts switches the model to loading, logs request timing against the
 * start time shared through TimingStore, and launches fetchProducts on the IO dispatcher with root
 * data read from the shared BillboardGlobalViewModel. Each view getter, like the root data, uses
 * either a Lazy (when cacheMode is negative) or a pair of nullable fields filled on first lookup.
 * Both paths find views by id under LJJIZ().
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.assem

import app.ui.AssemContextProvider
import app.ui.AssemHostProvider
import app.ui.AssemLifecycleProvider
import app.ui.AssemVMProviders
import app.ui.ClearableInput
import app.ui.EventLogger8
import app.ui.FeatureFlags52
import app.ui.IoDispatcher
import app.ui.KeyboardHostView
import app.ui.ListConfig
import app.ui.PowerListView
import app.ui.ResourceHelper
import app.ui.SharedVMScope
import app.ui.StatusView
import app.ui.SubscribeHelper
import app.ui.TimingStore
import app.ui.VMStateInitializer
import app.ui.ViewModelSources

import android.app.Activity
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.BillboardGlobalViewModel
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.powerlist.ProductListCell
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.viewmodel.ProductListState
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.viewmodel.ProductListViewModel
import com.ss.android.ugc.aweme.utils.KeyBoardMonitor

import kotlinx.coroutines.launch

import online.lihon.tiktok.R

class ProductListAssem : UIListContentAssem<ProductListViewModel>() {
    companion object {
        /**
         * These strings are resolved once for all instances, on first access to the companion
         * object.
         */
        private val searchHint = ResourceHelper.getString(2131833664)
        private val listTitle = ResourceHelper.getString(2131839282)
        private val listSubtitle = ResourceHelper.getString(2131833932)
    }

    /**
     * Each view has a *Cache field, which its getter returns, and a *View field, which holds the
     * raw lookup. Both are set together. If a lookup yields null, both stay null and the next call
     * searches again.
     */
    private var searchBarCache: ClearableInput? = null
    /**
     * Filled on the first loadProducts call when cacheMode is not negative, and never refreshed
     * afterwards.
     */
    private var rootData: RootData? = null
    private var keyboardHostCache: KeyboardHostView? = null
    private var listCache: PowerListView? = null
    private var statusCache: StatusView? = null
    private var statusView: StatusView? = null
    private var searchBarView: ClearableInput? = null
    private var keyboardHostView: KeyboardHostView? = null
    private var listView: PowerListView? = null

    // A negative mode resolves views and root data through lazy delegates instead of cached fields.
    private val cacheMode: Int = FeatureFlags52.cacheMode

    /**
     * Shared scope, keyed by the same class name as the fragment's instance, so both read root
     * data from BillboardGlobalViewModel in that scope.
     */
    private val globalViewModel: BillboardGlobalViewModel by AssemVMProviders.lazyFor(
        this,
        AssemVMProviders.classProvider(this, BillboardGlobalViewModel::class),
        SharedVMScope,
        ViewModelSources.DEFAULT,
        { BillboardGlobalViewModel::class.java.name },
        { state, _ -> state },
        null,
        true
    )

    /**
     * Built only for a negative cacheMode; loadProducts and the view getters dereference these
     * Lazy values with !!, relying on that same check.
     */
    private val rootDataLazy: Lazy<RootData>? =
        if (cacheMode < 0) lazy { globalViewModel.state.rootData } else null

    private val rootViewLazy: Lazy<View?> = lazy { LJJIZ() }

    private val cellTypesLazy: Lazy<List<Class<*>>> = lazy { listOf(ProductListCell::class.java) }

    /**
     * A Lazy keeps its first result, including null, so a view missing at first access stays null
     * for the life of the assem.
     */
    private val statusViewLazy: Lazy<StatusView?>? =
        if (cacheMode < 0) lazy { LJJIZ()?.findViewById<StatusView>(R.id.gxl) } else null

    private val searchBarLazy: Lazy<ClearableInput?>? =
        if (cacheMode < 0) lazy { LJJIZ()?.findViewById<ClearableInput>(R.id.gxk) } else null

    private val keyboardHostLazy: Lazy<KeyboardHostView?>? =
        if (cacheMode < 0) lazy { LJJIZ()?.findViewById<KeyboardHostView>(R.id.gxe) } else null

    private val listViewLazy: Lazy<PowerListView?>? =
        if (cacheMode < 0) lazy { LJJIZ()?.findViewById<PowerListView>(R.id.gxc) } else null

    /**
     * Uses the assem's own owner and store with no arguments, and registers the lazy with
     * AssemVMProviders before returning it as the delegate.
     */
    private val vm: ProductListViewModel by run {
        val kClass = ProductListViewModel::class
        val classProvider = AssemVMProviders.classProvider(this, kClass)
        val lazy = AssemVMLazy(
            classProvider,
            { kClass.java.name },
            VMStateInitializer(),
            AssemVMProviders.ownerProvider(this),
            AssemVMProviders.storeProvider(this),
            { null },
            { state, _ -> state },
            AssemLifecycleProvider(this),
            AssemHostProvider(this),
            AssemContextProvider(this)
        )
        AssemVMProviders.register(this, classProvider, lazy)
        lazy
    }

    fun getKeyboardHostView(): KeyboardHostView? {
        if (cacheMode < 0) {
            return keyboardHostLazy!!.value
        }
        // Returns the cached view if there is one. Otherwise it reuses keyboardHostView or looks
        // up R.id.gxe under LJJIZ(), then stores the result in both fields.
        var cached = keyboardHostCache
        if (cached == null) {
            var view: View? = keyboardHostView
            if (view == null) {
                val root = LJJIZ()
                view = root?.findViewById(R.id.gxe)
                keyboardHostView = view as KeyboardHostView?
            }
            cached = view as KeyboardHostView?
            keyboardHostCache = cached
        }
        return cached
    }

    /**
     * isRetry goes to the request log and to fetchProducts, and it suppresses the init timing
     * report; every call in this class passes false.
     */
    fun loadProducts(isRetry: Boolean) {
        val model = zr()
        val currentRootData: RootData?
        if (cacheMode < 0) {
            currentRootData = rootDataLazy!!.value
        } else {
            var value = rootData
            if (value == null) {
                value = globalViewModel.state.rootData
                rootData = value
            }
            currentRootData = value
        }
        // Loading is set before logging and launch, so the isReady subscription shows loading at
        // once.
        model.setState { toLoading() }
        TimingStore.requestTime = System.currentTimeMillis()
        // Example: a TimingStore.startTime of 1000 and a requestTime of 1800 give a
        // start_click_to_now of 800.
        val startClickToNow = TimingStore.requestTime - TimingStore.startTime
        EventLogger8.logEventPairs(
            "rd_ec_live_request_send",
            "page_name" to "template_product_list",
            "previous_page" to "notice_board_edit",
            "start_click_to_now" to startClickToNow,
            "api_path" to "/aweme/v1/oec/affiliate/live/product/list",
            "request_method" to "get",
            "request_type" to 1,
            "is_retry" to isRetry
        )
        if (!isRetry) {
            TimingStore.report(
                TimingStore.requestTime - TimingStore.startTime,
                "init",
                "did_load"
            )
        }
        // Captured before launch, so it predates any delay in scheduling the coroutine on the IO
        // dispatcher.
        val start = System.currentTimeMillis()
        // Running in viewModelScope ties the fetch to the view model, which cancels it when the
        // view model is cleared.
        model.viewModelScope.launch(IoDispatcher.dispatcher) {
            model.fetchProducts(currentRootData, isRetry, start)
        }
    }

    fun getSearchBar(): ClearableInput? {
        if (cacheMode < 0) {
            return searchBarLazy!!.value
        }
        // Same two-field lookup as getKeyboardHostView, for R.id.gxk.
        var cached = searchBarCache
        if (cached == null) {
            var view: View? = searchBarView
            if (view == null) {
                val root = LJJIZ()
                view = root?.findViewById(R.id.gxk)
                searchBarView = view as ClearableInput?
            }
            cached = view as ClearableInput?
            searchBarCache = cached
        }
        return cached
    }

    fun getStatusView(): StatusView? {
        if (cacheMode < 0) {
            return statusViewLazy!!.value
        }
        // Same two-field lookup, for R.id.gxl.
        var cached = statusCache
        if (cached == null) {
            var view: View? = statusView
            if (view == null) {
                val root = LJJIZ()
                view = root?.findViewById(R.id.gxl)
                statusView = view as StatusView?
            }
            cached = view as StatusView?
            statusCache = cached
        }
        return cached
    }

    /**
     * Every list and subscription call in this class goes through this and gets the single vm
     * delegate instance.
     */
    override fun zr(): ProductListViewModel = vm

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // The !! calls assume the layout contains the search bar and keyboard host; if either is
        // missing, this throws.
        getSearchBar()!!.editTextView.hint = searchHint
        // Clearing the text triggers a fresh, non-retry load.
        getSearchBar()!!.setOnClickClearListener {
            loadProducts(false)
        }
        // Only the keyboard search action reloads and consumes the event; other actions return
        // false and fall through to default handling.
        getSearchBar()!!.editTextView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadProducts(false)
                true
            } else {
                false
            }
        }
        // Focus is dropped when the keyboard host asks to hide the keyboard and when the monitor
        // reports the keyboard hidden.
        getKeyboardHostView()!!.hideKeyBoard = { getSearchBar()!!.clearFocus() }
        KeyBoardMonitor(this).observe(getSearchBar()!!.editTextView) { visible ->
            if (!visible) getSearchBar()!!.clearFocus()
        }
        // Registers ProductListCell as the only cell type, then lays the list out vertically and
        // not reversed.
        vr()!!.registerCell(ProductListCell::class.java)
        vr()!!.layoutManager = LinearLayoutManager(
            context,
            LinearLayoutManager.VERTICAL,
            false
        )

        // Maps the async isReady state onto the status view; the ?. calls skip these updates when
        // the status view is absent.
        zr().asyncSubscribe(
            ProductListState::isReady,
            onError = { getStatusView()?.showError() },
            onLoading = { getStatusView()?.showLoading() },
            onSuccess = { getStatusView()?.reset() }
        )
        // When isClose is delivered, the host is finished, but only if the context is an Activity.
        SubscribeHelper.subscribe(this, zr(), ProductListState::isClose) {
            (context as? Activity)?.finish()
        }
        // The initial load runs after the subscriptions are in place, so its loading and result
        // states reach the status view.
        loadProducts(false)
    }

    override fun vr(): PowerListView? {
        if (cacheMode < 0) {
            return listViewLazy!!.value
        }
        // Same two-field lookup, for R.id.gxc.
        var cached = listCache
        if (cached == null) {
            var view: View? = listView
            if (view == null) {
                val root = LJJIZ()
                view = root?.findViewById(R.id.gxc)
                listView = view as PowerListView?
            }
            cached = view as PowerListView?
            listCache = cached
        }
        return cached
    }

    override fun wr(): ListConfig {
        val config = ListConfig()
        config.countPerPage = 0
        config.useFlatten = false
        // With this set to false, no page show is reported while the list is still loading.
        config.reportPageShowWhenLoading = false
        return config
    }
}
