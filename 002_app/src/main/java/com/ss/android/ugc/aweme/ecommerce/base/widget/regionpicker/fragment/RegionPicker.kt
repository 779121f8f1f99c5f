/*
 * Shows one level of a region hierarchy in a list and lets the user drill down, each deeper level
 * being a new instance of this fragment pushed onto the back stack. Arguments read in onCreate
 * seed a DistrictPickerViewModel, and onViewCreated wires the list, nav bar and three state
 * subscriptions. A chosen region list is returned as the activity result, a close event finishes
 * the activity, and next-level arguments push another picker. Lifecycle callbacks and back-stack
 * changes log close events only while this picker is the topmost fragment, and a wrapper view
 * model supplies stay-time tracking and enter and exit animations.
 */
package com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.fragment

import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.ActivityHost
import app.ui.ActivityHostBinder
import app.ui.AttrResolver
import app.ui.BackStackListener
import app.ui.ButtonView
import app.ui.ColorResolver
import app.ui.DimenUtils
import app.ui.FeatureFlags9
import app.ui.GiftClickListener
import app.ui.NavActions
import app.ui.NavBarIconConfig
import app.ui.PanelHost
import app.ui.RegionRecyclerView
import app.ui.ResourceStrings3
import app.ui.ServiceCreationMonitor
import app.ui.ServiceCreationSwitch
import app.ui.ServiceManager
import app.ui.SpaceItemDecoration5
import app.ui.StatusView
import app.ui.ViewModelFactory2
import app.ui.ViewUtils
import com.bytedance.jedi.arch.lifecycleAwareLazy
import com.bytedance.tux.navigation.TuxNavBar
import com.ss.android.ugc.aweme.ecommerce.base.delivery.repo.dto.OrderSKUDTO
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.adapter.RegionAdapter
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.model.District
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerState
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerViewModel
import com.ss.android.ugc.aweme.ecommerce.base.widget.regionpicker.viewmodel.DistrictPickerWrapperViewModel
import com.ss.android.ugc.aweme.ecommerce.dependency.ActivityStackDependencyService
import com.ss.android.ugc.aweme.ecommerce.saas.core.IECommerceHostService
import com.ss.android.ugc.aweme.ecommerce.saas.core.dependency.activitystack.IActivityStackDependencyService
import online.lihon.tiktok.R

class RegionPicker : Fragment(), PanelHost, GiftClickListener {
    /**
     * Read once per instance; a negative value makes adapter come from adapterLazy, any other
     * value from cachedAdapter.
     */
    val featureFlag = FeatureFlags9.value

    /**
     * Looked up from the inflated view on first access and then cached; onDestroyView clears it so
     * the next view is looked up afresh.
     */
    var recyclerView: RegionRecyclerView? = null
        get() = field ?: view?.findViewById<RegionRecyclerView>(R.id.u28).apply { field = this }
    var cachedAdapter: RegionAdapter? = null
    /**
     * Both branches build a RegionAdapter with the footer hidden and return that same instance on
     * later reads; for example a flag of -1 reads adapterLazy, while 0 creates the adapter once
     * and stores it in cachedAdapter.
     */
    val adapter: RegionAdapter
        get() {
            if (featureFlag < 0) {
                return adapterLazy!!.value
            }
            return cachedAdapter ?: RegionAdapter(this).apply {
                this.setShowFooter(false)
                cachedAdapter = this
            }
        }
    var headerView: StatusView? = null
    val viewModelFactory = ViewModelFactory2()
    /**
     * Both view models are obtained through ll(), so the same viewModelFactory creates them.
     */
    val wrapperViewModelLazy: Lazy<DistrictPickerWrapperViewModel> = lazy {
        ViewModelProvider(this, ll()).get(DistrictPickerWrapperViewModel::class.java)
    }
    /**
     * keyFactory yields the class name, which serves both as the lifecycleAwareLazy key and as the
     * ViewModelProvider key.
     */
    val viewModelLazy: lifecycleAwareLazy<DistrictPickerViewModel> = run {
        val keyFactory = { DistrictPickerViewModel::class.java.name }
        lifecycleAwareLazy(this, keyFactory) {
            ViewModelProvider(this, ll()).get(keyFactory(), DistrictPickerViewModel::class.java)
        }
    }
    /**
     * Built only when featureFlag is negative, which is the only case in which adapter
     * dereferences it.
     */
    val adapterLazy: Lazy<RegionAdapter>? =
        if (featureFlag < 0) lazy { RegionAdapter(this).apply { setShowFooter(false) } } else null
    var geoView: ButtonView? = null
        get() = field ?: view?.findViewById<ButtonView>(R.id.geo)?.apply { field = this }
    var navBar: TuxNavBar? = null
        get() = field ?: view?.findViewById<TuxNavBar>(R.id.z72)?.also { field = it }
    /**
     * Read from arguments; when true, no leading back arrow is added to the nav bar.
     */
    var showBackIcon = false

