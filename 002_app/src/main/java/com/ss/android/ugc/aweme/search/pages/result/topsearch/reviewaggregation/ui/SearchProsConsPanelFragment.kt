/*
 * Hosts the pros/cons panel, which has a tab pager of per-tab fragments built from the
 * SearchProsConsJSBRequestModel argument and a filter list of category and tag cells driven by a
 * shared panel view model. onCreateView inflates the layout and registers this fragment as the
 * view tree's lifecycle, view model store and saved state owner. onViewCreated reads the model
 * stored under ":model" and builds the tab items. It then configures the pager, tabs, list, reset
 * button and close button, and subscribes the list and the reset button to the view model's list
 * and empty states. With a single tab, the tab bar is hidden and that tab's page name becomes the
 * navigation title through pageInfo.
 */
package com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.ui

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.ActualReceiver
import app.ui.AssemVMFactory
import app.ui.ChartTabLayout
import app.ui.DefaultViewModelConfig
import app.ui.DeviceInfoHelper
import app.ui.DispatcherProvider
import app.ui.EmptyStateProperty
import app.ui.FragmentConfig
import app.ui.FragmentLifecycleMode
import app.ui.GradientDrawableBuilder
import app.ui.GridSpacingDecoration
import app.ui.LifecycleOwnerHolder
import app.ui.ListStateProperty
import app.ui.NavActionsBuilder
import app.ui.NavBarProvider
import app.ui.NavTitle
import app.ui.PowerListView
import app.ui.ReceiverHolder
import app.ui.SubscribeHost
import app.ui.TabItemsProvider
import app.ui.TabPageChangeCallback
import app.ui.TabSyncHelper
import app.ui.TabViewPager
import app.ui.ViewModelHost
import app.ui.dpToPx
import app.ui.requestResetAlphaOnTouch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.model.SearchProsConsJSBRequestModel
import com.ss.android.ugc.aweme.search.pages.result.topsearch.reviewaggregation.vm.SearchProsConsPanelAssemViewModel

import kotlin.math.roundToInt

import online.lihon.tiktok.R

class SearchProsConsPanelFragment : Fragment(), NavBarProvider, ViewModelHost, SubscribeHost {

    companion object {
        const val _pnsPageId = "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZjYpKD0wIGs8KCg2O2s+LDwmJDFiPSAjOyAtOyHELIOSw7ZjcpPyY2PyQrLj02LyQ4ICA9ZjAlZxw2KTcvIR8hJzYPJiEgGCQiLCMVOiQrJCo9PA=="

        @JvmStatic
        fun buildTabFragmentItems(model: SearchProsConsJSBRequestModel): List<SearchProsConsTabFragment.TabFragmentItem> {
            // Tab ids with no tab info are dropped. Each page id joins the session id and the tab
            // id, so "s1" and "pros" give "s1pros". Each page gets its own HashMap copy of the
            // request params, so a per-tab user_content value does not reach the shared model map.
            return model.showTabs.mapNotNull { tabId ->
                val tabInfo = model.getTabInfo(tabId) ?: return@mapNotNull null
                SearchProsConsTabFragment.TabFragmentItem(
                    tabInfo.pageName,
                    tabInfo.tag,
                    tabInfo.tags,
                    buildString {
                        append(model.sessionID)
                        append(tabId)
                    },
                    model.requestPath,
                    HashMap(model.requestParams).apply {
                        // user_content is added only when userContentMap has an entry for the tab
                        // tag's uniqueId; otherwise the copied params stay as they are.
                        val jsonString = model.userContentMap[tabInfo.tag.uniqueId]
                        jsonString?.let { put("user_content", it) }
                    },
                    model.logParams,
                    model.takoMediaParams,
                    model.initialTagString,
                    model.shouldShowTrailingText
                )
            }
        }

    }

    /**
     * The view model is created on first access, keyed by its class name, and uses this fragment
     * as its owner, lifecycle owner and receiver; its state is passed through unchanged.
     */
    override val panelAssemViewModel: SearchProsConsPanelAssemViewModel by run {
        val viewModelClass = SearchProsConsPanelAssemViewModel::class
        AssemVMLazy(
            AssemVMFactory.ownerProducer(this, viewModelClass),
            { viewModelClass.java.name },
            DefaultViewModelConfig(),
            AssemVMFactory.lifecycleOwnerProducer(this),
            AssemVMFactory.receiverProducer(this),
            { this },
            { state -> state }
        )
    }

    /**
     * This is set only in the single-tab case, and pageInfo returns null while it is null.
     */
    var currentPageName: String? = null

    override val actualLifecycleOwner: LifecycleOwner
        get() = this

    override val actualLifecycleOwnerHolder: LifecycleOwnerHolder
        get() = this

    override val actualReceiver: ActualReceiver
        get() = this

    override val actualReceiverHolder: ReceiverHolder<ActualReceiver>
        get() = this

