/*
 * Hosts the product list page in a fragment. On creation it logs an enter event built from the
 * root data, stores the start-click time in the shared TimingStore and reports the time elapsed
 * since that click, then forwards product selections from its own ProductListViewModel to
 * selectionCallback. onCreateView inflates the layout and attaches the view-tree lifecycle,
 * view-model store and saved-state owners so the hosted views can find them. Root data comes from
 * the shared BillboardGlobalViewModel, through either a cached field or a Lazy, chosen by
 * cacheMode. onDestroy logs the stay time and zeroes TimingStore, and buildNavBar supplies the
 * title, background and a close action.
 */
package com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist

import app.ui.ActivityBinder
import app.ui.ActivityHost
import app.ui.AssemVMProviders
import app.ui.AttrResolver
import app.ui.BackPressHandler
import app.ui.CustomScopeVMLazy
import app.ui.CustomVMScope
import app.ui.DeleteImageTracker
import app.ui.EventLogger8
import app.ui.FeatureFlags52
import app.ui.FragmentContextProvider
import app.ui.FragmentHostProvider
import app.ui.FragmentLifecycleProvider
import app.ui.FragmentVMOwnerProvider
import app.ui.FragmentVMStoreProvider
import app.ui.InflateHelper
import app.ui.NavAction
import app.ui.NavBarConfig
import app.ui.NavBarProvider
import app.ui.NavIconAction
import app.ui.NavTitle
import app.ui.OwnVMScope
import app.ui.PageStayReporter
import app.ui.ProductSelection
import app.ui.ResourceHelper
import app.ui.SharedVMScope
import app.ui.TimingStore
import app.ui.VMStateInitializer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner

import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.model.RootData
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.effect2.viewmodel.BillboardGlobalViewModel
import com.ss.android.ugc.aweme.influencer.ecommercelive.common.business.productlist.viewmodel.ProductListViewModel

import online.lihon.tiktok.R

class ProductImageSelectFragment : Fragment(), NavBarProvider {
    companion object {
        const val _pnsPageId: String =
            "KyohZzwgZiQiLT08ISFiPCgwZiQ7LCI2ZiwiLyMmLSsvLD19LSYjJCI2OiYpJSYlLWsvJiHELIOSI+JytiKzogISspOjx9ODcjLTowPCklOjt9GDcjLTowPAwhKCg2GyAgLCwnDjctLiI2JjE="
        private val TAG = ProductImageSelectFragment::class.java.name
        /**
         * Resolved from resources once for all instances, on first access to the companion object,
         * and reused by every buildNavBar call.
         */
        private val title = ResourceHelper.getString(2131848800)
    }

    /**
     * May be preset by the caller; when it is null and cacheMode is not negative,
     * rootDataAfterInit fills it from the global view model on first read and keeps that value.
     */
    var rootData: RootData? = null
    /**
     * Invoked for each product the list view model reports as selected; when it is null,
     * selections are dropped.
     */
    var selectionCallback: ((ProductSelection) -> Unit)? = null

    /**
     * Set in onCreate and subtracted in onDestroy to give stay_time in milliseconds.
     */
    private var createTimeMillis = 0L

    /**
     * Comes from the start_click_time argument; it is 0 when the arguments or the key are missing.
     */
    private var startClickTime = 0L

    /**
     * Read once per instance; a negative value routes root-data access through rootDataLazy, and
     * any other value through the rootData field.
     */
    private val cacheMode: Int = FeatureFlags52.cacheMode