    /**
     * When set before onViewCreated, these are shown directly instead of fetching regions.
     */
    var initialDistricts: List<District>? = null
    var initialRegionId: String? = null
    val viewModel: DistrictPickerViewModel get() = viewModelLazy.value
    val wrapperViewModel: DistrictPickerWrapperViewModel get() = wrapperViewModelLazy.value

    // Runs when the back stack changes; reports a return once this picker is on top again.
    val backStackCallback: () -> Unit = {
        val count = fragmentManager?.fragments?.size ?: 0
        fragmentManager?.fragments?.forEachIndexed { index, fragment ->
            if (fragment == this && index == count - 1) {
                // For example, with three fragments only the one at index 2 logs, so pickers lower
                // in the stack stay silent.
                closeWithEvent("return")
            }
        }
    }

    override fun ll(): ViewModelProvider.Factory = viewModelFactory

    /**
     * Same top-of-stack check as backStackCallback, so only the picker on top logs a return as it
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        val count = fragmentManager?.fragments?.size ?: 0
        fragmentManager?.fragments?.forEachIndexed { index, fragment ->
            if (fragment == this && index == count - 1) {
                closeWithEvent("return")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Passes the same backStackCallback that onViewCreated handed to LJFF.
        fragmentManager?.LLD(BackStackListener(backStackCallback))
        // Clearing the cached views makes the getters look them up again in the next inflated
        // view.
        recyclerView = null
        headerView = null
        geoView = null
        navBar = null
    }

    override fun onResume() {
        super.onResume()
        // Restarts the stay timer each time the picker comes back to the foreground.
        wrapperViewModel.stayTimeTracker?.startTime = SystemClock.elapsedRealtime()
    }

    override fun onStop() {
        super.onStop()
        val service: IECommerceHostService?
        if (ServiceCreationSwitch.isEnabled()) {
            ServiceManager.INSTANCE.ensureInitialized()
            val elapsedRealtime = SystemClock.elapsedRealtime()
            service = ActivityStackDependencyService.createIActivityStackDependencyServicebyMonsterPlugin(false)
            ServiceCreationMonitor.report(
                elapsedRealtime, 1, IActivityStackDependencyService::class.java.name,
                service?.javaClass?.name, service != null
            )
        } else {
            ServiceManager.INSTANCE.ensureInitialized()
            service = ServiceManager.registry.getService(IActivityStackDependencyService::class.java)
        }
        // Logs "close" only when the app has gone to the background and this picker is the top
        // fragment.
        val isAppBackGround = (service as IActivityStackDependencyService).isAppBackGround()
        if (isAppBackGround && fragmentManager?.fragments?.isNotEmpty() == true) {
            val count = fragmentManager?.fragments?.size ?: 0
            fragmentManager?.fragments?.forEachIndexed { index, fragment ->
                if (fragment == this && index == count - 1) {
                    closeWithEvent("close")
                }
            }
        }
    }

    /**
     * Logging receives the current DistrictPickerState through withState.
     */
    fun closeWithEvent(closeWay: String) = withState(viewModel) {
        viewModel.logCloseEvent(it, closeWay)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys fall back to defaults: parent_id reads 0, remaining levels Int.MAX_VALUE,
        // entrance scene 0 and back icon false.
        arguments?.apply {
            viewModel.parentId.value = getInt("parent_id")
            viewModel.geonameIds = getStringArray("geoname_ids")
            viewModel.orderSku = getParcelable<OrderSKUDTO>("order_sku")
            viewModel.remainingLevel.value = getInt("number_of_remaining_level", Int.MAX_VALUE)
            viewModel.addressEntranceScene = getInt("address_entrance_scene", 0)
            showBackIcon = getBoolean("show_back_icon")
        }
        val model = viewModel
        // An absent key gives an empty list, and the result is copied into a new ArrayList before
        // it is handed to the view model.
        val selectedRegions = arguments?.getParcelableArrayList<District>("current_selected_region_list")
            ?: ArrayList()
        model.currentSelectedRegions = ArrayList(selectedRegions)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewUtils.setOnClick({
            closeWithEvent("geo")
        }, geoView)
        // Must run after the view exists, since recyclerView is found through view.
        recyclerView!!.setAdapter(adapter)
        recyclerView!!.setLayoutManager(LinearLayoutManager(context))
        // The divider decoration is added only when a context is available to resolve its colour
        // and the 16dp top space.
        context?.let {
            recyclerView!!.addItemDecoration(
                SpaceItemDecoration5(
                    ColorResolver.resolve(R.attr.nt, it),
                    topSpace = DimenUtils.dpToPx(16f, it)
                )
            )
        }
        val navActions = NavActions().apply {
            // The trailing close icon is always added, while the leading back arrow is skipped
            // when showBackIcon is true.
            if (!showBackIcon) {
                addLeadingActions(NavBarIconConfig().apply {
                    applyDefaultStyle()
                    iconRes = R.raw.icon_arrow_left_ltr
                    setOnClick {
                        closeWithEvent("back")
                    }
                })
            }
            addTrailingActions(NavBarIconConfig().apply {
                applyDefaultStyle()
                iconRes = R.raw.icon_x_mark
                contentDescription = ResourceStrings3.getString(R.string.vdt)
                setOnClick {
                    closeWithEvent("close")
                }
            })
            showSeparator = true
        }
        navActions.setBackgroundColor(
            context?.let { AttrResolver.getColor(R.attr.c3, it) } ?: 0
        )
        navBar!!.setNavActions(navActions)
        // Registered here and passed to LLD in onDestroyView, which ties the callback to the
        // view's lifetime.
        fragmentManager?.LJFF(BackStackListener(backStackCallback))
        // A non-null selection ends the flow: the list is returned with result code -1,
        // Activity.RESULT_OK, and the activity finishes.
        selectSubscribe(viewModel, DistrictPickerState::selectedRegions) { regions ->
            if (regions != null) {
                val intent = Intent().putParcelableArrayListExtra("current_selected_region_list", ArrayList(regions))
                activity?.run {
                    setResult(-1, intent)
                    finish()
                }
            }
        }

        selectSubscribe(viewModel, DistrictPickerState::closeEvent) {
            if (it) {
                activity?.finish()
            }
        }

        // Each deeper level replaces the content container with a new picker and is added to the
        // back stack, so back returns to this level.
        selectSubscribe(viewModel, DistrictPickerState::nextLevelArguments) { nextArguments ->
            if (nextArguments != null) {
                fragmentManager?.beginTransaction()?.run {
                    replace(android.R.id.content,
                        RegionPicker().apply {
                            arguments = nextArguments
                        })
                    addToBackStack(null)
                    commit()
                }
            }
        }
        // Preloaded districts skip the fetch: loadFromRemote is turned off, the state receives the
        // list and selected id, and the method returns before fetchRegions.
        val districts = initialDistricts
        if (districts != null) {
            val model = viewModel
            val regionId = initialRegionId
            model.loadFromRemote = false
            model.setState { copy(regionList = districts, selectedRegionId = regionId) }
            return
        }
        viewModel.fetchRegions()
    }

    /**
     * Uses the wrapper state's in or out animation when one is set, otherwise the default from the
     * superclass.
     */
    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? =
        withState(wrapperViewModel) {
            it.inAndOutAnimation?.let { animation -> if (enter) animation.inAnimation else animation.outAnimation }
                ?: super.onCreateAnimation(transit, enter, nextAnim)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ViewUtils.inflate(inflater, R.layout.avo, container, false) as? View
        // The view-tree owners let views inside the layout find this fragment's lifecycle, view
        // model store and saved-state registry; any exception here is swallowed by runCatching,
        // and the view is still returned.
        runCatching {
            view?.apply {
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@RegionPicker)
                this.setTag(R.id.view_tree_saved_state_registry_owner, this@RegionPicker)
                ActivityHostBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiAvJiI+LTcvLGExKTYpZzHELIOSg6LCIpPWEhLSIlJiEjISYnLD19LjctLiI2JjFiGyo0ISoiGSYwIyA+"
    }
}