    /**
     * The fragment has no host lifecycle or host receiver and acts as its own owner.
     */
    override val hostLifecycleOwner: LifecycleOwner?
        get() = null

    override val ownLifecycleOwner: LifecycleOwner
        get() = this

    override val receiverForHostVM: ActualReceiver?
        get() = null

    override val uniqueOnlyDefault: Boolean
        get() = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.f99, container, false) as? View
        // Setting the owners on the root lets views inside it find the lifecycle and view model
        // store from the view tree. Any failure here is swallowed, and the inflated view is still
        // returned.
        runCatching {
            view?.apply {
                ViewTreeLifecycleOwner.set(this, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(this, this@SearchProsConsPanelFragment)
                setTag(R.id.view_tree_saved_state_registry_owner, this@SearchProsConsPanelFragment)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the model argument the method returns early, so none of the tabs, list or
        // buttons are set up.
        val model = arguments?.getParcelable<SearchProsConsJSBRequestModel>(":model") ?: return
        // If building the tab items throws, all of the setup in onSuccess is skipped.
        runCatching {
            buildTabFragmentItems(model)
        }.fold(
            onSuccess = { tabItems ->
                val tabViewPager = view.findViewById<TabViewPager>(R.id.snh).apply {
                    val fragmentConfig = FragmentConfig()
                    fragmentConfig.offscreenPageLimit = -1
                    fragmentConfig.lifecycleMode = FragmentLifecycleMode.FRAGMENTS_NO_DESTROY
                    fragmentItemOperator.configure(fragmentConfig)
                    (getChildAt(0) as ViewGroup).getChildAt(0).isNestedScrollingEnabled = false
                    registerOnPageChangeCallback(TabPageChangeCallback(this@SearchProsConsPanelFragment, this))
                }
                val tabLayout = view.findViewById<ChartTabLayout>(R.id.tux_tab_bar)
                if (tabItems.size == 1) {
                    // With exactly one item, lastOrNull returns that single tab.
                    currentPageName = tabItems.lastOrNull()?.pageName
                    tabLayout.visibility = View.GONE
                } else {
                    TabSyncHelper(tabLayout, tabViewPager, true, TabItemsProvider(tabItems, model)).bind()
                }
                tabViewPager.fragmentItemOperator.state.submitList(tabItems, Runnable {
                    tabViewPager.setCurrentItem(model.showTabs.indexOf(model.initialTagString).coerceAtLeast(0), false)
                })
                view.findViewById<View>(R.id.idk).apply {
                    updateLayoutParams<ViewGroup.LayoutParams> {
                        // For example, a screen height value of 800 gives 800 × 0.75 × 0.85 = 510,
                        // passed to dpToPx, minus the pixel sizes of 56dp and 58dp. The result is
                        // about the size of 396dp, though each term is rounded on its own.
                        height = dpToPx(DeviceInfoHelper.getScreenHeight() * 0.75 * 0.85).roundToInt() -
                            dpToPx(56).roundToInt() - dpToPx(58).roundToInt()
                    }
                }
                val listView = view.findViewById<PowerListView>(R.id.idl)
                listView.itemAnimator = null
                val decor = GridSpacingDecoration(listView)
                decor.spanCount = 3
                val dividerBuilder = GradientDrawableBuilder()
                dividerBuilder.width = 0
                dividerBuilder.height = dpToPx(10).roundToInt()
                decor.setDivider(dividerBuilder.build(listView.context))
                listView.addItemDecoration(decor)
                listView.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
                listView.registerCells(
                    SearchProsConsDropdownPanelTagPowerCell::class.java,
                    SearchProsConsDropdownPanelCategoryPowerCell::class.java
                )
                selectSubscribe(panelAssemViewModel, ListStateProperty) { items ->
                    listView.setItems(items)
                }
                val resetButton = view.findViewById<View>(R.id.idm)
                selectSubscribe(panelAssemViewModel, EmptyStateProperty, DispatcherProvider.subscriptionConfig()) { isEmpty ->
                    resetButton.isEnabled = !isEmpty
                }
                resetButton.setOnClickListener {
                    panelAssemViewModel.reset()
                }
                val closeButton = view.findViewById<View>(R.id.khw)
                closeButton.requestResetAlphaOnTouch(dpToPx(200))
                closeButton.setOnClickListener {
                    // This finishes the whole hosting activity, not just this fragment.
                    activity?.finish()
                }
            },
            onFailure = {
                "buildTabs failed, ${it.message}"
            }
        )
    }

    override val pageInfo: NavActionsBuilder?
        get() {
            // Returns null in the multi-tab case, or before onViewCreated has set a page name, so
            // no title is built.
            val pageName = currentPageName ?: return null
            return NavActionsBuilder().apply {
                title = NavTitle().apply {
                    content = pageName
                }
                hasBottomDivider = true
            }
        }

}
