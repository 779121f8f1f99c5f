/*
 * Drives the point-of-interest list on the claim page. It runs keyword searches that add notes to
 * a search session, store the keyword in list state and force a refresh. It also keeps a loading
 * button and a status view in step with claims and searches. onViewCreated binds the views, shares
 * the page's selector with the list model, subscribes to claimRequest and searchKeyword, and
 * starts refreshLocation. Permission snapshots taken at creation, in onPause and in onResume
 * decide whether coming back to the page fetches the location again. onDestroy ends the session,
 * cancels the request and hides the keyboard.
 */
package com.ss.android.ugc.aweme.poi.claim.view

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.Ability2
import app.ui.AbilityLocator
import app.ui.AbilityProvider
import app.ui.ActionButton2
import app.ui.AssemArgsProvider
import app.ui.AssemLazyConfig
import app.ui.AssemVMFactory
import app.ui.ButtonColors
import app.ui.ClaimPoiProvider
import app.ui.ClaimService
import app.ui.ContextUtils
import app.ui.CoroutineJob
import app.ui.FragmentUtils3
import app.ui.HostWrapper
import app.ui.ListConfig
import app.ui.LocationCallback
import app.ui.MonitorHub2
import app.ui.NewListFactory
import app.ui.ParentViewModelScope
import app.ui.PermissionHelper
import app.ui.PoiListState
import app.ui.PoiStoreInfo
import app.ui.PoiStoreStore
import app.ui.PowerListView
import app.ui.SelectionStore
import app.ui.StatusView
import app.ui.StringBuilderUtils
import app.ui.SubscribeConfig2
import app.ui.SubscribeHelper
import app.ui.ToastBuilder
import app.ui.VMFactories
import app.ui.ViewModelLazy2
import app.ui.ViewModelOwnerProvider
import app.ui.ViewUtils
import app.ui.ViewVisibility2
import com.bytedance.bpea.basics.findCert
import com.bytedance.ext_power_list.UIListContentAssem
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.net.RequestHandle
import com.ss.android.ugc.aweme.poi.PoiData
import com.ss.android.ugc.aweme.poi.claim.vm.PoiClaimPoiListViewModel
import com.ss.android.ugc.aweme.poi.claim.vm.PoiClaimViewModel
import com.ss.android.ugc.aweme.tux.business.powerlist.LoadingFooterCell
import com.ss.android.ugc.tiktok.location_api.service.ILocationBaseServiceForMT
import com.ss.android.ugc.tiktok.location_api.service.ILocationService
import java.util.Calendar
import java.util.TimeZone
import online.lihon.tiktok.R
import org.json.JSONObject

/**
 * Also serves as the IPoiClaimListAssemAbility implementation, registered with AbilityLocator in
 * onParentSet and handed out by provideAbility.
 */