    /**
     * scope is the constant SharedVMScope, so only the first branch runs: the view model is keyed
     * by its class name and obtained through the Fragment*Provider objects with their flag set to
     * true, unlike the OwnVMScope branch, which uses the AssemVMProviders owner and store.
     */
    private val globalViewModel: BillboardGlobalViewModel by run {
        val scope: Any = SharedVMScope
        val kClass = BillboardGlobalViewModel::class
        val keyFactory = { kClass.java.name }
        when {
            scope == SharedVMScope -> AssemVMLazy(
                AssemVMProviders.classProvider(this, kClass),
                keyFactory,
                VMStateInitializer(),
                FragmentVMOwnerProvider(this, true),
                FragmentVMStoreProvider(this, true),
                { arguments },
                { state, _ -> state },
                FragmentLifecycleProvider(this, true),
                FragmentHostProvider(this, true),
                FragmentContextProvider(this, true)
            )
            scope is CustomVMScope -> CustomScopeVMLazy.create(
                this,
                scope,
                AssemVMProviders.classProvider(this, kClass),
                keyFactory,
                { arguments },
                { state, _ -> state },
                null,
                null,
                null
            )
            scope == OwnVMScope -> AssemVMLazy(
                AssemVMProviders.classProvider(this, kClass),
                keyFactory,
                VMStateInitializer(),
                AssemVMProviders.ownerProvider(this),
                AssemVMProviders.storeProvider(this),
                { arguments },
                { state, _ -> state },
                FragmentLifecycleProvider(this, false),
                FragmentHostProvider(this, false),
                FragmentContextProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    /**
     * scope is fixed to OwnVMScope, so only the third branch runs; this fragment's own owner and
     * store hold the ProductListViewModel, and the fragment arguments are supplied through the {
     * arguments } lambda.
     */
    private val vm: ProductListViewModel by run {
        val scope: Any = OwnVMScope
        val kClass = ProductListViewModel::class
        val keyFactory = { kClass.java.name }
        when {
            scope == SharedVMScope -> AssemVMLazy(
                AssemVMProviders.classProvider(this, kClass),
                keyFactory,
                VMStateInitializer(),
                FragmentVMOwnerProvider(this, true),
                FragmentVMStoreProvider(this, true),
                { arguments },
                { state, _ -> state },
                FragmentLifecycleProvider(this, true),
                FragmentHostProvider(this, true),
                FragmentContextProvider(this, true)
            )
            scope is CustomVMScope -> CustomScopeVMLazy.create(
                this,
                scope,
                AssemVMProviders.classProvider(this, kClass),
                keyFactory,
                { arguments },
                { state, _ -> state },
                null,
                null,
                null
            )
            scope == OwnVMScope -> AssemVMLazy(
                AssemVMProviders.classProvider(this, kClass),
                keyFactory,
                VMStateInitializer(),
                AssemVMProviders.ownerProvider(this),
                AssemVMProviders.storeProvider(this),
                { arguments },
                { state, _ -> state },
                FragmentLifecycleProvider(this, false),
                FragmentHostProvider(this, false),
                FragmentContextProvider(this, false)
            )
            else -> throw IllegalArgumentException("Do not support this scope here.")
        }
    }

    // A negative mode resolves the root data through a lazy delegate instead of the cached field.
    private val rootDataLazy: Lazy<RootData>? =
        if (cacheMode < 0) lazy { globalViewModel.state.rootData } else null

    // 公参
    val rootDataAfterInit: RootData
        get() {
            // The first read pulls rootData from the global view model state; every later read
            // returns that same value, even if the state changes afterwards.
            if (cacheMode < 0) {
                return rootDataLazy!!.value
            }
            // A preset or earlier-fetched rootData wins. Otherwise the value is fetched once and
            // stored. Example: with rootData null, the first read in onCreate stores the state's
            // value, and onDestroy reuses it.
            var data = rootData
            if (data == null) {
                data = globalViewModel.state.rootData
                rootData = data
            }
            return data
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createTimeMillis = System.currentTimeMillis()
        // Each rootDataAfterInit read goes through the getter above, so the shared global view
        // model is resolved no later than onCreate.
        EventLogger8.logEvent(
            "livesdk_tiktokec_enter_page",
            DeleteImageTracker.buildParams(
                rootDataAfterInit.roomId,
                null,
                rootDataAfterInit.authorId,
                rootDataAfterInit.isNewUser,
                rootDataAfterInit.getSourceType(),
                "template_product_list"
            )
        )
        startClickTime = arguments?.getLong("start_click_time") ?: 0L
        // Publishing the click time here lets ProductListAssem.loadProducts measure
        // start_click_to_now from the same origin.
        TimingStore.startTime = startClickTime
        // Example: a click at 1000 ms and onCreate at 1350 ms reports 350 ms.
        PageStayReporter.report(
            System.currentTimeMillis() - startClickTime,
            "template_product_list",
            "notice_board_edit"
        )
        // The wrapper reads selectionCallback each time it is called, so a callback assigned after
        // onCreate still receives selections.
        vm.onProductSelected = { selectionCallback?.invoke(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The as? cast gives null when the helper does not return a View; no owners are attached
        // and the method returns null.
        val view = InflateHelper.inflate(inflater, R.layout.bww, container, false) as? View
        // runCatching swallows any exception from owner setup or activity binding, and the
        // inflated view is still returned.
        runCatching {
            if (view != null) {
                // These view-tree owners let views and view models inside the layout reach this
                // fragment's view lifecycle and view-model store.
                ViewTreeLifecycleOwner.set(view, viewLifecycleOwner)
                ViewTreeViewModelStoreOwner.set(view, this)
                view.setTag(R.id.view_tree_saved_state_registry_owner, this)
                ActivityBinder.bind(activity as? ActivityHost)
            }
        }
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        EventLogger8.logEvent(
            "livesdk_tiktokec_stay_page",
            DeleteImageTracker.buildParams(
                rootDataAfterInit.roomId,
                null,
                rootDataAfterInit.authorId,
                rootDataAfterInit.isNewUser,
                rootDataAfterInit.getSourceType(),
                "template_product_list"
            ).apply {
                // Adds the lifetime to the enter-event params; for example, created at 5000 ms and
                // destroyed at 65000 ms gives a stay_time of 60000.
                put("stay_time", System.currentTimeMillis() - createTimeMillis)
            })
        // Zeroes the shared timings so a later page does not measure from this page's click or
        // request.
        TimingStore.startTime = 0L
        TimingStore.requestTime = 0L
        TimingStore.responseTime = 0L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back press finishes the whole host activity rather than popping only this fragment.
        BackPressHandler.register(this) { activity?.finish() }
    }

    override fun buildNavBar(): NavBarConfig {
        val config = NavBarConfig()
        val navTitle = NavTitle()
        navTitle.text = title
        config.title = navTitle
        val ctx = context
        // Without a context, or when the attribute resolves to null, the bar keeps its default
        // background.
        if (ctx != null) {
            val color = AttrResolver.resolve(R.attr.bx, ctx)
            if (color != null) {
                config.setBackgroundColor(color)
            }
        }
        val closeAction = NavIconAction()
        closeAction.applyDefaults()
        closeAction.iconRes = R.raw.icon_x_mark_small
        closeAction.setOnClick { activity?.finish() }
        // Close is the only end action and, like back press, finishes the host activity.
        config.setEndActions(arrayOf<NavAction>(closeAction))
        config.showDivider = true
        return config
    }

}