class PoiClaimPoiListAssem : UIListContentAssem<PoiClaimPoiListViewModel>(),
    IPoiClaimListAssemAbility, AbilityProvider {
    private var statusView: StatusView? = null
    private var actionButton: ActionButton2? = null
    private var searchJob: CoroutineJob? = null

    /**
     * Keyword that refreshLocation searches again. It follows the state's searchKeyword through
     * the subscription set up in onViewCreated and is cleared in onDestroy; volatile makes a write
     * on one thread visible to readers on another.
     */
    @Volatile
    private var lastSearchKeyword: String? = null
    private var isSearchPending = false
    private var searchRequest: RequestHandle? = null
    /**
     * Holds one Boolean per entry of locationPermissions, in the same order. Taken in
     * onViewCreated and onPause, and compared in onResume against currentLocationPermissions.
     */
    private var savedLocationPermissions: List<Boolean>? = null
    private var currentLocationPermissions: List<Boolean>? = null

    /**
     * List view model built by NewListFactory and scoped to this assem. PoiClaimPowerCell looks up
     * the same class under the same key name.
     */
    private val poiListVmLazy = ViewModelLazy2(
        PoiClaimPoiListViewModel::class,
        { PoiClaimPoiListViewModel::class.java.name },
        NewListFactory(),
        AssemVMFactory.defaultOwner(this),
        ViewModelOwnerProvider.of(this),
        { state, _ -> state },
        { this },
        AssemLazyConfig(this, true, true),
        AssemArgsProvider(this),
    )

    /**
     * Page-level view model found through the parent scope; it supplies the poi selector and the
     * poiDataUpdater used by trackPoiClick.
     */
    val pageVm: PoiClaimViewModel by AssemVMFactory.lazyViewModel(
        this,
        AssemVMFactory.ownerFor(this, PoiClaimViewModel::class),
        ParentViewModelScope,
        VMFactories.DEFAULT,
        { PoiClaimViewModel::class.java.name },
        { state, _ -> state },
        null,
        true,
    )

    /**
     * Read from the assem argument "power_list_view" on first access and cached after that.
     */
    private val powerListLazy: Lazy<PowerListView> = lazy { argument<PowerListView>("power_list_view") }

    /**
     * Read once when the assem is built. It is null when the location service is absent, and then
     * every permission snapshot is null too.
     */
    private val locationPermissions: List<String>? =
        pluggableSpi(ILocationBaseServiceForMT::class.java)?.getLocationPermissions()

    override val viewModel: PoiClaimPoiListViewModel
        get() = poiListVmLazy.value

    override val listAssem: PowerListView
        get() = powerListLazy.value

    override val listConfig: ListConfig
        get() {
            val config = ListConfig()
            config.preloadCount = 5
            config.autoLoadMore = false
            config.footerCell = LoadingFooterCell::class.java
            return config
        }

    override fun clearList() {
        viewModel.listClear()
    }

    /**
     * Copies the clicked POI's fields into a map, wraps it under the key "poi_list_page", pushes
     * it to the page's poiDataUpdater, then calls the updater's listener, if one is set, with this
     * assem's host.
     */
    fun trackPoiClick(poiInfo: PoiData) {
        val map = LinkedHashMap<String, Any?>()
        map["id"] = poiInfo.poiId
        map["name"] = poiInfo.name
        map["formatted_address"] = poiInfo.formattedAddress
        map["longitude"] = poiInfo.longitude
        map["latitude"] = poiInfo.latitude
        // Category falls back from the tiny to the medium to the super type name in the details
        // JSON, since optString returns "" for a missing key; for example, details
        // {"tt_type_name_medium":"Cafe"} gives "Cafe". Null details leave it empty, and malformed
        // JSON is caught and leaves it empty.
        var category: String = ""
        try {
            poiInfo.details?.let {
                val json = JSONObject(it)
                category = json.optString("tt_type_name_tiny")
                if (category.isEmpty()) {
                    category = json.optString("tt_type_name_medium")
                    if (category.isEmpty()) {
                        category = json.optString("tt_type_name_super")
                        if (category.isEmpty()) {
                            category = ""
                        }
                    }
                }
            }
        } catch (e: Exception) {
            StringBuilderUtils.release(
                StringBuilderUtils.obtain().append("something was wrong when getCategoryName, e=").append(e.message)
            )
            category = ""
        }
        map["category"] = category
        map["poi_title_img"] = poiInfo.poiTitleImg

        val params = hashMapOf("poi_list_page" to map)
        val updater = pageVm.poiDataUpdater
        updater.update(params)

        val host = AbilityLocator.hostOf(this)
        updater.listener?.onUpdate(updater, host)
    }

    /**
     * Clears isSearchPending first, and swaps the empty view for a loading status when showLoading
     * is set. A non-null keyword opens a search session if none exists, while null ends the
     * session with "clear". The query is then noted, stored in state and followed by a forced list
     * refresh.
     */
    override fun searchPoi(keyword: String?, showLoading: Boolean) {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("searchPoi keyword=").append(keyword)
                .append(", showLoading=").append(showLoading)
        )
        isSearchPending = false
        if (showLoading) {
            resetEmptyView()
        }

        // Start a search session the first time a keyword is searched.
        val model = viewModel
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("initSearchSessionNote keyword=").append(keyword))
        if (keyword != null) {
            // gmt is set only when a new session is created, so a first search stamps the session
            // and searchStartTime with one UTC reading. A later search that finds searchStartTime
            // at 0 reads the clock again.
            var gmt: Long? = null
            if (model.searchSession == null) {
                gmt = Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
                model.searchSession = PoiStoreStore(System.currentTimeMillis(), gmt)
            }
            if (model.searchStartTime == 0L) {
                model.searchStartTime = gmt ?: Calendar.getInstance(TimeZone.getTimeZone("UTC")).timeInMillis
            }
        } else {
            model.endSearchSession("clear")
        }

        val listModel = viewModel
        StringBuilderUtils.release(StringBuilderUtils.obtain().append("refreshList keyword=").append(keyword))
        val currentTimeMillis = System.currentTimeMillis()
        // A note is added only while a session exists; a search with no session open leaves none.
        val session = listModel.searchSession
        if (session != null) {
            session.notes.add(PoiStoreInfo(keyword, currentTimeMillis, listModel.searchSession))
        }
        // A null or empty keyword also gets a separate note that has no keyword and no session.
        if (keyword.isNullOrEmpty()) {
            listModel.emptyKeywordNote = PoiStoreInfo(null, currentTimeMillis, null)
        }
        // Changing searchKeyword also reaches setLastSearchKeyword through the subscription made
        // in onViewCreated.
        listModel.setState { copy(searchKeyword = keyword) }
        listModel.manualListRefresh()
    }

    fun setLoadingState(isLoading: Boolean) {
        // Loading and clickability always flip together, so the button can't be tapped while it
        // shows loading.
        if (isLoading) {
            actionButton?.setLoading(true)
            actionButton?.setClickable(false)
        } else {
            actionButton?.setLoading(false)
            actionButton?.setClickable(true)
        }
    }

    /**
     * Called from the claimRequest subscription. It shows a toast only when a fragment hosts this
     * assem, and ends the button's loading state either way.
     */
    fun showNoticeDialog() {
        val fragment = FragmentUtils3.fragmentOf(this)
        if (fragment != null) {
            val toast = ToastBuilder(fragment)
            toast.setMessage(R.string.pns)
            toast.show()
        }
        setLoadingState(isLoading = false)
    }

    /**
     * Does nothing before onViewCreated binds statusView. Otherwise it makes the view visible (0
     * is View.VISIBLE), drops any background, lets ViewVisibility2 update the list and shows
     * loading.
     */
    fun resetEmptyView() {
        statusView?.let { view ->
            ViewUtils.setVisibilityCompat(view, 0)
            if (view.background != null) {
                view.background = null
            }
            ViewVisibility2.update(listAssem)
            view.showLoading()
        }
    }

    /**
     * Always clears pendingPoi first. When selecting, it returns early if no POI is selected;
     * otherwise it passes the list item with the same poiId, or null if none matches, to
     * SelectionStore along with the list's selector.
     */
    override fun updateSelection(isSelect: Boolean) {
        viewModel.setState { copy(pendingPoi = null) }
        if (isSelect) {
            val selectedPoiData = viewModel.state.selectedPoi ?: return
            val selectedItem = viewModel.state.listState.items?.firstOrNull { item ->
                item.poiData?.poiId == selectedPoiData.poiId
            }
            SelectionStore.select(selectedItem, viewModel.poiSelector)
        }
    }

    override fun setLoadingVisible(setVisible: Boolean) {
        actionButton?.let { button ->
            val visibility = if (!setVisible) {
                if (listAssem.visibility != 0) 8 else 0
            } else {
                8
            }
            ViewUtils.setVisibilityIfNeeded(button, visibility)
        }
    }

    override fun isLoadingEnabled(): Boolean = actionButton?.loading == true

    /**
     * Tears down in this order: ends the session with "exit_search", cancels any pending request,
     * hides the soft keyboard if the activity's window has a token, clears the remembered keyword,
     * empties the item-view cache and ends the button's loading state.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.endSearchSession("exit_search")
        searchRequest?.cancel()
        searchRequest = null
        val windowToken = context?.let { ContextUtils.findActivity(it) }?.window?.decorView?.windowToken
        if (windowToken != null) {
            (context?.let { ViewUtils.systemService(it, "input_method") } as InputMethodManager)
                .hideSoftInputFromWindow(windowToken, 0)
        }
        setLastSearchKeyword(null)

        viewModel.itemViewCache.lruCache.evictAll()
        searchJob?.LIZ(null)
        setLoadingState(isLoading = false)
        searchJob = null
    }

    override fun onParentSet() {
        super.onParentSet()
        AbilityLocator.register(this)
    }

    override fun onPause() {
        super.onPause()
        // Records, one Boolean per permission, which location permissions are granted as the page
        // is left.
        savedLocationPermissions =
            locationPermissions?.map { PermissionHelper.hasPermission(requireContainerView().context, it) }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes unless the snapshot from onPause matches the current one; for example,
        // granting a permission in settings turns a false into true and causes a refresh. A null
        // saved or current list also leads to a refresh.
        val current =
            locationPermissions?.map { PermissionHelper.hasPermission(requireContainerView().context, it) }
        currentLocationPermissions = current
        val saved = savedLocationPermissions
        if (saved != null) {
            // Permissions unchanged since onPause: nothing to refresh.
            val isSamePermission = current?.zip(saved)?.all { it.first == it.second }
            if (isSamePermission == true) {
                return
            }
        }
        refreshLocation()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("PoiClaimPoiListAssem onViewCreated hashCode=").append(hashCode())
        )

        // Every later button and status-view call is null-safe, so each one is a no-op until these
        // views are bound.
        statusView = view.findViewById(R.id.ru0)
        actionButton = view.findViewById(R.id.ru7)
        actionButton?.applyColors(ButtonColors.defaultColors())

        // A tap only puts the button into loading; loading ends through the claimRequest
        // subscription or showNoticeDialog.
        actionButton?.let { button ->
            ViewUtils.setOnClick({ setLoadingState(isLoading = true) }, button)
        }
        // Both snapshots start out equal, so while the permission list exists, the first onResume
        // with unchanged permissions doesn't fetch the location again.
        val permissions =
            locationPermissions?.map { PermissionHelper.hasPermission(requireContainerView().context, it) }
        savedLocationPermissions = permissions
        currentLocationPermissions = permissions

        // Shares the page's selector with the list model, so updateSelection selects through the
        // same selector.
        viewModel.poiSelector = pageVm.poiSelector

        // Hides the keyboard as soon as the user starts dragging the list.
        listAssem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    (recyclerView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                        ?.hideSoftInputFromWindow(recyclerView.windowToken, 0)
                }
            }
        })
        listAssem.registerCell(PoiClaimPowerCell::class.java)

        // Set only when an activity is found; PoiClaimPowerCell reads claimPoiProvider to reuse
        // preloaded item views.
        val activity = FragmentUtils3.activityOf(this)
        if (activity != null) {
            viewModel.claimPoiProvider = ClaimPoiProvider(HostWrapper(activity))
        }
        // Ties the notice toast and the button's loading state to changes of claimRequest.
        viewModel.asyncSubscribe(
            PoiListState::claimRequest,
            this,
            SubscribeConfig2<Any>().apply { distinct = true },
            { showNoticeDialog() },
            { setLoadingState(isLoading = true) },
            { setLoadingState(isLoading = false) },
        )
        // Keeps lastSearchKeyword equal to the state's keyword, so refreshLocation repeats the
        // current search.
        SubscribeHelper.selectSubscribe(
            this,
            viewModel,
            PoiListState::searchKeyword
        ) { keyword ->
            setLastSearchKeyword(keyword)
        }

        // Runs after the permission snapshots are set, because refreshLocation reads
        // currentLocationPermissions.
        refreshLocation()
    }

    override fun setLastSearchKeyword(keyword: String?) {
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("lastSearchKeyword update from ").append(lastSearchKeyword)
                .append(" to ").append(keyword)
        )
        lastSearchKeyword = keyword
    }

    // The ability key is matched by its hash only.
    override fun provideAbility(type: String): Ability2? =
        if (type.hashCode() != 1103320491) null else this

    /**
     * Shows the status view, then takes one of two paths. When the snapshot exists and has no
     * granted entry, it zeroes the coordinates, records whether coarse location is granted and
     * searches lastSearchKeyword with loading. Otherwise, including a null snapshot, it shows
     * loading, reports "start_fetch_location" and asks ClaimService for a location with two
     * certificates; the result comes back through LocationCallback(this).
     */
    fun refreshLocation() {
        statusView?.let { ViewUtils.setVisibilityCompat(it, 0) }
        if (currentLocationPermissions?.contains(true) == false) {
            // No location permission granted: search without coordinates.
            val model = viewModel
            val isAccuracyLocation =
                pluggableSpi(ILocationService::class.java)
                    ?.hasPermission("android.permission.ACCESS_COARSE_LOCATION") == true
            model.latitude = 0.0
            model.longitude = 0.0
            model.isAccurateLocation = isAccuracyLocation
            searchPoi(lastSearchKeyword, true)
            return
        }
        resetEmptyView()
        val certs = Pair(
            findCert("bpea-config-claim-poi_poi_claim_poi_locate_android", 1476788523),
            findCert("bpea-claim_poi_fetch_cache_location_decrypt", 1476788524)
        )
        val fetchLocationCert = certs.first
        val cacheLocationCert = certs.second
        val monitor = MonitorHub2.monitor
        monitor.report("start_fetch_location", null)
        ClaimService.fetchLocation(
            "poi", "claim_poi",
            fetchLocationCert,
            cacheLocationCert,
            LocationCallback(this),
            -1L
        )
    }
}
